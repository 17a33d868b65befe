/*
 * Relays refund-tip callbacks to a pay-list fragment: onConfirm and onSuccess each dismiss a
 * progress indicator reached through a static accessor on the fragment, jumpActivity starts the
 * given class through another accessor, and showToast uses the fragment's activity field.
 */
package unnamed;

/**
 * 将回调转发给所在页面
 */
public class ActivityCallbackAdapter implements RefundTipManager.NavigationCallback {
    public final MyPayListFragment owner;

    public ActivityCallbackAdapter(MyPayListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onConfirm() {
        MyPayListFragment.getDialogContext(owner).dismissProgress();
    }

    @Override
    public void jumpActivity(Class destActivity) {
        MyPayListFragment.getLoadActivity(owner).jumpActivity(destActivity);
    }

    @Override
    public void onSuccess() {
        MyPayListFragment.getShareContext(owner).dismissProgress();
    }

    @Override
    public void showToast(String msg) {
        owner.activity.showToast(msg);
    }
}
