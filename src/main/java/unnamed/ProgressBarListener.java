/*
 * Maps a list's progress callbacks onto the fragment's back-to-top view: showProgress shows it and
 * hideProgress hides it.
 */
package unnamed;

public class ProgressBarListener implements LoadMoreListFragment.ProgressListener {
	public final WeddingSeriesContentFragment owner;

	public ProgressBarListener(WeddingSeriesContentFragment owner2) {
		owner = owner2;
	}
	
	@Override
	public void showProgress() {
		owner.backTopView.show();
	}

	@Override
	public void hideProgress() {
		owner.backTopView.hide();
	}
}
