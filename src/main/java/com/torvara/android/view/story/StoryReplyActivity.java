/*
 * Shows the replies to one story as a paged list with a reply box underneath, and posts new
 * replies. initView wires the views, reads the story id from the intent and requests the first
 * page; results arrive in the handler classes, which call back through the static accessors at the
 * bottom, such as invokeUpdateReplies. The reply list lives in a StoryReplyHolder fetched from
 * ClassRegistry, and the adapter reads its count and rows straight from it rather than keeping a
 * copy. Listeners registered in initView are removed in onDestroy through the same field
 * instances.
 */
package com.torvara.android.view.story;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.story.StoryReply;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.CommentClickListener2;
import unnamed.DateFormatter;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ListPageLoader;
import unnamed.StoryReplyHolder;
import unnamed.StoryApi;
import unnamed.StoryDeletedRunnable2;
import unnamed.StoryReplyFinishListener;
import unnamed.StoryReplyHandler;
import unnamed.StoryReplyHandler2;
import unnamed.StoryReplyLayoutListener;
import unnamed.StoryReplyListener;
import unnamed.StoryReplyTextWatcher;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class StoryReplyActivity extends BaseActivity implements View.OnClickListener, DxlLoadMoreListView.LoadMoreListener, ListPageLoader {

    /**
     * Kept in a field so onDestroy can remove this exact instance from the view tree observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new StoryReplyLayoutListener(this);
    public View replyLayout;
    public EditText replyEdit;
    public TextView wordCountText;
    public Button sendButton;
    public DxlLoadMoreListView listView;
    public ReplyAdapter adapter;
    /**
     * Source of the list's data: ReplyAdapter reads count and rows from here, and onLoadMore uses
     * its size as the next offset.
     */
    public StoryReplyHolder replyManager;
    /**
     * Only the static accessors read or write this field in the code shown.
     */
    public int currentPage;
    public String storyId;

    /**
     * Held in a field so onDestroy can unregister the same instance from the event channel.
     */
    public EventListener storyDelListener = new StoryReplyFinishListener(this);
    public DxlLoadingLayout loadingLayout;
    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving avatar bitmap memory at
     * the cost of transparency.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                                               .cacheOnDisk(true)
                                               .bitmapConfig(Bitmap.Config.RGB_565)
                                               .build();

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Story_Comment);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.story_reply_layout);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) findViewById(R.id.storyReplyListView);
        replyLayout = findViewById(R.id.reply_layout);
        replyEdit = (EditText) replyLayout.findViewById(R.id.reply_edit);
        sendButton = (Button) replyLayout.findViewById(R.id.reply_send);
        wordCountText = (TextView) replyLayout.findViewById(R.id.word_count);
        bindListeners();
        // Paired with the unregister in onDestroy; without it the channel would keep referencing
        // this activity after it is gone.
        EventBus.channel("activity_should_finished_by_story_del").register(storyDelListener);
        // Must be assigned before the adapter is attached on the next lines, because getCount
        // reads the reply list from it.
        replyManager = (StoryReplyHolder) ClassRegistry.forCode("a3");
        storyId = getIntent().getStringExtra("story_id");
        adapter = new ReplyAdapter();
        listView.setAdapter(adapter);
        // First page: offset 0, with the full-screen loading layout shown.
        loadReplies(true, 0);
    }

    public final void bindListeners() {
        sendButton.setOnClickListener(this);
        replyEdit.addTextChangedListener(new StoryReplyTextWatcher(this));
        replyEdit.setOnClickListener(new CommentClickListener2(this));
        replyLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        loadingLayout.setOnReLoadClickListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * The showLoading flag only decides whether the request drives loadingLayout; first loads and
     * retries pass true, load-more passes false so the list stays on screen. Offset counts items,
     * not pages, and the page size is fixed at 10, so with 20 replies held the next call asks for
     * items starting at 20. Any exception while building or sending the request is printed and
     * swallowed, leaving the screen as it was.
     */
    public final void loadReplies(boolean showLoading, int offset) {
        try {
            StoryApi storyApi;
            if (showLoading) {
                ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
                requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
                requestConfig.build();
                storyApi = new StoryApi(requestConfig);
            } else {
                storyApi = new StoryApi();
            }
            // The same activity is passed for both handler arguments.
            storyApi.getCommentList(new StoryReplyHandler(this, this), storyId, offset, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the screen from replyManager after a page arrives. A null or empty list shows the
     * no-data message and leaves the list's visibility alone. Otherwise the load-more footer is
     * closed and the all-loaded flag set by comparing list size with the reported total: with a
     * total of 25, a size of 20 keeps paging on, while 25 marks everything loaded. The reply box
     * is shown in both cases, so a first reply can be written on a story with none.
     */
    public final void updateReplies() {
        List<StoryReply> replies = replyManager.getStoryReplies();
        if (replies == null || replies.size() <= 0) {
            loadingLayout.showSnsNoData("暂无内容");
        } else {
            listView.onLoadMoreComplete();
            if (replies.size() >= replyManager.getTotal()) {
                listView.onAllLoaded();
            } else {
                listView.setIsAllLoaded(false);
            }
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
        }
        replyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Uses the number of replies already held as the offset of the next page.
        loadReplies(false, replyManager.getStoryReplies().size());
    }

    @Override
    public void reload() {
        // A retry starts over from the first page with the loading layout.
        loadReplies(true, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // The send is not done here; it runs through the listener passed to requireLogin.
            UserSession.requireLogin(this, new StoryReplyListener(this));
        }
    }

    /**
     * Content must hold at least one non-whitespace character: "  " trims to length 0 and gets the
     * too-short toast, while " hi " passes and is posted as typed, untrimmed.
     */
    public final void sendReply() {
        String content = replyEdit.getText().toString();
        if (content != null && content.trim().length() >= 1) {
            ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
            requestConfig.enableCache(true);
            requestConfig.setLoadingListener(new ActivityHolder(this));
            requestConfig.build();
            new StoryApi(requestConfig).postComment(new StoryReplyHandler2(this, this), storyId, content);
        } else {
            showToast("内容过短");
        }
    }

    public final void scheduleRefresh() {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, normally the main thread; the runnable fires after 1500 ms.
        new Handler().postDelayed(new StoryDeletedRunnable2(this), 1500L);
    }

    @Override
    public void onDestroy() {
        // Uses the same listener instances registered in bindListeners and initView.
        replyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        EventBus.channel("activity_should_finished_by_story_del").unregister(storyDelListener);
        super.onDestroy();
    }

    // Accessors used by the listener and handler classes.

    public static StoryReplyHolder getReplyManager(StoryReplyActivity activity) {
        return activity.replyManager;
    }

    /**
     * Returns the value just stored so a caller can use the assignment as an expression.
     */
    public static int setCurrentPage(StoryReplyActivity activity, int i) {
        activity.currentPage = i;
        return i;
    }

    public static View getReplyLayout(StoryReplyActivity activity) {
        return activity.replyLayout;
    }

    public static TextView getWordCountText(StoryReplyActivity activity) {
        return activity.wordCountText;
    }

    public static DisplayImageOptions getImageOptions(StoryReplyActivity activity) {
        return activity.imageOptions;
    }

    public static EditText getReplyEdit(StoryReplyActivity activity) {
        return activity.replyEdit;
    }

    public static void invokeUpdateReplies(StoryReplyActivity activity) {
        activity.updateReplies();
    }

    public static int getCurrentPage(StoryReplyActivity activity) {
        return activity.currentPage;
    }

    public static void invokeSendReply(StoryReplyActivity activity) {
        activity.sendReply();
    }

    public static void invokeScheduleRefresh(StoryReplyActivity activity) {
        activity.scheduleRefresh();
    }


    /**
     * Rows map one-to-one by position to the holder's reply list; getItem and getItemId return the
     * position, not the reply.
     */
    class ReplyAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and looks up child views only for a fresh row; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(StoryReplyActivity.this)
                              .inflate(R.layout.story_reply_item_layout, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.reply_avatar);
                holder.userName = (TextView) convertView.findViewById(R.id.reply_user);
                holder.content = (TextView) convertView.findViewById(R.id.reply_content);
                holder.postTime = (TextView) convertView.findViewById(R.id.reply_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position is in range because getCount reports the size of this same list.
            StoryReply reply = getReplyManager(StoryReplyActivity.this).getStoryReplies().get(position);
            ImageLoader.getInstance()
            .displayImage(reply.getAvatar(),
                          holder.avatar,
                          getImageOptions(StoryReplyActivity.this));
            holder.userName.setText(reply.getUserName());
            holder.content.setText(reply.getContent());
            holder.postTime.setText(DateFormatter.format(reply.getPostDate()));
            return convertView;
        }

        private class ViewHolder {
            public TextView content;
            public ImageView avatar;
            public TextView postTime;
            public TextView userName;
        }

        @Override
        public int getCount() {
            return getReplyManager(StoryReplyActivity.this).getStoryReplies().size();
        }
    }
}
