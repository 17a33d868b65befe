package unnamed;

public class CallbackAdapter implements PermissionRequester.PermissionCallback {
    public final BarClickListener owner;

    public CallbackAdapter(BarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied() {}

    @Override
    public void onGranted() {
        // A granted permission dispatches the call; a denial does nothing here.
        this.owner.fragment.callCustomerService();
    }
}
