/*
 * Shows the user's favorite wedding businesses in a pull-to-refresh, load-more list. createView
 * looks up two shared modules, finds the views, wires listeners, requests the favorites and
 * subscribes to the "wedding_favorite_status" channel. updateList later takes the data manager's
 * business list into the adapter. Static helpers give listener classes access to fragment state,
 * and onResume drops an entry by id when the list type is "0". onDestroy clears the list and
 * unsubscribes the same listener object.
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
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class FavWeddingBizFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    public ArrayList<WeddingBizModel> bizModels = new ArrayList<WeddingBizModel>();
    public FilterModule dataManager;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public WeddingBizListAdapter adapter;
    /**
     * Id of an entry for onResume to drop, set through setBizId and matched against getBiz_id().
     */
    public String bizId = "";
    /**
     * Only the value "0" turns on the removal pass in onResume.
     */
    public String listType = "";

    public SessionState favoriteManager;

    public SwipeRefreshLayout swipeRefreshLayout;

    public static void callLoadFavoriteList(FavWeddingBizFragment fragment) {
        fragment.loadFavoriteList();
    }

    /**
     * The setters return the value they stored, so a caller can assign it and use it in one
     * expression.
     */
    public static String setListType(FavWeddingBizFragment fragment, String listType) {
        fragment.listType = listType;
        return listType;
    }

    public static void callUpdateList(FavWeddingBizFragment fragment) {
        fragment.updateList();
    }

    public static ArrayList getBizModels(FavWeddingBizFragment fragment) {
        return fragment.bizModels;
    }

    public static SessionState getFavoriteManager(FavWeddingBizFragment fragment) {
        return fragment.favoriteManager;
    }

    public static WeddingBizListAdapter getAdapter(FavWeddingBizFragment fragment) {
        return fragment.adapter;
    }

    public static String setBizId(FavWeddingBizFragment fragment, String bizId) {
        fragment.bizId = bizId;
        return bizId;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(FavWeddingBizFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    /**
     * Must run after the views are found, since it dereferences swipeRefreshLayout and listView;
     * the listener fields are already set because field initializers run at construction.
     */
    public final void bindListeners() {
      swipeRefreshLayout.setOnRefreshListener(refreshListener);//刷新事件
      listView.setOnItemClickListener(this);//item跳转页面
      listView.setOnItemLongClickListener(itemLongClickListener);
    }

    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new AlbumRefreshListener(this);

    // 请求服务器进行更新
    public final void loadFavoriteList() {
      // The loading layout is attached to the request so it shows progress during the fetch; the
      // reply goes to RefreshHandler3, which receives this fragment as both arguments.
      RequestOptions.RequestConfig request = new RequestOptions.RequestConfig();
      request.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});//显示loadingLayout
      request.build();
      BizDetailRequest logic = new BizDetailRequest(request);
      logic.listFavorites(new RefreshHandler3(this, this), "0");
    }

    // 刷新整个列表视图
    public final void updateList() {
      // Takes whatever list the data manager holds now; a null or empty list shows the
      // no-favorites view and leaves the adapter alone.
      bizModels = dataManager.getCommonBizList();
      if (bizModels != null && bizModels.size() > 0) {
        listView.onLoadMoreComplete();
        // When the page value equals the list size, load-more ends: with page 10 and 10 items
        // onAllLoaded is called, with 10 and 9 items it is not.
        if (dataManager.getPage() == bizModels.size()) {
          listView.onAllLoaded();
        }
        if (adapter == null) {
          // 创建列表对象
          adapter = new WeddingBizListAdapter(bizModels, activity);
          listView.setAdapter(adapter);
        } else {
          adapter.notifyDataSetChanged();
        }
      } else {
        loadingLayout.showNoCollectResult();
      }
    }

    public final void registerFavoriteObserver() {
      // Must use the same channel name as onDestroy so that this listener object is later
      // unregistered.
      EventBus.of("wedding_favorite_status").register(favoriteStatusListener);
    }

    public EventListener favoriteStatusListener = new FavoriteStateListener(this);

    
    public AdapterView.OnItemLongClickListener itemLongClickListener = new WeddingBizLongClickListener2(this);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bizModels != null) {
            bizModels.clear();
        }
        // 解除收藏状态观察者
        EventBus.of("wedding_favorite_status")
                .unregister(favoriteStatusListener);
    }

    @Override
    public String getStatisticsData() {
        return "FavWeddingFragment";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes bizModels directly, so the list must match what the adapter shows; a
        // null entry is ignored.
        WeddingBizModel bizModel = bizModels.get(position);
        if (bizModel != null) {
            Intent intent = new Intent(activity, WeddingBizDetailActivity.class);
            intent.putExtra("biz_id", bizModel.getBiz_id());
            intent.putExtra("biz_name", bizModel.getName());
            jumpActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 对于被删除list的list二次移除
        if (adapter != null && listType.equals("0")) {
            for (int i = 0; i < bizModels.size(); i++) {
                if (bizModels.get(i).getBiz_id().equals(bizId)) {
                    bizModels.remove(i);
                    adapter.notifyDataSetChanged();
                    // Once the last entry is gone, updateList reloads from the data manager and
                    // shows the no-favorites view if that list is empty too.
                    if (bizModels.size() <= 0) {
                        updateList();
                    }
                }

            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Both shared modules come from ClassRegistry by code and are cast; an object of another
        // type fails here with ClassCastException.
        dataManager = (FilterModule) ClassRegistry
                .forCode("81");
        View view = inflater.inflate(R.layout.fav_business_list_layout, null);

        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);

        listView = (DxlLoadMoreListView) view
                .findViewById(R.id.fav_biz_listView);
        swipeRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swipe_container);
        bindListeners();
        favoriteManager = (SessionState) ClassRegistry
                .forCode("51");
        // 获取收藏列表数据
        loadFavoriteList();
        // 注册收藏状态监听者
        registerFavoriteObserver();
        return view;
    }
}
