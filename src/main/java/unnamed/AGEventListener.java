/*
 * Refreshes the owning MainTabHost when an incoming event equals MainTabHost.REFRESH_EVENT. Any
 * other event is ignored. The event object must be non-null because equals is called on it.
 */
package unnamed;

public class AGEventListener implements EventListener {

    public final MainTabHost owner;

    public AGEventListener(MainTabHost owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object o) {
        if (o.equals(MainTabHost.REFRESH_EVENT)) {
            owner.refresh();
        }
    }
}
