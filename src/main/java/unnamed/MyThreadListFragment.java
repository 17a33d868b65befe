/*
 * Shows one of three paged lists, chosen by type: 0 and 2 show topics through a topic adapter, and
 * 1 shows replies through a reply adapter. createView inflates the layout, picks the adapter and
 * title for the type, wires the item, load-more and pull-refresh listeners, and requests the first
 * page. loadPage sends a request for the current page and advances the counter. The response
 * handler and listeners reach the lists, page counter and reload through the static accessors.
 * finishLoading shows an empty message when the active list is empty, stops the refresh spinner
 * and redraws.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.social.Reply;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyThreadListFragment extends BaseFragment {
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleView;
    /**
     * 0, 1 and 2 pick the thread, reply and favorite requests in loadPage. It must be set through
     * setType before createView, which reads it once. Any other value keeps the constructor's
     * adapter, sets no title and loads nothing.
     */
    public int type;
    public BaseAdapter adapter;
    public List<TopicPlate> topics = new ArrayList();
    public List<Reply> replies = new ArrayList();
    /**
     * Next page to request, starting at 1. loadPage sends this value, then increments it.
     */
    public int page = 1;

    public AdapterView.OnItemClickListener itemClickListener = new ReplyItemClickListener(this);
    public EventListener favoriteListener;


    public MyThreadListFragment(){
        // Placeholder reply adapter; createView replaces it for types 0, 1 and 2.
        adapter = new MyReplyAdapter(getActivity(), replies, ImageLoader.getInstance(), null);
    }

    // Accessors used by the listeners and handlers of this fragment
    public static int getType(MyThreadListFragment fragment) {
        return fragment.type;
    }

    public static List getReplies(MyThreadListFragment fragment) {
        return fragment.replies;
    }

    public static List getTopics(MyThreadListFragment fragment) {
        return fragment.topics;
    }

    /**
     * Post-decrement returns the old value: with page 3 it returns 3 and leaves 2.
     */
    public static int decrementPage(MyThreadListFragment fragment) {
        return fragment.page--;
    }

    public static DxlLoadMoreListView getListView(MyThreadListFragment fragment) {
        return fragment.listView;
    }

    public static void requestPage(MyThreadListFragment fragment) {
        fragment.loadPage();
    }

    public static void notifyLoadFinished(MyThreadListFragment fragment) {
        fragment.finishLoading();
    }

    /**
     * Returns the value just stored, not the previous page.
     */
    public static int setPage(MyThreadListFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public final void finishLoading(){
        // Type 1 is backed by replies, and every other type by topics.
        if (type == 1) {
            if(replies.size() == 0){
                loadingLayout.showSnsNoData("暂无内容");
            }
        } else {
            if (topics.size() == 0){
                loadingLayout.showSnsNoData("暂无内容");
            }
        }
        // The spinner stops and the adapter redraws whether or not the empty message was shown.
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();

    }

    public final void bindListeners() {
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnLoadMoreListener(new LoadMoreForwarder(this));
        refreshLayout.setOnRefreshListener(new PullRefreshListener4(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only type 2 registered favoriteListener in createView, so only type 2 unregisters it.
        if (type == 2) {
            EventBus.forKey("favorite_refresh").unregister(favoriteListener);
        }
    }

    @Override
    public Object getStatisticsData() {
        // Type 0 reports P_SheQu_Mylist. Types 1, 2 and any other value report P_SheQu_Myreply.
        switch (type) {
            case 0:
                return new StatModel(TrackingPage.P_SheQu_Mylist);
            default:
                return new StatModel(TrackingPage.P_SheQu_Myreply);
        }
    }

    public void setType(int i) {
        this.type = i;
    }

    public final void loadPage() {
        try {
            BbsApiClient apiClient;
            // Only the first page gets a config bound to loadingLayout, so the request drives that
            // layout only for an initial load. Later pages use a plain client.
            if (this.page == 1) {
                ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
                requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
                requestConfig.build();
                apiClient = new BbsApiClient(requestConfig);
            } else {
                apiClient = new BbsApiClient();
            }

            TopicListHandler handler = new TopicListHandler(this, this);
            switch (this.type) {
                case 0:
                    // page++ sends the current page, then advances it. For example, page 1
                    // requests page 1 with 10 items and leaves page at 2.
                    apiClient.loadMyThreads(handler, this.page++, 10);
                    return;
                case 1:
                    apiClient.loadMyReplies(handler, this.page++, 10);
                    return;
                case 2:
                    apiClient.loadMyFavorites(handler, this.page++, 10);
                    return;
                // An unknown type sends no request and leaves page unchanged.
                default:
                    return;
            }

        } catch (Exception e) {
            // An exception from building the client or sending the request is printed, and the
            // load is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so no layout parameters from a container are applied.
        this.rootView = layoutInflater.inflate(R.layout.my_reply_fragment, null);
        this.loadingLayout = (DxlLoadingLayout) this.rootView.findViewById(R.id.loadingLayout);
        this.listView = (DxlLoadMoreListView) this.rootView.findViewById(R.id.myThreadListView);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_container);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);

        switch (this.type) {
            case 1:
                this.adapter = new MyReplyAdapter(getActivity(), this.replies, ImageLoader.getInstance(), null);
                this.titleView.setText("我的回复");
                break;
            case 2:
                this.adapter = new TopicListAdapter((BaseActivity) getActivity(), this.topics);
                this.titleView.setText("关注的话题");
                // Only type 2 listens for favorite_refresh. onDestroy removes the listener.
                this.favoriteListener = new ListReloadListener(this);
                EventBus.forKey("favorite_refresh").register(this.favoriteListener);
                break;
            case 0:
                this.adapter = new TopicListAdapter((BaseActivity) getActivity(), this.topics);
                this.titleView.setText("我的话题");
                break;

        }

        // The first page is requested only after the adapter and all listeners are in place.
        this.listView.setAdapter(this.adapter);
        this.rootView.findViewById(R.id.back).setOnClickListener(new BackStackClickListener(this));
        bindListeners();
        loadPage();

        return this.rootView;
    }
}
