/*
 * Shows the businesses a user has favorited as wedding-celebration entries and keeps that list in
 * step with favorite changes. createView fetches two services from ClassRegistry, binds the views
 * and listeners, starts the favorites request and registers on the "celebration_favorite_status"
 * bus, and onDestroy clears the list and unregisters. The static helpers let separate listener and
 * handler classes reach the fragment's fields, so they can refill the list, set the total, or
 * record the bizId and favState of a change before calling removeFavorite.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class BizFavoritePresenter extends BaseFragment implements AdapterView.OnItemClickListener {

    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public SearchFilterState favoriteService;
    public SessionState bizService;
    /**
     * Backing list handed to the adapter when it is first built; onItemClick indexes it by list
     * position, so its order must match the rows shown.
     */
    public ArrayList<WeddingCelebrationModel> celebrations = new ArrayList<>();
    public WeddingCelebrationAdapter adapter;
    /**
     * Total reported for the favorites; bindList compares it with the list size to decide when
     * everything has arrived, and removeFavorite lowers it by one per removed entry.
     */
    public int totalCount;
    /**
     * bizId and favState are filled in from a favorite-status change through setBizId and
     * setFavState; removeFavorite acts only when favState is "0".
     */
    public String bizId = "";
    public String favState = "";
    public SwipeRefreshLayout swipeRefreshLayout;
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener5(this);
    public EventListener favStatusListener = new BizFavoriteCallback(this);
    public AdapterView.OnItemLongClickListener longClickListener = new FavoriteLongClickListener2(this);

    public static void callLoadData(BizFavoritePresenter fragment) {
        fragment.loadData();
    }

    public static String setFavState(BizFavoritePresenter fragment, String favState) {
        fragment.favState = favState;
        return favState;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(BizFavoritePresenter fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static ArrayList getCelebrations(BizFavoritePresenter fragment) {
        return fragment.celebrations;
    }

    /**
     * Post-decrement returns the value before lowering it, e.g. a total of 5 is returned and the
     * field becomes 4.
     */
    public static int decrementTotalCount(BizFavoritePresenter fragment) {
        return fragment.totalCount--;
    }

    public static void callBindList(BizFavoritePresenter fragment) {
        fragment.bindList();
    }

    public static SessionState getBizService(BizFavoritePresenter fragment) {
        return fragment.bizService;
    }

    public static WeddingCelebrationAdapter getAdapter(BizFavoritePresenter fragment) {
        return fragment.adapter;
    }

    public static String setBizId(BizFavoritePresenter fragment, String bizId) {
        fragment.bizId = bizId;
        return bizId;
    }

    public static void callRemoveFavorite(BizFavoritePresenter fragment) {
        fragment.removeFavorite();
    }

    public static ArrayList setCelebrations(BizFavoritePresenter fragment, ArrayList celebrations) {
        fragment.celebrations = celebrations;
        return celebrations;
    }

    public static int setTotalCount(BizFavoritePresenter fragment, int totalCount) {
        fragment.totalCount = totalCount;
        return totalCount;
    }

    @Override
    public String getStatisticsData() {
        return "WeddingCelebrationFavBizListFragment";
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        favoriteService = (SearchFilterState) ClassRegistry.forCode("88");
        View rootView = layoutInflater.inflate(R.layout.fav_business_list_layout, null);
        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) rootView.findViewById(R.id.fav_biz_listView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // Listeners are bound only after the three views are found, because bindListeners
        // dereferences swipeRefreshLayout and listView.
        bindListeners();
        bizService = (SessionState) ClassRegistry.forCode("51");
        loadData();
        registerFavListener();
        return rootView;
    }

    /**
     * Attaches loadingLayout to the request config before build(), then asks HunqingRequester for
     * the favorites, with ListLoadHandler3 receiving this fragment for both of its arguments and
     * handling the reply.
     */
    public final void loadData() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();
        HunqingRequester requester = new HunqingRequester(config);
        requester.requestFavorites(new ListLoadHandler3(this, this));
    }

    public final void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(longClickListener);
    }

    public final void registerFavListener() {
        EventBus eventBus = EventBus.get("celebration_favorite_status");
        eventBus.register(favStatusListener);
    }

    /**
     * Works only after the list has been shown once (adapter non-null) and when the change
     * reported favState "0". A matching entry is removed, totalCount drops by one and the adapter
     * is refreshed; once the list is empty, bindList switches to the no-favorites view.
     */
    public final void removeFavorite() {
        if (adapter != null && favState.equals("0")) {
            for (int i = 0; i < celebrations.size(); i++) {
                if (celebrations.get(i).getBiz_id().equals(bizId)) {
                    celebrations.remove(i);
                    totalCount--;
                    adapter.notifyDataSetChanged();
                    if (celebrations.size() <= 0) {
                        bindList();
                    }
                }
            }
        }
    }

    /**
     * A null or empty list shows the no-favorites state. Otherwise the load-more footer is
     * finished, and when totalCount equals the list size, e.g. 20 of 20, the list is marked fully
     * loaded. The adapter is created on the first non-empty bind and only notified afterwards.
     */
    public final void bindList() {
        if (celebrations == null || celebrations.size() <= 0) {
            loadingLayout.showNoCollectResult();
        } else {
            listView.onLoadMoreComplete();
            if (totalCount == celebrations.size()) {
                listView.onAllLoaded();
            }
            if (adapter == null) {
                adapter = new WeddingCelebrationAdapter(celebrations, activity);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same bus key used in registerFavListener, so the destroyed fragment
        // stops receiving favorite events.
        celebrations.clear();
        EventBus eventBus = EventBus.get("celebration_favorite_status");
        eventBus.unregister(favStatusListener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight into celebrations; the business id is handed to the detail screen
        // as the "biz_id" extra.
        Intent intent = new Intent(activity, WeddingCelebrationDetailActivity.class);
        intent.putExtra("biz_id", celebrations.get(position).getBiz_id());
        jumpActivity(intent);
    }
}
