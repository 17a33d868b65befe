package unnamed;

/**
 * On load-more success, stops the footer, appends the new page and refreshes the list.
 */
public class LoadMoreSuccessListener implements WeddingBizWorksController.WorksLoadedListener {
    public final WorksFragment owner;

    public LoadMoreSuccessListener(WorksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        WorksFragment.getListView(owner).onLoadMoreComplete();
        // Appends to the existing list; a page delivered twice is added twice.
        WorksFragment.getWorks(owner).addAll(WorksFragment.getPageInfo(owner).getWorks());
        WorksFragment.refreshList(owner);
    }
}
