/*
 * Fragment that shows a paged list of the user's replies. createView wires the refresh, item-click
 * and load-more listeners, builds the adapter and makes the first request. loadData chooses the
 * request from type, page and pageSize and hands the response to a PostQuoteListHandler.
 * onLoadFinished ends a load, and the static accessors let other classes read or change the
 * fragment's fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.social.Reply;
import com.torvara.android.view.social.MyReplyTabActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复列表fragment
 */
public class MyReplyListFragment extends BaseFragment {

    /**
     * Its size decides two things: whether loadData binds the request to loadingLayout, and
     * whether onLoadFinished shows the empty message.
     */
    public List<Reply> replies = new ArrayList<>();
    public MyReplyAdapter replyAdapter;
    /**
     * Starts at 1; setPage and getAndIncrementPage are the only helpers here that change it.
     */
    public int page = 1;
    /**
     * 1 requests sent replies; any other value, including this default 0, requests the user's own
     * replies.
     */
    public int type = 0;
    /**
     * Number of replies asked for in each request.
     */
    public int pageSize = 10;

    public DxlLoadingLayout loadingLayout;
    public SwipeRefreshLayout swipeRefresh;
    public DxlLoadMoreListView replyListView;

    public MyReplyTabActivity.ReplyListener replyListener;
    public MyReplyTabActivity.LoadMoreChecker tabListener;

    /**
     * Returns the value it stores, so the assignment can be used inside an expression.
     */
    public static int setPage(MyReplyListFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static DxlLoadMoreListView getReplyListView(MyReplyListFragment fragment) {
        return fragment.replyListView;
    }

    public static MyReplyTabActivity.LoadMoreChecker getTabListener(MyReplyListFragment fragment) {
        return fragment.tabListener;
    }

    public static List getReplies(MyReplyListFragment fragment) {
        return fragment.replies;
    }

    public static DxlLoadingLayout getLoadingLayout(MyReplyListFragment fragment) {
        return fragment.loadingLayout;
    }

    public static int getType(MyReplyListFragment fragment) {
        return fragment.type;
    }

    public static SwipeRefreshLayout getSwipeRefresh(MyReplyListFragment fragment) {
        return fragment.swipeRefresh;
    }

    // 返回当前页码后自增
    public static int getAndIncrementPage(MyReplyListFragment fragment) {
        return fragment.page++;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    @Override
    public Object getStatisticsData() {
        return "MyReplyListFragment";
    }
    
    /**
     * Only a load made while replies is empty goes through a RequestConfig that carries
     * loadingLayout, built before the client takes it. Later pages use a plain client that has no
     * loading layout attached.
     */
    public void loadData() {
        BbsApiClient client;
        if(replies.size() == 0) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            client = new BbsApiClient(config);
        } else {
            client = new BbsApiClient();
        }
        
        // The handler is given this fragment and its activity so the response can be delivered
        // back to them.
        PostQuoteListHandler handler = new PostQuoteListHandler(this, this.activity);
        // Both requests send the current page and pageSize; only type picks which endpoint is
        // called.
        if(type == 1) {
            client.loadSentReplies(handler, page, pageSize);
        } else {
            client.loadMyReplies(handler, page, pageSize);
        }
        
    }

    /**
     * Shows the no-content message only while the list is still empty. In every case it stops the
     * refresh indicator and tells the adapter to redraw.
     */
    public void onLoadFinished() {
    	if(replies.size() == 0) {
    		loadingLayout.showSnsNoData("暂无内容");
    	}
    	
		swipeRefresh.setRefreshing(false);
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Must be set before createView runs, because the adapter receives the value this field holds
     * at that moment and later changes do not reach it.
     */
    public void setReplyListener(MyReplyTabActivity.ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setTabListener(MyReplyTabActivity.LoadMoreChecker tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not applied here.
        View root = inflater.inflate(R.layout.sns_my_reply_list_fragment, null);
        loadingLayout = (DxlLoadingLayout) root.findViewById(R.id.loadingLayout);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe);
        replyListView = (DxlLoadMoreListView) root.findViewById(R.id.lv_my_replies);
        
        swipeRefresh.setOnRefreshListener(new PullRefreshListener(this));
        
        replyListView.setOnItemClickListener(new ThreadReplyItemClickListener(this));
        replyListView.setOnLoadMoreListener(new ListLoadMoreListener(this));
        
        // The adapter must exist before loadData runs, because onLoadFinished calls
        // notifyDataSetChanged on it.
        replyAdapter = new MyReplyAdapter(getActivity(), replies, ImageLoader.getInstance(), replyListener);
        replyListView.setAdapter(replyAdapter);
        
        // The first request starts as soon as the view is built, using page as it stands.
        loadData();
        
        return root;
    }
}
