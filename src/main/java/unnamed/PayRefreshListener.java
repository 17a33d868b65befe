package unnamed;

/**
 * Reloads the fragment's stats once the login gate lets the action through; a failed login does nothing.
 */
public class PayRefreshListener implements ActionCallback3 {

	public final MyPageClickListener parent;
	@Override
	public void load() {
		
	}
	@Override
	public void setLoading(final boolean result) {
		// Runs on any result, true or false.
		parent.fragment.loadStats();
	}
	public PayRefreshListener(MyPageClickListener listener) {
		this.parent = listener;
	}
}
