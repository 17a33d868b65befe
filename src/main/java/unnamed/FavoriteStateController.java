/*
 * Shows the user's favourite travel-photo vendors in a list fragment. createView wires the views
 * and listeners and starts the first load. ListHandler puts the reply into bizList and the sub
 * count, then showList draws the list or the empty view. Reloads go through loadList(false), and
 * the static accessors expose the adapter, list, counts and refresh layout to the list's
 * listeners. A tap opens the vendor's travel detail by its biz_id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

/**
 * Third tab of My favourites: the travel-photo (旅拍) vendors the user keeps. Tapping one opens
 * its detail, a long press offers to remove it, pull to refresh reloads. The list comes from the
 * favourites list request with the travel flag set.
 */
public class FavoriteStateController extends BaseFragment implements AdapterView.OnItemClickListener {

    /** Counts the page shows: all favourites and the travel-photo ones. */
    public static class CountInfo {
        /**
         * Both counts start as "0"; within this class only subCount is set, after each successful
         * load.
         */
        public String allCount = "0";
        public String subCount = "0";

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getSubCount() {
            return subCount;
        }

        public void setSubCount(String subCount) {
            this.subCount = subCount;
        }
    }

    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * This class keeps one ArrayList that each load clears and refills rather than replacing it,
     * so the adapter built over it once can simply be notified.
     */
    public ArrayList<WeddingBizModel> bizList = new ArrayList<WeddingBizModel>();
    public WeddingBizListAdapter adapter;
    public CountInfo countInfo = new CountInfo();
    public String bizId = "";
    public String favState = "";

    @Override
    public Object getStatisticsData() {
        return "FavTravelFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fav_business_list_layout, null);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) view.findViewById(R.id.fav_biz_listView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new RefreshListener3(this));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new WeddingBizLongClickListener(this));
        loadList(true);
        return view;
    }

    public final void loadList(boolean showLoading) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        // Only the initial load from createView passes true and binds the loading layout;
        // callRefresh and reloadList pass false.
        if (showLoading) {
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        }
        config.build();
        new BizDetailRequest(config).listFavorites(new ListHandler(this), "1");
    }

    /** Shows the held list, or the empty view. */
    public final void showList() {
        if (bizList.isEmpty()) {
            showEmpty();
            return;
        }
        listView.setVisibility(View.VISIBLE);
        // onAllLoaded is called on every draw, since loadList asks for no page number and the
        // whole list comes in one reply.
        listView.onAllLoaded();
        // The adapter is made on the first non-empty draw and is only notified afterwards.
        if (adapter == null) {
            adapter = new WeddingBizListAdapter(bizList, activity);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmpty() {
        loadingLayout.showNoCollectResult();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the held list, such as 5 when 5 vendors are held, is ignored instead
        // of throwing.
        if (position < 0 || position >= bizList.size()) {
            return;
        }
        Intent intent = new Intent(activity, TravelBizDetailActivity.class);
        intent.putExtra("biz_id", bizList.get(position).getBiz_id());
        jumpActivity(intent);
    }

    /** Favourites reply: the vendors become the list and the travel count. */
    public static class ListHandler extends com.torvara.library.controller.BusinessHandler {
        public final FavoriteStateController fragment;

        public ListHandler(FavoriteStateController fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object result) {
            // The refresh spinner is stopped on success and on failure alike.
            fragment.refreshLayout.setRefreshing(false);
            // The old list is cleared first, so a reply that is not an ArrayList leaves the list
            // empty and showList shows the empty view.
            fragment.bizList.clear();
            if (result instanceof ArrayList) {
                fragment.bizList.addAll((ArrayList<WeddingBizModel>) result);
            }
            // The travel count is the number of vendors now held, e.g. "3" after a reply of three.
            fragment.countInfo.setSubCount(String.valueOf(fragment.bizList.size()));
            fragment.showList();
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            // A failed load keeps the previous bizList and count.
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    // Static accessors used by the list's listeners and handlers.
    public static void callRefresh(FavoriteStateController f) {
        // Both reload helpers run the same reload, without the loading layout.
        f.loadList(false);
    }

    public static void reloadList(FavoriteStateController f) {
        f.loadList(false);
    }

    public static WeddingBizListAdapter getAdapter(FavoriteStateController f) {
        return f.adapter;
    }

    public static ArrayList<WeddingBizModel> getBizList(FavoriteStateController f) {
        return f.bizList;
    }

    public static ArrayList<WeddingBizModel> getFavoriteList(FavoriteStateController f) {
        return f.bizList;
    }

    public static CountInfo getCountInfo(FavoriteStateController f) {
        return f.countInfo;
    }

    public static SwipeRefreshLayout getRefreshLayout(FavoriteStateController f) {
        return f.refreshLayout;
    }

    public static void setBizId(FavoriteStateController f, String bizId) {
        f.bizId = bizId;
    }

    public static void setFavState(FavoriteStateController f, String favState) {
        f.favState = favState;
    }

    public static void showEmptyView(FavoriteStateController f) {
        f.showEmpty();
    }
}
