/*
 * Forwards navigation callbacks to the series detail screen. Confirm and success both only dismiss
 * its progress indicator, while navigation and toast requests pass straight through to the
 * activity.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

public class SeriesDetailCallback implements RefundTipManager.NavigationCallback {

  public final WeddingCelebrationSeriesDetailActivity activity;

  public SeriesDetailCallback(WeddingCelebrationSeriesDetailActivity seriesDetailActivity) {
    activity = seriesDetailActivity;
  }

  @Override
  public void onConfirm() {
    activity.dismissProgress();
  }

  @Override
  public void jumpActivity(Class target) {
    activity.jumpActivity(target);
  }

  @Override
  public void onSuccess() {
    activity.dismissProgress();
  }

  @Override
  public void showToast(String string) {
    activity.showToast(string);
  }
  
}
