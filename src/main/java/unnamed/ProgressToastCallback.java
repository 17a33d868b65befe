/*
 * Passes navigation callbacks to the owning fragment's activity: confirm and success both dismiss
 * the progress indicator, and jump and toast requests pass straight through.
 */
package unnamed;

public class ProgressToastCallback implements RefundTipManager.NavigationCallback {
	
	public final WeddingSeriesDetailFragment owner;
	
	public ProgressToastCallback(WeddingSeriesDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.activity.dismissProgress();
	}

	@Override
	public void jumpActivity(Class toActivity) {
		owner.activity.jumpActivity(toActivity);
	}

	@Override
	public void onSuccess() {
		owner.activity.dismissProgress();
	}

	@Override
	public void showToast(String msg) {
		owner.activity.showToast(msg);
	}
}
