package unnamed;

public class CallbackAdapter implements PermissionRequester.PermissionCallback {
    public final CallCustomerServiceListener owner;

    public CallbackAdapter(CallCustomerServiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {}

    @Override
    public void onDenied() {
        // Only a denied permission dispatches the call; a grant does nothing here.
        HoneymoonDetailFragment.dispatchCallCustomerService(this.owner.fragment);
    }
}
