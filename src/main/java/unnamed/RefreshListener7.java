/*
 * Turns a "refresh" string event into a DelayedRefreshTask posted on the seat fragment's grid, 500
 * ms later; any other event is ignored.
 */
package unnamed;

public class RefreshListener7 implements EventListener {

    public final WeddingSeatListFragment pullHost;

    public RefreshListener7(WeddingSeatListFragment pullHost) {
        this.pullHost = pullHost;
    }

    @Override
    public void onEvent(Object object) {
        if (object instanceof String) {
            String action = (String) object;
            if ("refresh".equals(action)) {
                WeddingSeatListFragment.getSeatGrid(pullHost).postDelayed(new DelayedRefreshTask(this), 500L);
            }
        }
    }
}
