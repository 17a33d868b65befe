/*
 * Fragment that shows a paged list of wedding businesses, with an ad roll, pull-to-refresh and
 * load-more. createView finds the views, binds listeners, sets the search flag from the filter
 * model's keyword and starts the first load. Requests are built from the model's tags and sort
 * choices and sent with the current pageNo. Results are shown by renderList, which picks the
 * search or the common list according to isSearchMode. pageNo, requestParams and the list methods
 * are exposed through public fields and static helpers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoadMoreHost extends BaseFragment implements AdapterView.OnItemClickListener, SortBarFragment.DismissListener {
    public DxlImageRollView adsRollView;
    public FilterModule bizModel;
    public ArrayList<WeddingBizModel> bizList;
    public WeddingBizListAdapter bizAdapter;
    public View emptyView;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts at 1. It is advanced by incrementPageNo and reset to 1 by onDismiss or set directly
     * by setPageNo. renderList scrolls to the top only while it is 1.
     */
    public int pageNo = 1;
    /**
     * Set by updateSearchFlag from whether the model keyword is empty. It decides which cached
     * list renderList shows and which scope onDestroy clears.
     */
    public boolean isSearchMode = false;
    public String adsPosition = "5";
    /**
     * Holds the last parameters built by buildRequestParams, so a later request can reuse them
     * through getRequestParams.
     */
    public ArrayList<NameValuePair> requestParams = new ArrayList<>();
    /**
     * Both listeners are built with this fragment and attached in bindListeners.
     */
    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreListener2(this);
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new BizListRefreshListener(this);

    /**
     * Static helpers give the classes built with this fragment direct access to its fields and
     * methods.
     */
    public static SwipeRefreshLayout getSwipeRefreshLayout(LoadMoreHost host) {
        return host.swipeRefreshLayout;
    }

    public static DxlLoadMoreListView getListView(LoadMoreHost host) {
        return host.listView;
    }

    public static void renderListOf(LoadMoreHost host) {
        host.renderList();
    }

    /** Returns the current page number and then advances it. */
    public static int incrementPageNo(LoadMoreHost host) {
        return host.pageNo++;
    }

    public static ArrayList getRequestParams(LoadMoreHost host) {
        return host.requestParams;
    }

    /**
     * Returns the value it sets, so a caller can assign and use the page number in one expression.
     */
    public static int setPageNo(LoadMoreHost host, int pageNo) {
        host.pageNo = pageNo;
        return pageNo;
    }

    public static void requestBizListOf(LoadMoreHost host, ArrayList list, boolean showLoading) {
        host.requestBizList(list, showLoading);
    }

    public static void setupAndLoadOf(LoadMoreHost host, boolean showLoading) {
        host.setupAndLoadSelf(showLoading);
    }

    /**
     * Must run after createView has found listView and swipeRefreshLayout, or it fails on null
     * views.
     */
    public final void bindListeners() {
        this.listView.setOnLoadMoreListener(this.loadMoreListener);
        this.listView.setOnItemClickListener(this);
        this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
    }

    public final void updateSearchFlag() {
        if (TextUtils.isEmpty(this.bizModel.keyword)) {
            this.isSearchMode = false;
        } else {
            this.isSearchMode = true;
        }
    }

    /**
     * Builds the list request parameters. Tag URLs are joined with "-" in the order search tags,
     * hot tags, smart tags. They are sent with the city short name, the smart category as sort, a
     * page size of 15 and the smart region as event.
     */
    public ArrayList<NameValuePair> buildRequestParams() {
        String tagValue = "";
        ArrayList<SearchTag> searchTags = this.bizModel.searchTags;
        if (searchTags != null && !searchTags.isEmpty()) {
            // Only the first search tag is filled in when its URL is empty. The URL is written
            // onto the tag object itself, so later builds reuse it.
            SearchTag firstTag = this.bizModel.searchTags.get(0);
            if (TextUtils.isEmpty(firstTag.getUrl())) {
                // The fallback URL comes from the cache manager's feature map under the "feature"
                // key; with no such list, the tag keeps its empty URL.
                List<SearchTag> featureTags = (List) ((CacheManager) ClassRegistry.forCode("12")).getFeatureMap().get("feature");
                if (featureTags != null) {
                    // Take the url of the first feature tag with the same name
                    for (SearchTag searchTag : featureTags) {
                        if (firstTag.getName().equals(searchTag.getName())) {
                            firstTag.setUrl(searchTag.getUrl());
                            break;
                        }
                    }
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.bizModel.searchTags);
        arrayList.addAll(this.bizModel.hotTags);
        arrayList.addAll(this.bizModel.smartTags);
        // Example: URLs "a" and "b" give "a-b-" after the loop, and the trim below then leaves
        // "a-b".
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            tagValue = tagValue + ((SearchTag) it.next()).getUrl() + "-";
        }
        // Drops the trailing separator. With no tags, tagValue stays "" and an empty tag is sent.
        if (tagValue.endsWith("-") && tagValue.length() >= 1) {
            tagValue = tagValue.substring(0, tagValue.lastIndexOf("-"));
        }
        ArrayList<NameValuePair> arrayList2 = new ArrayList<>();
        arrayList2.add(new BasicNameValuePair("city_name", AppConfig.getCity().getShortName()));
        arrayList2.add(new BasicNameValuePair("tag", tagValue));
        arrayList2.add(new BasicNameValuePair("sort", this.bizModel.smartCategory));
        arrayList2.add(new BasicNameValuePair("page_size", "15"));
        arrayList2.add(new BasicNameValuePair("event", this.bizModel.smartRegion));
        return arrayList2;
    }

    /**
     * Picks the search or the common list and its page value by isSearchMode. It then shows the
     * empty view, or updates the load-more state and the adapter.
     */
    public final void renderList() {
        int page;
        if (!this.isSearchMode) {
            this.bizList = this.bizModel.getCommonBizList();
            page = this.bizModel.getPage();
        } else {
            this.bizList = this.bizModel.getSearchBizList();
            page = this.bizModel.getSearchPage();
        }
        ArrayList<WeddingBizModel> arrayList = this.bizList;
        // A null or empty list replaces the content with the empty view and leaves the adapter and
        // the load-more state untouched.
        if (arrayList == null || arrayList.size() <= 0) {
            this.loadingLayout.showNoDataCustomView(this.emptyView);
            return;
        }
        // The model's page value is compared with the number of loaded items. For example, a value
        // of 30 with 15 items keeps load-more enabled, while 30 with 30 items marks the list as
        // fully loaded.
        if (page <= this.bizList.size()) {
            this.listView.onAllLoaded();
        } else {
            this.listView.setIsAllLoaded(false);
        }
        WeddingBizListAdapter weddingBizListAdapter = this.bizAdapter;
        // The adapter is created once, on the first non-empty render; later renders swap its data
        // and notify it.
        if (weddingBizListAdapter == null) {
            this.bizAdapter = new WeddingBizListAdapter(this.bizList, this.activity);
            this.listView.setAdapter(this.bizAdapter);
        } else {
            weddingBizListAdapter.setBizModels(this.bizList);
            this.bizAdapter.notifyDataSetChanged();
        }
        // The list jumps to the top only for page 1, so appended pages keep the user's scroll
        // position.
        if (this.pageNo == 1) {
            this.listView.setSelection(0);
        }
    }

    /**
     * Stops the ad roll, then clears the model's data for the current mode, then everything under
     * "clearAll", before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        this.adsRollView.shutDown();
        if (this.isSearchMode) {
            this.bizModel.clearByScope("search");
        } else {
            this.bizModel.clearByScope("common");
        }
        this.bizModel.clearByScope("clearAll");
        super.onDestroy();
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AnalyticsHelper.logEvent(this.activity, "婚纱摄影_列表", "SheYingList_Item_All", "列表_item");
        Intent intent = new Intent(this.activity, WeddingBizDetailActivity.class);
        // position is used directly as an index into bizList to take the business id passed to the
        // detail screen.
        intent.putExtra("biz_id", this.bizList.get(position).getBiz_id());
        jumpActivity(intent);
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_SheYing_List);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both layouts are inflated without a parent. The empty view is kept so renderList can
        // show it when no data comes back.
        this.rootView = layoutInflater.inflate(R.layout.business_list_layout, (ViewGroup) null);
        this.emptyView = layoutInflater.inflate(R.layout.wedding_biz_list_error_no_message_result, (ViewGroup) null);
        this.bizModel = (FilterModule) ClassRegistry.forCode("81");
        this.loadingLayout = (DxlLoadingLayout) this.rootView.findViewById(R.id.loadingLayout);
        this.listView = (DxlLoadMoreListView) this.rootView.findViewById(R.id.listView);
        this.adsRollView = (DxlImageRollView) this.rootView.findViewById(R.id.wedding_list_ads);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_container);
        bindListeners();
        // updateSearchFlag reads the model keyword, so it has to follow fetching bizModel. It runs
        // before the first load so that later renders pick the matching list.
        updateSearchFlag();
        setupAndLoadSelf(true);
        return this.rootView;
    }

    /**
     * While FilterModule.loading is set, the ad roll is hidden instead of loaded. In both cases
     * the close listener is attached and fresh parameters are built and requested for the current
     * pageNo.
     */
    public final void setupAndLoadSelf(boolean showLoading) {
        if (FilterModule.loading) {
            this.adsRollView.setVisibility(View.GONE);
        } else {
            AdClickHandler.AdsOptionsBuilder adsOptionsBuilder = new AdClickHandler.AdsOptionsBuilder();
            adsOptionsBuilder.setAutoRoll(true);
            adsOptionsBuilder.setShowIndicator(false);
            adsOptionsBuilder.build().load(this, this.adsRollView, this.adsPosition);
        }
        this.adsRollView.setOnCloseListener(new ImageRollCloseListener(this));
        this.requestParams = buildRequestParams();
        requestBizList(this.requestParams, showLoading);
    }

    public final void requestBizList(ArrayList<NameValuePair> arrayList, boolean showLoading) {
        BizDetailRequest bizDetailRequest;
        // With showLoading, the request drives loadingLayout and forces the network; otherwise a
        // default request is built.
        if (showLoading) {
            ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
            requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            requestConfig.enableForceNetwork();
            requestConfig.build();
            bizDetailRequest = new BizDetailRequest(requestConfig);
        } else {
            bizDetailRequest = new BizDetailRequest();
        }
        // Any progress shown by the layout is cancelled before sending, whichever request was
        // built.
        this.loadingLayout.cancleProgress();
        // The response goes to a RefreshHandler built with this fragment, together with the page
        // number, the model keyword and the given parameters.
        bizDetailRequest.listNewWeddings(new RefreshHandler(this, this), this.pageNo, this.bizModel.keyword, arrayList);
    }

    @Override // unnamed.SortBarFragment.DismissListener
    public void onDismiss() {
        this.pageNo = 1;
        this.requestParams = buildRequestParams();
        requestBizList(this.requestParams, false);
    }
}
