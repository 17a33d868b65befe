package unnamed;

/**
 * Reloads the seat list once a "refresh" event on the seat-list channel has waited its delay.
 */
public class DelayedRefreshTask implements Runnable {
    public final RefreshListener7 listener;

    public DelayedRefreshTask(RefreshListener7 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WeddingSeatListFragment.refreshSeatList(listener.pullHost);
    }
}
