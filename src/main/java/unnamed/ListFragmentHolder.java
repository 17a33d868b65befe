/*
 * Lists wedding celebration businesses a page at a time. createView wires the load-more and
 * refresh listeners and sends the first request. request builds the sort, limit, keyword and
 * offset and sends the reply to ListDataHandler2. onDataLoaded records the total and renders items
 * through showItems. page, items and total are the state the helpers read and change, so a
 * load-more must call beginLoadMore before loadMore for the offset to move on.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The "商家" page of the wedding celebration index (and of the celebration container): celebration
 * businesses page by page (/new/hunqing/list), with pull-to-refresh and load-more. Paging goes by
 * offset page * PAGE_SIZE; the answer's total decides whether more pages exist. The static
 * accessors let WorksRefreshListener, LoadMoreDelegate and ListDataHandler2 drive it.
 */
public class ListFragmentHolder extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final int PAGE_SIZE = 15;

    public View rootView;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public SwipeRefreshLayout swipeLayout;
    public ArrayList<WeddingCelebrationModel> items = new ArrayList<WeddingCelebrationModel>();
    public WeddingCelebrationAdapter adapter;
    /** Page last asked for, from 0. */
    public int page = 0;
    /** Number of businesses the server has for the current filter. */
    public int total = 0;
    public String sort = "";

    public static SwipeRefreshLayout getSwipeLayout(ListFragmentHolder owner) {
        return owner.swipeLayout;
    }

    public static ArrayList getItems(ListFragmentHolder owner) {
        return owner.items;
    }

    public static void setItems(ListFragmentHolder owner, ArrayList items) {
        // A null list is replaced by an empty one, so hasMore and showItems never see null.
        owner.items = items == null ? new ArrayList<WeddingCelebrationModel>() : items;
    }

    public static void setPage(ListFragmentHolder owner, int page) {
        owner.page = page;
    }

    /**
     * Asks again for the current page without the loading layout, so the list on screen stays
     * while it loads.
     */
    public static void loadData(ListFragmentHolder owner) {
        owner.request(false);
    }

    /** The next page is the one asked for. */
    public static void beginLoadMore(ListFragmentHolder owner) {
        owner.page++;
    }

    /**
     * hasMore is the caller's verdict; false only marks the list fully loaded and sends nothing.
     */
    public static void loadMore(ListFragmentHolder owner, boolean hasMore) {
        if (hasMore) {
            owner.request(false);
        } else {
            owner.listView.onAllLoaded();
        }
    }

    /**
     * Only the total is taken from here; the rows shown are those already in owner.items.
     */
    public static void onDataLoaded(ListFragmentHolder owner, int total, ArrayList items) {
        owner.total = total;
        owner.showItems();
    }

    /**
     * More pages exist while fewer rows are held than the server total: 30 held of 40 gives true,
     * 45 of 40 gives false.
     */
    public boolean hasMore() {
        return items.size() < total;
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_HunQing_List);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.business_list_layout, (ViewGroup) null);
        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) rootView.findViewById(R.id.listView);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // The banner of this shared layout belongs to the wedding list; it has no slot here.
        rootView.findViewById(R.id.wedding_list_ads).setVisibility(View.GONE);
        if (getArguments() != null && getArguments().getString("sort") != null) {
            sort = getArguments().getString("sort");
        }
        listView.setOnLoadMoreListener(new LoadMoreDelegate(this));
        listView.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(new WorksRefreshListener(this));
        // The first request passes true, so the loading layout covers the screen until the reply.
        request(true);
        return rootView;
    }

    /** Asks for the current page; the first load shows the loading layout. */
    public final void request(boolean firstLoad) {
        HunqingRequester requester;
        if (firstLoad) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            requester = new HunqingRequester(config);
        } else {
            requester = new HunqingRequester();
        }
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("limit", String.valueOf(PAGE_SIZE)));
        // The keyword comes from the shared search filter (registry code "88"); a null keyword is
        // sent as an empty string.
        String keyword = ((SearchFilterState) ClassRegistry.forCode("88")).keyword;
        // Offset is page times PAGE_SIZE, so page 2 asks from row 30.
        requester.requestHunqingList(new ListDataHandler2(this, this), params, keyword == null ? "" : keyword,
                page * PAGE_SIZE);
    }

    public final void showItems() {
        // Stops the load-more footer first, so it does not keep spinning when the list turns out
        // empty.
        listView.onLoadMoreComplete();
        if (items.isEmpty()) {
            loadingLayout.showErrorNoData();
            return;
        }
        // The adapter is created once; later replies give it the new list and redraw it.
        if (adapter == null) {
            adapter = new WeddingCelebrationAdapter(items, activity);
            listView.setAdapter(adapter);
        } else {
            adapter.setModels(items);
            adapter.notifyDataSetChanged();
        }
        // The all-loaded flag follows hasMore on every render, so a refresh that finds more rows
        // clears it again.
        listView.setIsAllLoaded(!hasMore());
        if (!hasMore()) {
            listView.onAllLoaded();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header views, so those are removed first; taps on headers or beyond the
        // rows are ignored.
        int index = position - listView.getHeaderViewsCount();
        if (index < 0 || index >= items.size()) {
            return;
        }
        AnalyticsHelper.logEvent(activity, "婚庆列表页", "B_HunQing_List_ItemSJ", "item_商家");
        Intent intent = new Intent(activity, WeddingCelebrationDetailActivity.class);
        intent.putExtra("biz_id", items.get(index).getBiz_id());
        jumpActivity(intent);
    }
}
