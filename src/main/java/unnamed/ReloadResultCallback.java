/*
 * On any event, resets the SNS home page index to 1 and reloads data with false.
 */
package unnamed;

public class ReloadResultCallback implements EventListener {
    private final SnsHomeFragment host;

    public ReloadResultCallback(SnsHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onEvent(Object event) {
        SnsHomeFragment.setPageIndex(host, 1);
        host.loadData(false);
    }
}
