package unnamed;

/**
 * Run 150 ms after the one-key hotel query resumes: binds the page to the shared filter state and
 * asks for the price labels (the filters are drawn when they arrive).
 */
public class ResumeDelayedTask implements Runnable {
    public final HotelFilterFragment fragment;

    public ResumeDelayedTask(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.rootView == null) {
            return;
        }
        fragment.initViews();
    }
}
