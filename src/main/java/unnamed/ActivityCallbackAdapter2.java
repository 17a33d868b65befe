package unnamed;

/**
 * 将回调转发给宿主 Activity
 */
public class ActivityCallbackAdapter2 implements NavigationHelper.NavigationCallback {

    public final TravelSeriesDetailFragment fragment;

    public ActivityCallbackAdapter2(TravelSeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each callback goes to the fragment's host activity. onConfirm and onSuccess both only
     * dismiss the progress dialog.
     */
    @Override
    public void onConfirm() {
        TravelSeriesDetailFragment.getHostActivityForCoupon(fragment).dismissProgress();
    }

    @Override
    public void jumpActivity(Class activity) {
        TravelSeriesDetailFragment.getHostActivityForShare(fragment).jumpActivity(activity);
    }

    @Override
    public void onSuccess() {
        TravelSeriesDetailFragment.getHostActivityForPay(fragment).dismissProgress();
    }

    @Override
    public void showToast(String msg) {
        TravelSeriesDetailFragment.getHostActivityForLoad(fragment).showToast(msg);
    }
}
