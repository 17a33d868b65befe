/*
 * A pull-to-refresh reloads the list through the host's static loadData, passing true and then
 * false.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ListFragmentHost owner;

    public ListRefreshListener(ListFragmentHost owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ListFragmentHost.loadData(owner, true, false);
    }
}
