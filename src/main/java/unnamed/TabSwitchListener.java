package unnamed;

/**
 * When the permission is refused, the activity falls back to tab 1; granting does nothing here.
 */
public class TabSwitchListener implements PermissionRequester.PermissionCallback {
    public final OrderGiftClickListener2 owner;

    public TabSwitchListener(OrderGiftClickListener2 orderGiftClickListener) {
        this.owner = orderGiftClickListener;
    }

    @Override
    public void onDenied() {
        owner.activity.showPickDialog(1);
    }

    @Override
    public void onGranted() {
    }
}
