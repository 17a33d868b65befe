/*
 * Shows the comment list for a product or a magazine and lets the user post a new comment. The
 * intent extras choose the target: a non-empty magazine id selects the by-magazine requests, and
 * otherwise the product id is used. Loading is paged ten at a time. Page 1 goes through the
 * full-screen loading layout, and later pages are triggered by the list's load-more callback. The
 * replies live in the shared replyData object, which the adapter reads directly and renderReplies
 * uses to set the title, the end-of-list state and the empty view. Posting is gated behind a login
 * check, and the keyboard layout listener is registered in initListeners and removed in onDestroy.
 */
package com.torvara.android.view.discovery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.discovery.DiscoveryReply;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ClassRegistry;
import unnamed.CommentRequest;
import unnamed.DateFormatter;
import unnamed.DiscoveryReplyCallback;
import unnamed.DiscoveryReplyHandler;
import unnamed.DiscoveryReplyHandler2;
import unnamed.DiscoveryReplyList;
import unnamed.ListPageLoader;
import unnamed.ReplyEditClickListener;
import unnamed.ReplyKeyboardListener;
import unnamed.ReplyTextWatcher;
import unnamed.RequestOptions;
import unnamed.TrackingPage;
import unnamed.AnalyticsHelper;
import unnamed.UserSession;

public class DiscoveryReplyActivity extends BaseActivity implements View.OnClickListener, DxlLoadMoreListView.LoadMoreListener, ListPageLoader {

    public DxlTitleView titleView;
    public DxlLoadMoreListView replyListView;
    public View replyLayout;
    public EditText replyEdit;
    public Button sendButton;
    public TextView wordCount;
    public DxlLoadingLayout loadingLayout;

    /**
     * This is the 1-based page number sent with each request. It is reset to 1 by reload and
     * advanced by onLoadMore before the request is made.
     */
    public int page = 1;
    public int totalCount;
    public String productId;
    public String magazineId;
    public ReplyAdapter adapter;
    public DiscoveryReplyList replyData;
    /**
     * The listener is held in a field so that onDestroy can remove the same instance that
     * initListeners added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ReplyKeyboardListener(this);
    public BusinessHandler listHandler = new DiscoveryReplyHandler(this, this);
    public BusinessHandler submitHandler = new DiscoveryReplyHandler2(this,this);

    /**
     * Images are cached on disk, and RGB_565 uses two bytes per pixel instead of four, which
     * halves bitmap memory for the avatars.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    // Static accessors to this activity's state
    public static EditText getReplyEdit(DiscoveryReplyActivity activity) {
        return activity.replyEdit;
    }

    public static TextView getWordCount(DiscoveryReplyActivity activity) {
        return activity.wordCount;
    }

    public static View getReplyLayout(DiscoveryReplyActivity activity) {
        return activity.replyLayout;
    }

    public static int getTotalCount(DiscoveryReplyActivity activity) {
        return activity.totalCount;
    }

    public static void doRenderReplies(DiscoveryReplyActivity activity) {
        activity.renderReplies();
    }

    public static void doSubmitReply(DiscoveryReplyActivity activity) {
        activity.submitReply();
    }

    public static DiscoveryReplyList getReplyData(DiscoveryReplyActivity activity) {
        return activity.replyData;
    }

    public static DisplayImageOptions getImageOptions(DiscoveryReplyActivity activity) {
        return activity.imageOptions;
    }

    /**
     * The value is returned as well as stored, so a caller can assign and use it in one
     * expression.
     */
    public static int setTotalCount(DiscoveryReplyActivity activity, int totalCount) {
        activity.totalCount = totalCount;
        return totalCount;
    }

	@Override
	public void initView(Bundle savedInstanceState) {
        // The key is spelled "magzine_id". If this extra is missing or empty, the product
        // endpoints and the product analytics page are used.
        magazineId = getIntent().getStringExtra("magzine_id");
        productId = getIntent().getStringExtra("product_id");
        
		setContentView(R.layout.activity_product_reply);
		titleView = (DxlTitleView) findViewById(R.id.title_view);
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
		replyListView = (DxlLoadMoreListView) findViewById(R.id.product_reply_listview);

		replyLayout = findViewById(R.id.reply_layout);
		replyEdit = (EditText)replyLayout.findViewById(R.id.reply_edit);
		sendButton = (Button)replyLayout.findViewById(R.id.reply_send);
		wordCount = (TextView)replyLayout.findViewById(R.id.word_count);

        initListeners();

        // The list model is looked up by code and cast. It must exist before the adapter is
        // attached, because getCount reads it immediately.
        replyData = (DiscoveryReplyList) ClassRegistry.forCode("dpl2");

        adapter = new ReplyAdapter();
        replyListView.setAdapter(adapter);
        // Offset 0 marks a first load, so the loading layout is attached to the request.
        loadReplies(0);
	}

    public final void initListeners() {
        sendButton.setOnClickListener(this);
        replyEdit.addTextChangedListener(new ReplyTextWatcher(this));
        replyEdit.setOnClickListener(new ReplyEditClickListener(this));
        replyLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        loadingLayout.setOnReLoadClickListener(this);
        replyListView.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == sendButton) {
        	AnalyticsHelper.logEvent(DiscoveryReplyActivity.this, "婚品详情", "Faxian_Hunpin_Detail_Comment", "婚品详情_评论");
            // The send is not posted here. It is handed to a callback built with this activity,
            // and that callback runs behind the login requirement.
            UserSession.requireLogin(this, new DiscoveryReplyCallback(this));
        }  
    }

    @Override
    public void onDestroy() {
        // The shared reply data is reset before the layout listener is detached and before the
        // superclass teardown runs.
        replyData.reset(null);
        replyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onDestroy();
    }

    public final void submitReply() {
        String cmt = replyEdit.getText().toString();
        // Length counts UTF-16 chars, so a four-character comment is rejected with a toast and no
        // request is made.
        if (cmt.length() < 5) {
            showToast("内容过短");
            return;
        }

        RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
        // The loading listener must be set before build(), and the built config is what
        // CommentRequest receives.
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(this));
        config.build();
        CommentRequest request = new CommentRequest(config);
        if(TextUtils.isEmpty(magazineId))
        	request.saveComment(submitHandler, productId, cmt);
        else
        	request.saveCommentByMid(submitHandler, magazineId, cmt);
    }

    @Override
    public void reload() {
        // Reload restarts from page 1 at offset 0. The activity is registered as the reload-click
        // target of the loading layout.
        page = 1;
        loadReplies(0);
    }

    @Override
    public void onLoadMore() {
        // Both page and offset advance. For example, with 10 replies loaded, page becomes 2 and
        // offset 10.
        page++;
        loadReplies(replyData.getReplies().size());
    }

    public final void loadReplies(int offset) {
        CommentRequest request = null;
        // Only the first page shows the full-screen loading state, and later pages rely on the
        // list's own footer. A plain request also means a failed later page does not blank the
        // list.
        if (offset == 0) {
            RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            request = new CommentRequest(config);
        }
        else {
            request = new CommentRequest();
        }
        // Ten replies are requested per page. A null or empty magazineId selects the product
        // endpoint.
        if(TextUtils.isEmpty(magazineId))
        	request.loadComments(listHandler, productId, offset, 10, page);
        else
        	request.loadCommentsByMid(listHandler,magazineId, offset, 10, page);
    }

    /**
     * With 10 of 23 replies loaded, the list stays open for more. With 23 of 23, onAllLoaded stops
     * further paging. If there are no replies, the no-data view is shown. The reply bar becomes
     * visible in both cases.
     */
    public final void renderReplies() {
        List<DiscoveryReply> replies = replyData.getReplies();
        if (replies != null && replies.size() > 0) {
            titleView.setTitle("全部评论(" + replyData.getCount() + ")");
            replyListView.onLoadMoreComplete();

            if (replies.size() >= replyData.getCount()) {
                replyListView.onAllLoaded();
            } else {
                replyListView.setIsAllLoaded(false);
            }

            adapter.notifyDataSetChanged();
            replyListView.setVisibility(View.VISIBLE);
        }
        else {
            titleView.setTitle("全部评论");
            loadingLayout.showSnsNoData("暂无评论");
        }
        replyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter holds no copy of the data. It reads replyData on each call, so
     * notifyDataSetChanged is enough after new pages arrive.
     */
    class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return replyData.getReplies().size();
        }

        @Override
        public Object getItem(int position) {
            // This returns the position, not the reply object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;

            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(DiscoveryReplyActivity.this).inflate(R.layout.layout_discovery_reply_item, null);
                holder.avatar = (ImageView) view.findViewById(R.id.reply_avatar);
                holder.userName = (TextView) view.findViewById(R.id.reply_user);
                holder.content = (TextView) view.findViewById(R.id.reply_content);
                holder.postTime = (TextView) view.findViewById(R.id.reply_time);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            DiscoveryReply reply = replyData.getReplies().get(position);
            ImageLoader.getInstance().displayImage(reply.getAvatar(), holder.avatar, imageOptions);
            holder.userName.setText(reply.getUserName());
            holder.content.setText(reply.getContent());
            // The raw post date goes through DateFormatter before display.
            holder.postTime.setText(DateFormatter.format(reply.getPostDate()));
            
            return view;
        }

        private class ViewHolder {
            public ImageView avatar;
            public TextView userName;
            public TextView content;
            public TextView postTime;
        }
    }

	@Override
	public Object initAnalyticsScreenName() {
		// The screen name follows the same rule as the requests: an empty magazineId means the
		// product comment page.
		return new StatModel(TextUtils.isEmpty(magazineId)?TrackingPage.P_Faxian_Hunpin_Detail_Comment:TrackingPage.P_Faxian_Magazine_Comment);
	}
}
