/*
 * Shows one story as a list whose header holds the cover, author, summary and like and reply
 * counts, whose rows are the story's photos with their captions, and whose footer holds the post
 * date. initView finds the views, wires listeners through bindListeners, registers on the event
 * bus and calls loadStory. loadStory either binds a Story passed in the intent (preview mode) or
 * requests it by id, and bindStoryData then fills the views from currentStory. Favorite, like and
 * reply actions each send one StoryApi request, and every method that reads currentStory needs it
 * to be set first. While scrolling, onScroll swaps the header's interaction bar for a copy pinned
 * under the title bar.
 */
package com.torvara.android.view.story;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.DatabaseManager;
import unnamed.DebouncedClickListener;
import unnamed.DisplayUtils;
import unnamed.EventListener;
import unnamed.EventBus;
import unnamed.ShareManager;
import unnamed.StoryCommentCallback;
import unnamed.StoryCommentClickListener;
import unnamed.StoryDeletedRunnable;
import unnamed.StoryDetailHandler;
import unnamed.StoryDetailResultCallback;
import unnamed.StoryFavoriteCallback;
import unnamed.StoryFavoriteListener;
import unnamed.StoryHost;
import unnamed.StoryItemClickListener;
import unnamed.StoryKeyboardLayoutListener;
import unnamed.StoryPhotoClickListener;
import unnamed.StoryRecommendHandler;
import unnamed.StoryShareImageListener;
import unnamed.StoryShareListener;
import unnamed.StoryApi;
import unnamed.StoryTextLimitWatcher;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class StoryDetailActivity extends BaseActivity implements DxlTitleView.TitleClickListener, AbsListView.OnScrollListener {

    /**
     * Event bus key: msgListener is registered under it in initView and unregistered in onDestroy,
     * so it only receives events while the activity is alive.
     */
    private static final String ACTIVITY_SHOULD_FINISHED = "activity_should_finished_by_story_del";

    /**
     * Added to replyLayout's view tree in bindListeners; onDestroy must remove it because the
     * observer would otherwise keep calling into a destroyed activity.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new StoryKeyboardLayoutListener(this);

    /**
     * One shared handler for the reply and like counters in both interaction bars and for the send
     * button.
     */
    public DebouncedClickListener onClickListener = new StoryHost(this);

    public View replyLayout;
    public View interactionLayout;
    /**
     * A second copy of the interaction bar, outside the list, that onScroll shows once the header
     * copy slides under the title.
     */
    public View topInteractionLayout;

    public EditText replyEdit;
    public Button replySendButton;
    public TextView wordCountText;

    public DxlImageLayout coverImage;
    public ImageView avatarImage;
    public TextView titleText;
    public TextView authorText;
    public TextView dateText;
    public TextView summaryText;
    public TextView replyCountText;
    public TextView likeCountText;
    public TextView topReplyCountText;
    public TextView topLikeCountText;

    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public PhotoAdapter adapter;
    /**
     * Cleared when a preview story is bound in loadStory.
     */
    public ArrayList<String> photoPathList = new ArrayList<String>();

    /**
     * Read once from the "preview" intent extra; in preview mode the story comes from the intent,
     * scrolling is not tracked and the reply bar and counters are not filled in.
     */
    public boolean preview;
    /**
     * Set by loadStory in preview mode; every binding and request method dereferences it, so it
     * must be non-null before they run.
     */
    public Story currentStory;
    public int currentPhotoIndex;

    /**
     * Set on every photo view the adapter creates; the photo view's tag carries its list position.
     */
    public View.OnClickListener clickListen = new StoryPhotoClickListener(this);
    public EventListener msgListener = new StoryDetailResultCallback(this);

    /**
     * 图片显示的参数
     */
    public DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).
            bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Story_Detail);
    }

    /**
     * Header and footer are inflated here and must be added before an adapter is set, which
     * bindStoryData does later. loadStory(true) is called last because its result binds into all
     * the views found above.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.story_detail_layout);

        preview = getIntent().getBooleanExtra("preview", false);

        titleView = (DxlTitleView) findViewById(R.id.titleView);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) findViewById(R.id.storyDetailListView);
        topInteractionLayout = findViewById(R.id.top_interaction_layout);

        topReplyCountText = (TextView) topInteractionLayout.findViewById(R.id.top_story_reply_count);
        topLikeCountText = (TextView) topInteractionLayout.findViewById(R.id.top_story_like_count);

        View headerView = LayoutInflater.from(this).inflate(R.layout.story_detail_header_view, null);
        coverImage = (DxlImageLayout) headerView.findViewById(R.id.story_detail_cover);
        avatarImage = (ImageView) headerView.findViewById(R.id.story_avatar);
        titleText = (TextView) headerView.findViewById(R.id.story_title);

        authorText = (TextView) headerView.findViewById(R.id.story_author);
        summaryText = (TextView) headerView.findViewById(R.id.story_summary);
        interactionLayout = headerView.findViewById(R.id.interaction_layout);
        replyCountText = (TextView) interactionLayout.findViewById(R.id.story_reply_count);
        likeCountText = (TextView) interactionLayout.findViewById(R.id.story_like_count);

        View footerView = LayoutInflater.from(this).inflate(R.layout.story_detail_footer_view, null);
        dateText = (TextView) footerView.findViewById(R.id.story_date);

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        replyLayout = findViewById(R.id.reply_layout);
        replyEdit = (EditText) replyLayout.findViewById(R.id.reply_edit);
        replySendButton = (Button) replyLayout.findViewById(R.id.reply_send);
        wordCountText = (TextView) replyLayout.findViewById(R.id.word_count);

        bindListeners();

        EventBus.get(ACTIVITY_SHOULD_FINISHED).register(msgListener);

        loadStory(true);
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made during initView, before the base class tears down.
        replyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        EventBus.get(ACTIVITY_SHOULD_FINISHED).unregister(msgListener);
        super.onDestroy();
    }

    /**
     * Pins the interaction bar: titleY is the bottom edge of the title bar on screen and itemY the
     * top of the header's bar. For example, a title at y=50 with height 100 gives titleY=150, and
     * a bar at y=140 satisfies itemY<=titleY, so the pinned copy is shown. titleY>0 skips the case
     * where the title has not yet been laid out. firstVisibleItem>0 covers the header being
     * scrolled fully off screen. The header copy is made INVISIBLE rather than GONE so it keeps
     * its space and the list content does not jump.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 获取title的坐标，并更新隐藏层的显示/隐藏
        int[] location = new int[2];
        titleView.getLocationOnScreen(location);
        int titleY = location[1] + titleView.getMeasuredHeight();

        int[] location2 = new int[2];
        interactionLayout.getLocationOnScreen(location2);
        int itemY = location2[1];

        if ((itemY <= titleY && titleY > 0) || firstVisibleItem > 0) {
            interactionLayout.setVisibility(View.INVISIBLE);
            topInteractionLayout.setVisibility(View.VISIBLE);
        } else {
            topInteractionLayout.setVisibility(View.GONE);
            interactionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Both title buttons go through the login check first, and the listener runs the share or
     * favorite action.
     */
    @Override
    public void onRightButton1Click() {
        UserSession.checkLogin(this, new StoryShareListener(this));
    }

    @Override
    public void onRightButton2Click() {
        UserSession.checkLogin(this, new StoryFavoriteListener(this));
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    /**
     * 收藏与取消收藏
     */
    public final void toggleCollect() {
        HashMap params = new HashMap();

        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(this));
        config.build();
        StoryApi storyApi = new StoryApi(config);
        boolean collect = !currentStory.isCollect();
        storyApi.setStoryFavorite(new StoryFavoriteCallback(this, this, collect, params),
                currentStory.getStoryId(), collect);
    }

    /**
     * 点赞
     */
    public final void toggleRecommend() {
        if (!currentStory.isRecommend()) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.enableCache(true);
            config.setLoadingListener(new ActivityHolder(this));
            config.build();
            new StoryApi(config).likeStory(new StoryRecommendHandler(this,this), currentStory.getStoryId());
        }
    }

    /**
     * Runs StoryDeletedRunnable 1.5 s later. The Handler binds to the calling thread's Looper, so
     * this must be called from a thread that has one, such as the UI thread.
     */
    public final void scheduleReload() {
        new Handler().postDelayed(new StoryDeletedRunnable(this), 1500);
    }

    /**
     * Both the header and the pinned copies of the counters, and their surrounding parts, get the
     * same click handler, so either bar behaves the same.
     */
    public final void bindListeners() {
        topReplyCountText.setOnClickListener(onClickListener);
        topLikeCountText.setOnClickListener(onClickListener);
        topInteractionLayout.findViewById(R.id.part_top_story_reply_count).setOnClickListener(onClickListener);
        topInteractionLayout.findViewById(R.id.part_top_story_like_count).setOnClickListener(onClickListener);

        replyCountText.setOnClickListener(onClickListener);
        likeCountText.setOnClickListener(onClickListener);
        interactionLayout.findViewById(R.id.part_story_reply_count).setOnClickListener(onClickListener);
        interactionLayout.findViewById(R.id.part_story_like_count).setOnClickListener(onClickListener);

        replySendButton.setOnClickListener(onClickListener);
        replyEdit.addTextChangedListener(new StoryTextLimitWatcher(this));
        replyEdit.setOnClickListener(new StoryCommentClickListener(this));

        replyLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Scroll tracking only matters when the interaction bars are filled in, which happens
        // outside preview mode.
        if (!preview) {
            listView.setOnScrollListener(this);
        }
    }

    public final void updateFavoriteIcon() {
        if (currentStory.isCollect()) {
            titleView.setRightBtn2Icon(R.drawable.icon_wedding_fav_down);
        } else {
            titleView.setRightBtn2Icon(R.drawable.icon_wedding_fav_up);
        }
    }

    /**
     * setBounds is required because setCompoundDrawables, unlike the IntrinsicBounds variant,
     * draws with the drawable's existing bounds. The same Drawable instance is shared by both like
     * counters.
     */
    public final void updateLikeState() {
        Drawable drawable = getResources()
                .getDrawable(currentStory.isRecommend() ? R.drawable.icon_story_like_yes : R.drawable.icon_story_like_no);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeCountText.setCompoundDrawables(drawable, null, null, null);
        likeCountText.setText(currentStory.getRecommendCount() + "");

        topLikeCountText.setCompoundDrawables(drawable, null, null, null);
        topLikeCountText.setText("" + currentStory.getRecommendCount());
    }

    /**
     * Creates a new adapter on every call, so calling it again fully rebuilds the photo rows from
     * currentStory.
     */
    public final void bindStoryData() {
        coverImage.displayImage(currentStory.getCoverUrl());
        ImageLoader.getInstance().displayImage(currentStory.getAvatar(), avatarImage, options);
        adapter = new PhotoAdapter();
        listView.setAdapter(adapter);

        listView.setVisibility(View.VISIBLE);

        if (!preview) {
            titleText.setText(currentStory.getSubject());
            authorText.setText(currentStory.getUserName());
            replyCountText.setText(currentStory.getCommentCount() + "");
            topReplyCountText.setText(currentStory.getCommentCount() + "");
            updateLikeState();

            interactionLayout.setVisibility(View.VISIBLE);

            // A summary that is empty after trimming hides the view rather than leaving an empty
            // gap.
            String summary = currentStory.getSummary().trim();
            summaryText.setText(summary);
            summaryText.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);


            replyLayout.setVisibility(View.VISIBLE);
            // A missing post date leaves the footer date empty instead of formatting null.
            CharSequence date = currentStory.getPostDate() != null
                    ? DateFormat.format("yyyy-MM-dd", currentStory.getPostDate()) : "";
            dateText.setText(date);
        } else {
            // 获取用户名
            String userName = DatabaseManager.getInstance().getSetting("name");

            // In preview mode the title falls back to the locally stored user name followed by a
            // fixed suffix when the story has no subject.
            titleText.setText(TextUtils.isEmpty(currentStory.getSubject()) ? userName + "的结婚故事" : currentStory.getSubject());
            authorText.setText(userName);
            summaryText.setVisibility(View.GONE);
            dateText.setText("");
        }

        // The share button appears only when the story has both an id and a web URL, so a preview
        // of an unsaved story gets none.
        if (!TextUtils.isEmpty(currentStory.getStoryId()) &&
                !TextUtils.isEmpty(currentStory.getWapUrl())) {
            titleView.setRightBtnIcon(R.drawable.btn_share_down);
            titleView.showRightButton(true);
        }
        titleView.setOnTitleClickListener(this);
    }

    /**
     * Accepts text with at least one non-whitespace character; the text is sent untrimmed. For
     * example, "  hi " is posted as is, while "   " only shows the toast.
     */
    public final void submitReply() {
        String text = replyEdit.getText().toString();
        if (text != null && text.trim().length() >= 1) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.enableCache(true);
            config.setLoadingListener(new ActivityHolder(this));
            config.build();
            StoryApi storyApi = new StoryApi(config);
            storyApi.postComment(new StoryCommentCallback(this, this), currentStory.getStoryId(), text);
        } else {
            showToast("内容过短");
        }
    }

    public final void showShareDialog() {
        ShareManager.getInstance().showBasicShareSheet(this, new StoryItemClickListener(this));
    }

    /**
     * If preview mode has no "story" extra, nothing is bound and the loading layout keeps showing.
     * Outside preview, showProgress decides whether loadingLayout is attached to the request;
     * false sends a plain request, for example for a quiet refresh. The story id comes from the
     * "story_id" extra. Exceptions are only printed, which leaves the screen unbound.
     */
    public final void loadStory(boolean showProgress) {
        try {
            if (preview){
                if (getIntent().getSerializableExtra("story") != null){
                    loadingLayout.cancleProgress();
                    titleView.setTitle("故事预览");
                    currentStory = (Story) getIntent().getSerializableExtra("story");
                    photoPathList.clear();
                    bindStoryData();
                }
            } else {
                titleView.setTitle("故事详情");
                String storyId = getIntent().getStringExtra("story_id");
                StoryApi storyApi;
                if (showProgress){
                    ApiClient.RequestConfig config = new ApiClient.RequestConfig();
                    config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
                    config.build();
                    storyApi = new StoryApi(config);
                } else {
                    storyApi = new StoryApi();
                }
                storyApi.getStoryDetail(new StoryDetailHandler(this,this), UserSession.getUserId(), storyId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The image loaded is always the current story's cover. The url argument is passed on
     * unchanged to the listener.
     */
    public final void loadCoverImage(final String url) {
        ImageLoader.getInstance().loadImage(currentStory.getCoverUrl(), BaseActivity.options, new StoryShareImageListener(this,url));
    }

    /**
     * One row per story photo. getItem and getItemId both return the position, since rows are
     * identified only by their index in currentStory's photo list.
     */
    class PhotoAdapter extends BaseAdapter {

        private class ViewHolder {
            public DxlImageLayout photoLayout;
            public TextView contentText;

        }

        /**
         * Computed lazily by the first getView call and then reused for every row.
         */
        public int itemWidth;

        @Override
        public int getCount() {
            return currentStory.getStoryPhotos().size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag, so the click listener
         * is attached only when a row view is first created.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(StoryDetailActivity.this).inflate(R.layout.story_detail_item_layout, null);
                holder.photoLayout = (DxlImageLayout) convertView.findViewById(R.id.story_photo);
                holder.photoLayout.setOnClickListener(clickListen);
                holder.contentText = (TextView) convertView.findViewById(R.id.story_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Uses the screen width minus the row layout's left and right margins. The inflated
            // view's layout params are read, which assumes the row's parent is a LinearLayout.
            if (itemWidth <= 0){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convertView.findViewById(R.id.item_layout)
                        .getLayoutParams();
                itemWidth = DisplayUtils.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
            }

            StoryPhoto storyPhoto = currentStory.getStoryPhotos().get(position);

            // Scales the photo to the row width and keeps its aspect ratio: 1200x800 with
            // itemWidth 600 gives 800/(1200/600)=400. When either dimension is unknown (not
            // positive), 0x0 is passed.
            int width = 0;
            int height = 0;
            if (storyPhoto.getWidth() > 0 && storyPhoto.getHeight() > 0) {
                width = itemWidth;
                height = (int) ((double) storyPhoto.getHeight() / ((double) storyPhoto.getWidth() / width));
            }
            holder.photoLayout.setLayoutSize(width, height);

            // 加载图片
            String url = storyPhoto.getDisplayUrl();
            holder.photoLayout.displayImage(url);
            // The position tag lets clickListen tell which photo was tapped.
            holder.photoLayout.setTag(position);

            // Visibility is reset both ways because a recycled row may carry the previous row's
            // state.
            String content = storyPhoto.getDescription().trim();
            if (content.isEmpty()) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
            }
            holder.contentText.setText(content);

            return convertView;
        }
    }
}
