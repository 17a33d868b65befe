/*
 * Fragment that shows a paged list of travel series for one business and destination. createView
 * finds the views, wires item clicks, load-more and pull-to-refresh, then starts the first load
 * with the loading layout shown. Each request sends a freshly built parameter list and the current
 * offset to a ListLoadHandler2 that is given this fragment. updateListView then derives the next
 * offset and the list's load-more state. The static helpers expose loading, the models, total and
 * the list update to other classes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TravelSeriesListFragment extends BaseFragment implements AdapterView.OnItemClickListener, SortBarFragment.DismissListener {

    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<TravelModel> travelModels = new ArrayList<>();
    public DxlLoadMoreListView listView;
    public TravelListAdapter adapter;
    /**
     * Number of items already loaded and sent with each request; a refresh resets it to 0 and each
     * update sets it to the list size.
     */
    public int offset = 0;
    /**
     * Total item count compared with offset to decide whether more pages remain.
     */
    public int total = 0;
    public ArrayList<NameValuePair> params = new ArrayList<>();
    public String bizId;
    public String destAll;

    public DxlLoadingLayout loadingLayout;

    public static void loadData(TravelSeriesListFragment fragment, boolean needloading, boolean isRefresh) {
        fragment.loadData(needloading, isRefresh);
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(TravelSeriesListFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static ArrayList getTravelModels(TravelSeriesListFragment fragment) {
        return fragment.travelModels;
    }

    public static void refreshAdapter(TravelSeriesListFragment fragment) {
        fragment.updateListView();
    }

    public static void resetModels(TravelSeriesListFragment fragment) {
        fragment.clearModels();
    }

    public static int setTotal(TravelSeriesListFragment fragment, int total) {
        fragment.total = total;
        return total;
    }

    @Override
    public Object getStatisticsData() {
        return "TravelSeriesListFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.travel_series_list_layout, null);
        setupViews();
        // The first load shows the loading layout and is not a refresh, so offset keeps its
        // initial 0.
        loadData(true, false);
        return rootView;
    }

    private void setupViews(){
        loadingLayout = (DxlLoadingLayout)rootView.findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView)rootView.findViewById(R.id.listView);
        listView.setLoadMoreViewBackgroundColor(Color.WHITE);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        listView.setOnItemClickListener(this);

        // 添加下拉刷新功能
        bindListeners();
        onViewsCreated();
    }

    public final void bindListeners() {
        listView.setOnLoadMoreListener(new TravelSeriesLoadMoreListener(this));
        // refreshListener is a field initialised when the fragment is constructed, so it is
        // already set here.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    // Hook after the views are set up; nothing to prepare here.
    public final void onViewsCreated() {}

    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new TravelRefreshListener(this);

    /**
     * Built anew on each call, so bizId and destAll values set later are picked up; every request
     * carries a limit of 10.
     */
    public ArrayList<NameValuePair> buildParams(){
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("bizId", bizId));
        params.add(new BasicNameValuePair("travelDestAll", destAll));
        params.add(new BasicNameValuePair("travelHotelFlag", "false"));
        params.add(new BasicNameValuePair("travelTicketFlag", "false"));
        params.add(new BasicNameValuePair("limit", "10"));
        return params;
    }

    /**
     * Closing the sort bar reloads from the first item without the loading layout.
     */
    @Override
    public void onDismiss() {
        params = buildParams();
        requestData(params, false, true);
    }

    public final void loadData(boolean needloading,boolean isRefresh){
        params = buildParams();
        requestData(params, needloading, isRefresh);
    }

    public final void requestData(ArrayList<NameValuePair> params,boolean needloading, boolean isRefresh){
        if (isRefresh) {
           offset = 0;
        }

        WeddingApi api;

        // 刷新不显示loading。
        if (needloading) {
            // With needloading, the request is tied to loadingLayout and forced to the network;
            // otherwise a default WeddingApi is used.
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            api = new WeddingApi(config);
        } else {
            api = new WeddingApi();
        }
        api.loadPhotoGoods(new ListLoadHandler2(this, this, isRefresh), offset, params);
    }

    public final void updateListView() {
        if (travelModels != null && travelModels.size() > 0) {
            // The next request starts after the items already held. Example: with total 25 and 20
            // loaded, load-more stays open; once 25 are loaded, total <= offset and the list is
            // marked fully loaded.
            offset = travelModels.size();
            // no more items to load
            if (this.total <= offset) {
                listView.onAllLoaded();
            } else {
                listView.onLoadMoreComplete();
                listView.setIsAllLoaded(false);
            }
            // The adapter is created on the first non-empty result over travelModels; later
            // updates only call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new TravelListAdapter(travelModels, "", activity);
                adapter.setDisplayMode(TravelListAdapter.DisplayMode.LIST);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }else {
            // An empty or null list shows the no-data state and leaves offset unchanged.
            loadingLayout.showErrorNoData();
        }
    }

    public final void clearModels() {
        travelModels.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsHelper.logEvent(activity, "婚纱摄影_列表", "SheYingList_Item_All", "列表_item");

        // position is used directly as the index into travelModels.
        TravelModel travelModel = travelModels.get(position);
        if (travelModel != null) {
            Intent intent = new Intent(activity, TravelDetailActivity.class);
            intent.putExtra("biz_id", travelModel.getmBizId());
            intent.putExtra("series_id", travelModel.getTid());
            // SINGLE_TOP reuses the detail screen if it is already on top rather than stacking a
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            jumpActivity(intent);
        }
    }




    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setDestAll(String destAll) {
        this.destAll = destAll;
    }
}
