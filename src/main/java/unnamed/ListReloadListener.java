/*
 * On any event, restarts the thread list from page 1: the page is reset, the all-loaded flag is
 * cleared so further loading works again, and then that page is requested.
 */
package unnamed;

public class ListReloadListener implements EventListener {
    public final MyThreadListFragment owner;

    public ListReloadListener(MyThreadListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object event) {
        MyThreadListFragment.setPage(owner, 1);
        MyThreadListFragment.getListView(owner).setIsAllLoaded(false);
        MyThreadListFragment.requestPage(owner);
    }
}
