package unnamed;

/**
 * On load-more success, stops the footer, shows the pages loaded so far and refreshes the list.
 */
public class LoadMoreSuccessListener implements WeddingBizWorksController.WorksLoadedListener {
    public final WorksFragment owner;

    public LoadMoreSuccessListener(WorksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        WorksFragment.getListView(owner).onLoadMoreComplete();
        // The holder keeps every page loaded so far, so the list is refilled from it.
        WorksFragment.getWorks(owner).clear();
        WorksFragment.getWorks(owner).addAll(WorksFragment.getPageInfo(owner).getWorks());
        WorksFragment.refreshList(owner);
    }
}
