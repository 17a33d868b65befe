package unnamed;

import java.util.ArrayList;

public class ListLoadCallback implements DetailPresenter.ResultCallback {

    public final DragListHolder listFragment;

    public ListLoadCallback(DragListHolder listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The refresh spinner is cleared even when the result is not a list, so a failed or empty
        // load never leaves it spinning.
        DragListHolder.getRefreshLayout(listFragment).setRefreshing(false);
        if (data instanceof ArrayList) {

            ArrayList loadModels = (ArrayList) data;

            DragListHolder.getListView(listFragment).onLoadMoreComplete();
            // Results are appended, not replacing existing models, so each page extends the list.
            DragListHolder.getModels(listFragment).addAll(loadModels);
            DragListHolder.notifyDataChanged(listFragment);
        }
    }

}
