/*
 * Defers a call to the static WeddingSeatListFragment.refreshSeatList for the fragment given at
 * construction until the runnable runs.
 */
package unnamed;

public class RefreshSeatListRunnable implements Runnable {
	
    public final WeddingSeatListFragment target;

    public RefreshSeatListRunnable(WeddingSeatListFragment weddingseatlistfragment) {
        target = weddingseatlistfragment;
    }

    public void run() {
        WeddingSeatListFragment.refreshSeatList(target);
    }
}
