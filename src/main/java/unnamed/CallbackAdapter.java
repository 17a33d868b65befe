package unnamed;

public class CallbackAdapter implements PermissionRequester.PermissionCallback {
    public final CallCustomerServiceListener owner;

    public CallbackAdapter(CallCustomerServiceListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied() {}

    @Override
    public void onGranted() {
        // A granted permission dispatches the call; a denial does nothing here.
        HoneymoonDetailFragment.dispatchCallCustomerService(this.owner.fragment);
    }
}
