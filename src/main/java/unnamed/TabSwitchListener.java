package unnamed;

/**
 * When the permission is granted, the pick dialog opens on tab 1; a refusal does nothing here.
 */
public class TabSwitchListener implements PermissionRequester.PermissionCallback {
    public final OrderGiftClickListener2 owner;

    public TabSwitchListener(OrderGiftClickListener2 orderGiftClickListener) {
        this.owner = orderGiftClickListener;
    }

    @Override
    public void onGranted() {
        owner.activity.showPickDialog(1);
    }

    @Override
    public void onDenied() {
    }
}
