/*
 * Fragment that lists a travel business's series with paging. createView wires the list and starts
 * the first load. loadData requests goods for bizId in sortOrder from an offset, and
 * BizLoadHandler, through the static accessors here, fills models and total before updateList sets
 * the paging state and the adapter. setBizId and setSortOrder must be called before the view is
 * created, since the first request reads them. Tapping a row opens the travel detail screen for
 * that series.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class TravelRelevantSeriesFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public String bizId;
    /**
     * Total number of series reported for the business; compared with models.size() to decide
     * whether more pages remain.
     */
    public int total;
    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;

    public DxlDragLoadMoreListView listView;
    public ArrayList<TravelModel> models = new ArrayList<TravelModel>();
    public SeriesListAdapter adapter;

    public String keyword = "";
    public SeriesCallback callback;
    public String sortOrder;
    public boolean loaded;

    public interface SeriesCallback {

        void onReady();

        void onEmpty();
    }

    public static boolean isLoaded(TravelRelevantSeriesFragment fragment) {
        return fragment.loaded;
    }

    public static SeriesCallback getCallback(TravelRelevantSeriesFragment fragment) {
        return fragment.callback;
    }

    public static void resetModels(TravelRelevantSeriesFragment fragment) {
        fragment.clearModels();
    }

    /**
     * Returns the stored value, so a caller can assign and test it in one expression.
     */
    public static boolean setLoaded(TravelRelevantSeriesFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
        return loaded;
    }

    /**
     * Like setLoaded, returns the value it stores.
     */
    public static int setTotal(TravelRelevantSeriesFragment fragment, int total) {
        fragment.total = total;
        return total;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The passed inflater and container are not used; the layout is inflated from the activity
        // with no parent.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.wedding_relevant_series_list_layout, null);

        titleView = (DxlTitleView) contentView.findViewById(R.id.titleView);
        loadingLayout = (DxlLoadingLayout) contentView.findViewById(R.id.loadingLayout);
        listView = (DxlDragLoadMoreListView) contentView.findViewById(R.id.listView);

        listView.setOnItemClickListener(this);
        listView.setOnLoadMoreListener(loadMoreListener);
        titleView.setVisibility(View.GONE);
        listView.setOnScrollListener(scrollListener);

        // The first load shows the loading layout and forces a network request.
        loadData(true);

        return contentView;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View item, int position,
                            long id) {

        Intent intent = new Intent(activity, TravelDetailActivity.class);
        intent.putExtra("biz_id", bizId);
        // position is used directly as an index into models, so list rows must map one to one onto
        // models.
        intent.putExtra("series_id", models.get(position).getTid());
        jumpActivity(intent);
    }

    /**
     * Field initializers run before createView, so this listener and scrollListener already exist
     * when the list is wired.
     */
    public DxlDragLoadMoreListView.LoadMoreListener loadMoreListener = new SeriesLoadMoreListener(this);

    /**
     * needLoading true means a first page: the request shows the loading layout, forces the
     * network and starts at offset 0. false means the next page, starting at offset models.size(),
     * for example 20 after two pages of ten.
     */
    public void loadData(boolean needLoading) {

        WeddingApi weddingApi;

        if (needLoading) {

            RequestConfig.Builder config = new RequestConfig.Builder();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            weddingApi = new WeddingApi(config);
        } else {
            weddingApi = new WeddingApi();
        }
        // Any visible progress is dismissed right before the request is sent.
        loadingLayout.cancleProgress();
        // The sort is sent wrapped as (-value); for example a sortOrder of price is sent as
        // (-price).
        weddingApi.loadGoodsList(
                new BizLoadHandler(this, activity, needLoading), bizId, "(-" +  sortOrder + ")",
                needLoading ? "0" : (models.size() + ""));
    }

    public final void clearModels() {
        models.clear();
    }

    /**
     * Runs after data arrives. Empty models show the no-data state and close paging. Otherwise
     * paging closes when total is at most models.size(), as with total 25 and 25 models, and stays
     * open while more remain.
     */
    public void updateList() {

        if (models.isEmpty()) {

            loadingLayout.showErrorNoData();
            listView.onAllLoaded();
            return;
        }

        if (total <= models.size())
            listView.onAllLoaded();
        else {
            listView.onLoadMoreComplete();
            listView.setIsAllLoaded(false);
        }
        // The adapter is created with the first data and later refreshed with
        // notifyDataSetChanged.
        if (adapter == null) {

            adapter = new SeriesListAdapter(models, keyword, activity);
            listView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    public AbsListView.OnScrollListener scrollListener = new WorksScrollListener(this);

    public void setCallback(SeriesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {

        // Dropping the adapter makes updateList build and attach a new one after the view is
        // recreated.
        if (adapter != null) adapter = null;
        super.onDestroyView();
    }

    @Override
    public String getStatisticsData() {
        // The class name is returned as the fragment's statistics identifier.
        return "TravelRelevantSeriesFragment";
    }

}
