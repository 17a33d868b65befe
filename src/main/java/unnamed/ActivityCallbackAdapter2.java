/*
 * Passes RefundTipManager navigation callbacks on to the host activity, reached through the
 * fragment. onConfirm and onSuccess both only dismiss the progress indicator. jumpActivity and
 * showToast hand their argument straight through.
 */
package unnamed;

/**
 * 将回调转发给宿主 Activity
 */
public class ActivityCallbackAdapter2 implements RefundTipManager.NavigationCallback {

    public final TravelSeriesDetailFragment fragment;

    public ActivityCallbackAdapter2(TravelSeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.activity.dismissProgress();
    }

    @Override
    public void jumpActivity(Class activity) {
        fragment.activity.jumpActivity(activity);
    }

    @Override
    public void onSuccess() {
        fragment.activity.dismissProgress();
    }

    @Override
    public void showToast(String msg) {
        fragment.activity.showToast(msg);
    }
}
