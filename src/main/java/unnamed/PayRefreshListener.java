package unnamed;

/**
 * Reloads the fragment's stats after the action reports a result; a cancel does nothing.
 */
public class PayRefreshListener implements ActionCallback3 {

	public final MyPageClickListener parent;
	@Override
	public void onCancel() {
		
	}
	@Override
	public void onResult(final boolean result) {
		// Runs on any result, true or false.
		MyFragment.triggerStatsLoad(parent.fragment);
	}
	public PayRefreshListener(MyPageClickListener listener) {
		this.parent = listener;
	}
}
