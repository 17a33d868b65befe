/*
 * Shows one forum's topic list with a summary header, a featured-topic list, three filter tabs
 * (all, digest, latest) that also appear in a pinned top bar, and a user menu popup. createView
 * wires the views and listeners, and onResume starts loadTopics for page 1. TopicPlateHandler
 * receives each page, advances page, fills the headers from plateSummary and rebuilds topicList
 * through refreshList. Tabs, pull to refresh, load-more and the "thread_refresh" event all lead
 * into reloadPage or loadTopics. These share the page counter and the digestMode and latestMode
 * flags, which are sent with every request.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.MyReplyTabActivity;
import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 论坛板块Fragment
 */
public class TopicPlateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Replaced in createView by the "fid" argument. It is sent with every topic request and passed
     * to the new-thread screen.
     */
    public String forumId = "";
    // 关键字
    public String keyword = "";
    /**
     * Backs topicAdapter directly; refreshList replaces its contents on each successful load, and
     * list row positions map into it after subtracting headerCount.
     */
    public List<TopicPlate> topicList = new ArrayList<TopicPlate>();    // 版块下的所有话题
    /**
     * Next page number to request. It starts at 1, is incremented by TopicPlateHandler after each
     * success, and is reset to 1 by reloadPage(true, …) and by the thread refresh event. onResume
     * loads only while it is 1, and the handler treats 2 as the first page having just arrived.
     */
    public int page = 1;
    public boolean loading = false;

    public TopicListAdapter topicAdapter;
    /**
     * Obtained from ClassRegistry in createView. After a load, the handler reads the header
     * values, the featured topics and the topic lists from this object rather than from the
     * request result.
     */
    public ForumHomeData plateSummary;

    // 查询加精和最新，默认都为false
    public boolean digestMode, latestMode;

    /**
     * Kept in a field so that the same instance registered in createView can be unregistered in
     * onDestroy.
     */
    public EventListener threadRefreshListener = new ThreadRefreshHandler();
    /**
     * Set by the handler to the summary's recommend list; refreshList updates the load-more state
     * only when it is non-empty.
     */
    public List<TopicPlate> pageTopics;

    /**
     * A single instance serves all six tab views, three in the list's tab header and three in the
     * top bar; it tells them apart by view id.
     */
    public DebouncedClickListener tabClickListener = new TabClickListener();
    public AdapterView.OnItemClickListener itemClickListener = new ItemClickListener();

    /**
     * Second list header, holding the in-list copy of the tabs; the top-bar fields below hold the
     * copy that TabClickListener recolors in step with it.
     */
    public View tabHeaderView;
    public LinearLayout tabInteractionLayout;

    public TextView tvTopicAll, tvTopicDigest, tvTopicLatest;
    public View vTopicAll, vTopicDigest, vTopicLatest;

    public View rootView;
    public RelativeLayout titleView;
    public LinearLayout topInteractionLayout;
    public TextView tvTopTopicAll, tvTopTopicDigest, tvTopTopicLatest;
    public View vTopTopicAll, vTopTopicDigest, vTopTopicLatest;

    public StickTopicAdapter stickAdapter;
    public DxlLoadMoreListView stickListView;

    public PopupWindow userPopup;
    public View popupView;
    /**
     * Overlay made visible while the user popup is open, and hidden again on dismiss or when a
     * menu entry is chosen.
     */
    public View popupBackground;
    /**
     * Measured once in createView, before the popup is ever shown, so that PopWindow can offset
     * the drop-down by this width.
     */
    public int popupWidth;

    public FrameLayout userButton;
    public ImageView publishButton;
    public ImageView avatarView;
    public ImageView snsNoticeView;
    public ImageView replyNoticeView;
    public TextView forumNameView;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView topicListView;
    public ImageButton backToTopButton;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Number of list headers, read after both headers are added. Item clicks below this position
     * are ignored, and later positions subtract it to index topicList.
     */
    public int headerCount;
    public String forumName;
    public int topicTotal;
    public TextView tvForumName, tvForumTopic, tvForumReplies;
    public DxlImageLayout forumImageLayout;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        forumId = getArguments().getString("fid");
        forumName = getArguments().getString("forum_name");
        rootView = inflater.inflate(R.layout.sns_topic_plate_layout, null);
        userButton = (FrameLayout) rootView.findViewById(R.id.sns_user);
        userButton.setOnClickListener(TopicPlateFragment.this);
        publishButton = (ImageView) rootView.findViewById(R.id.publish);
        publishButton.setOnClickListener(TopicPlateFragment.this);
        avatarView = (ImageView) rootView.findViewById(R.id.sns_avatar);
        snsNoticeView = (ImageView) rootView.findViewById(R.id.sns_notice);
        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        topicListView = (DxlLoadMoreListView) rootView.findViewById(R.id.topicListView);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        backToTopButton = (ImageButton) rootView.findViewById(R.id.ib_community_home_icon_top);
        titleView = (RelativeLayout) rootView.findViewById(R.id.titleView);
        popupBackground = rootView.findViewById(R.id.popupwindow_background);

        // Avatar URL from the stored settings. The default avatar is used as the placeholder, for
        // an empty URI and on failure; images are cached on disc and decoded as RGB_565.
        String avatar = DatabaseManager.getInstance().getSetting("avatar");
        defaultImageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.sns_def_avatar)
                .showImageForEmptyUri(R.drawable.sns_def_avatar).showImageOnFail(R.drawable.sns_def_avatar)
                .cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(avatar, avatarView, defaultImageOptions);

        rootView.findViewById(R.id.back_layout).setOnClickListener(new CloseClickListener2());

        forumNameView = (TextView) rootView.findViewById(R.id.forum_name);
        forumNameView.setText(forumName);

        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_sns_user, null);

        popupView.findViewById(R.id.myThread).setOnClickListener(TopicPlateFragment.this);
        popupView.findViewById(R.id.myReply).setOnClickListener(TopicPlateFragment.this);
        popupView.findViewById(R.id.myFavorite).setOnClickListener(TopicPlateFragment.this);

        replyNoticeView = (ImageView) popupView.findViewById(R.id.reply_notice);

        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, which
        // PopWindow needs in order to right-align it under its anchor.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = popupView.getMeasuredWidth();
        userPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable so that
        // touches outside the popup dismiss it; older platform versions need a background for
        // this.
        userPopup.setBackgroundDrawable(new BitmapDrawable());
        userPopup.setOutsideTouchable(true);
        userPopup.setFocusable(true);
        // PopDismiss hides the overlay however the popup closes, including a tap outside it.
        userPopup.setOnDismissListener(new PopDismiss());

        plateSummary = (ForumHomeData) ClassRegistry.forCode("71");
        // The adapter wraps topicList itself, so refreshList's in-place clear and addAll, followed
        // by notifyDataSetChanged, are enough to update the list view.
        topicAdapter = new TopicListAdapter((BaseActivity) getActivity(), topicList);
        topicListView.setAdapter(topicAdapter);

        topInteractionLayout = (LinearLayout) rootView.findViewById(R.id.sns_top_interaction_layout);
        tvTopTopicAll = (TextView) rootView.findViewById(R.id.top_tv_topic_all);
        tvTopTopicDigest = (TextView) rootView.findViewById(R.id.top_tv_topic_digest);
        tvTopTopicLatest = (TextView) rootView.findViewById(R.id.top_tv_topic_latest);
        vTopTopicAll = rootView.findViewById(R.id.top_v_topic_all);
        vTopTopicDigest = rootView.findViewById(R.id.top_v_topic_digest);
        vTopTopicLatest = rootView.findViewById(R.id.top_v_topic_latest);

        tabHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.sns_topic_plate_tab_header, null);
        tabInteractionLayout = (LinearLayout) tabHeaderView.findViewById(R.id.sns_interaction_layout);
        tvTopicAll = (TextView) tabHeaderView.findViewById(R.id.tv_topic_all);
        tvTopicDigest = (TextView) tabHeaderView.findViewById(R.id.tv_topic_digest);
        tvTopicLatest = (TextView) tabHeaderView.findViewById(R.id.tv_topic_latest);
        vTopicAll = tabHeaderView.findViewById(R.id.v_topic_all);
        vTopicDigest = tabHeaderView.findViewById(R.id.v_topic_digest);
        vTopicLatest = tabHeaderView.findViewById(R.id.v_topic_latest);

        // "All" starts highlighted in both tab copies, which matches digestMode and latestMode
        // both being false.
        tvTopicAll.setTextColor(Color.parseColor("#ff3366"));
        vTopicAll.setVisibility(View.VISIBLE);
        tvTopTopicAll.setTextColor(Color.parseColor("#ff3366"));
        vTopTopicAll.setVisibility(View.VISIBLE);

        //添加三个tab分类的点击事件
        bindTabClicks();
        //添加上拉加载更多，item点击，滚动监听事件
        bindListeners();

        // First list header: the forum summary fields and the list of featured topics.
        View listHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.sns_topic_plate_list_header, null);

        tvForumName = (TextView) listHeaderView.findViewById(R.id.forum_name);
        tvForumTopic = (TextView) listHeaderView.findViewById(R.id.forum_topic);
        tvForumReplies = (TextView) listHeaderView.findViewById(R.id.forum_replies);
        forumImageLayout = (DxlImageLayout) listHeaderView.findViewById(R.id.icon);

        stickListView = (DxlLoadMoreListView) listHeaderView.findViewById(R.id.lv_sns_topic_header);
        //添加header
        topicListView.addHeaderView(listHeaderView);
        // Added after the summary header so that it follows it; scrollTab selects position 1 to
        // bring the tabs to the top.
        topicListView.addHeaderView(tabHeaderView);

        // Must be read after both addHeaderView calls so that it counts them.
        headerCount = topicListView.getHeaderViewsCount();
        // Paired with the unregister in onDestroy.
        EventBus.get("thread_refresh").register(threadRefreshListener);
        return rootView;
    }

    /**
     * 绑定列表中各项的点击事件
     */
    public final void bindListeners() {

        // ItemClickListener skips the header rows and opens the topic for any other row.
        topicListView.setOnItemClickListener(itemClickListener);
        // 更多加载
        topicListView.setOnLoadMoreListener(new LoadMoreListener4());
        // 回到顶部滚动监听
        topicListView.setOnScrollListener(new ListScrollListener());
        // 回到顶部事件监听
        backToTopButton.setOnClickListener(new ScrollToTopClickListener());

        // 下拉刷新
        swipeRefresh.setOnRefreshListener(new ListRefreshListener2());

    }

    //分类标签的点击事件
    public final void bindTabClicks() {

        // Each tab's in-list id and its top-bar twin share one case in TabClickListener, so
        // tapping either copy behaves the same.
        tabHeaderView.findViewById(R.id.topic_all).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.topic_digest).setOnClickListener(tabClickListener);
        tabHeaderView.findViewById(R.id.topic_latest).setOnClickListener(tabClickListener);

        //点击标题顶部的三个tab切换
        rootView.findViewById(R.id.top_topic_all).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.top_topic_digest).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.top_topic_latest).setOnClickListener(tabClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only while page is 1, that is, before the first page has succeeded or after a
        // reset; coming back with more pages loaded keeps the current list. Load-more is
        // re-enabled first because an earlier short page may have marked everything as loaded.
        if (page == 1) {
            topicListView.setIsAllLoaded(false);
            loadTopics(true);
        }
        // The unread-reply prompt is requested only for a logged-in user.
        if (UserSession.isLoggedIn()) {
            this.loadPlateData();
        }

    }

    /**
     * 查询未读回复数
     */
    public void loadPlateData() {
        BbsApiClient apiClient = new BbsApiClient();
        // The counts are delivered later to ThreadCountHandler; this method returns before they
        // arrive.
        apiClient.loadPrompt(new ThreadCountHandler(this, this.activity));
    }

    class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /**
         * The button appears once position 0, the summary header, is no longer the first visible
         * row, and hides when it comes back. The isShown checks skip redundant visibility changes
         * on each scroll callback.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //滚过顶部时显示回到顶部按钮，否则隐藏
            if (firstVisibleItem >= 1) {
                if (!backToTopButton.isShown()) {
                    backToTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (backToTopButton.isShown()) {
                    backToTopButton.setVisibility(View.GONE);
                }
            }
        }
    }

    class ScrollToTopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Scrolls to position 0 with zero offset over 100 ms.
            topicListView.smoothScrollToPositionFromTop(0, 0, 100);
        }
    }

    class ListRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Restarts at page 1 without the loading layout or forced network, because refresh is
            // false; TopicPlateHandler stops the spinner on both success and failure.
            reloadPage(true, false);
        }
    }

    class CloseClickListener2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    }


    class TabClickListener extends DebouncedClickListener {

        @Override
        public void onViewClick(View view) {
            // Every branch recolors both tab copies: the selected tab gets #ff3366 text with a
            // visible underline, and an unselected tab gets #656565 text with its underline
            // hidden.
            switch (view.getId()) {
                case R.id.topic_all:
                case R.id.top_topic_all:
                    AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_All", "全部话题");
                    // Leaving digest or latest reloads the page once; a repeat tap on "all" while
                    // it is already selected returns early.
                    if (!latestMode && !digestMode) {
                        return;
                    }

                    // When at most one mode flag is set, as tab clicks leave them, only one of the
                    // next two blocks runs, so the page reloads once.
                    if (digestMode) {
                        tvTopicDigest.setTextColor(Color.parseColor("#656565"));
                        vTopicDigest.setVisibility(View.GONE);
                        tvTopTopicDigest.setTextColor(Color.parseColor("#656565"));
                        vTopTopicDigest.setVisibility(View.GONE);
                        digestMode = false;
                        reloadPage(true, false);
                    }

                    if (latestMode) {
                        tvTopicLatest.setTextColor(Color.parseColor("#656565"));
                        vTopicLatest.setVisibility(View.GONE);
                        tvTopTopicLatest.setTextColor(Color.parseColor("#656565"));
                        vTopTopicLatest.setVisibility(View.GONE);
                        latestMode = false;
                        reloadPage(true, false);
                    }

                    tvTopicAll.setTextColor(Color.parseColor("#ff3366"));
                    vTopicAll.setVisibility(View.VISIBLE);
                    tvTopTopicAll.setTextColor(Color.parseColor("#ff3366"));
                    vTopTopicAll.setVisibility(View.VISIBLE);

                    break;
                case R.id.topic_digest:
                case R.id.top_topic_digest:
                    AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_Featured", "精华话题");
                    if (latestMode) {
                        tvTopicLatest.setTextColor(Color.parseColor("#656565"));
                        vTopicLatest.setVisibility(View.GONE);
                        tvTopTopicLatest.setTextColor(Color.parseColor("#656565"));
                        vTopTopicLatest.setVisibility(View.GONE);
                        latestMode = false;
                        reloadPage(true, false);
                    }

                    // A repeat tap on digest while it is already selected does nothing beyond the
                    // analytics event. Otherwise the tab is highlighted, the tabs are scrolled to
                    // the top, and the list reloads from page 1 with digestMode sent to the
                    // server.
                    if (!digestMode) {
                        tvTopicAll.setTextColor(Color.parseColor("#656565"));
                        vTopicAll.setVisibility(View.GONE);
                        tvTopTopicAll.setTextColor(Color.parseColor("#656565"));
                        vTopTopicAll.setVisibility(View.GONE);

                        tvTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                        vTopicDigest.setVisibility(View.VISIBLE);
                        tvTopTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                        vTopTopicDigest.setVisibility(View.VISIBLE);
                        digestMode = true;

                        scrollTab();
                        reloadPage(true, false);
                    }
                    break;
                case R.id.topic_latest:
                case R.id.top_topic_latest:
                    AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_New", "最新发布");
                    if (digestMode) {
                        tvTopicDigest.setTextColor(Color.parseColor("#656565"));
                        vTopicDigest.setVisibility(View.GONE);
                        tvTopTopicDigest.setTextColor(Color.parseColor("#656565"));
                        vTopTopicDigest.setVisibility(View.GONE);
                        digestMode = false;
                        reloadPage(true, false);
                    }
                    // Same as the digest case: a repeat tap does nothing more, while a first tap
                    // highlights latest, scrolls the tabs up and reloads from page 1.
                    if (!latestMode) {

                        tvTopicAll.setTextColor(Color.parseColor("#656565"));
                        vTopicAll.setVisibility(View.GONE);
                        tvTopTopicAll.setTextColor(Color.parseColor("#656565"));
                        vTopTopicAll.setVisibility(View.GONE);

                        tvTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                        vTopicLatest.setVisibility(View.VISIBLE);
                        tvTopTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                        vTopTopicLatest.setVisibility(View.VISIBLE);

                        latestMode = true;

                        scrollTab();

                        reloadPage(true, false);
                    }
                    break;
            }
        }
    }

    private void scrollTab() {
        // Acts only while titleView is visible. setSelection is posted so that it runs on a later
        // pass of the UI loop, after the rest of the click handler, including reloadPage, has
        // finished.
        if (RelativeLayout.VISIBLE == titleView.getVisibility()) {
            topicListView.post(new Runnable() {
                @Override
                public void run() {
                    topicListView.setSelection(1);
                }
            });
        }
    }

    //整个列表Item点击事件
    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header rows come first in the adapter; with headerCount 2, position 2 opens
            // topicList[0].
            if (position < headerCount) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", topicList.get(position - headerCount).getSubject());
            bundle.putString("tid", topicList.get(position - headerCount).getThreadId());
            bundle.putString("forum_name", forumName);
            AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_Topic", "单条话题", bundle);
            jumpActivity(new Intent(getActivity(), ThreadDetailActivity.class).putExtras(bundle));
        }
    }

    /**
     * 设置是否为精华模式
     *
     * @param digestMode
     */
    public void setDigestMode(boolean digestMode) {
        // Only sets the flag: the tab colors are untouched, and the new value is sent with the
        // next loadTopics.
        this.digestMode = digestMode;
    }

    /**
     * 设置是否为最新模式
     *
     * @param latestMode
     */
    public void setLatestMode(boolean latestMode) {
        this.latestMode = latestMode;
    }

    /**
     * 刷新列表
     */
    public final void refreshList(int pageSize) {
        // The count shown before this load, used below to decide whether more pages remain.
        int shown = topicList.size();

        topicList.clear();//清空话题列表话题

        // The source list depends on the mode flags, checked digest first: digestMode takes new
        // topics, latestMode takes hot topics, and otherwise recommend topics are used. The whole
        // list is replaced, not appended to.
        if (digestMode) {
            topicList.addAll(plateSummary.getNewTopics());
        } else if (latestMode) {
            topicList.addAll(plateSummary.getHotTopics());
        } else {
            topicList.addAll(plateSummary.getRecommendTopics());
        }

        topicList.size();

        if (pageTopics != null && !pageTopics.isEmpty()) { //如果分页的结果列表不为空
            topicListView.onLoadMoreComplete();              //停止加载
            // All pages count as loaded once this page adds fewer than pageSize topics to those
            // shown before it; a full page of 15 leaves load-more on.
            if (topicList.size() - shown < pageSize) {
                topicListView.onAllLoaded();
            } else {
                topicListView.setIsAllLoaded(false);            //能继续加载
            }

        }

        topicAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定加精帖列表
     */
    public final void bindTopicAdapter() {
        // A new adapter is built on every successful load; a null list becomes an empty one in the
        // adapter's constructor.
        List<TopicPlate> list = plateSummary.getEssenceTopics();
        stickAdapter = new StickTopicAdapter(list);
        stickListView.setAdapter(stickAdapter);
    }

    /**
     * 绑定头部信息
     */
    public final void bindHeaderInfo() {
        // Each label joins a summary value with a fixed suffix, so a null value shows as the text
        // null.
        tvForumName.setText(plateSummary.getTitle());
        tvForumTopic.setText(plateSummary.getDescription() + "个话题");
        tvForumReplies.setText(plateSummary.getUrl() + "万回复");
        forumImageLayout.displayImage(plateSummary.getSubtitle());//配图
    }

    /**
     * 加精帖子列表适配所用类
     */
    class StickTopicAdapter extends BaseAdapter {
        public List<TopicPlate> topics;

        public StickTopicAdapter(List<TopicPlate> list) {
            if (list == null) {
                list = new ArrayList<TopicPlate>();
            }
            topics = list;
        }

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public Object getItem(int position) {
            return topics.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and its holder stored as the tag only when
            // convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_topic_header_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.stickTitleView = (TextView) convertView.findViewById(R.id.forum_stick_list);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            TopicPlate topicPlate = topics.get(position);
            viewHolder.stickTitleView.setText(topicPlate.getSubject());

            // A fresh listener captures this row's position on each bind, so a recycled row opens
            // the topic it currently shows.
            viewHolder.stickTitleView.setOnClickListener(new ThreadPlateClickListener(position));
            return convertView;
        }

        private class ViewHolder {
            public TextView stickTitleView;
        }

        class ThreadPlateClickListener implements View.OnClickListener {
            private int postion;

            ThreadPlateClickListener(int position) {
                this.postion = position;
            }

            public void onClick(View v) {
                // Opens the thread detail with the row's subject and thread id plus this
                // fragment's forum name, the same extras the main list uses.
                Intent intent = new Intent(activity, ThreadDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", topics.get(postion).getSubject());
                bundle.putString("tid", topics.get(postion).getThreadId());
                bundle.putString("forum_name", forumName);
                AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_Topic", "单条话题", bundle);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Receives one topic-page result. An instance is created for each request in loadTopics, with
     * the fragment passed as its callback.
     */
    class TopicPlateHandler extends BusinessHandler {

        TopicPlateHandler(RequestCallback3 callback) {
            super(callback);
        }

        @Override
        public void onSuccess(Object result) {
            Map<String, Object> map = (Map<String, Object>) result;

            // Only the topic total is read from the result map; the topic lists come from
            // plateSummary.
            topicTotal = (Integer) map.get(BbsAPI.THREAD_TOPIC_TOTAL);

            // page is advanced before the checks below, so a value of 2 here means the first page
            // has just arrived.
            page++;
            swipeRefresh.setRefreshing(false);

            pageTopics = plateSummary.getRecommendTopics();

            //绑定头部数据和加精帖的部分
            bindHeaderInfo();
            bindTopicAdapter();

            // On the first page the list jumps to the top. Emptying topicList here makes
            // refreshList see 0 shown topics, so the whole page counts toward the page-size check.
            if (page == 2) {
                topicListView.setSelection(0);

                if (!topicList.isEmpty()) {
                    topicList.clear();
                }
            }
            // 15 matches the page size sent in loadTopics.
            refreshList(15);
        }

        /**
         * On failure page is not advanced and the list stays as it was; only the spinner stops.
         */
        @Override
        public void onFailure(ResultCode error) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        int postNum, quoteNum;
        switch (v.getId()) {
            case R.id.publish:
                UserSession.checkLogin((BaseActivity) getActivity(), new LoginCallback(), true);
                break;
            case R.id.sns_user:
                // Unread counts stored under postNum and quoteNum, each defaulting to 0, decide
                // both notice dots before the login check; for example, 0 + 2 shows them.
                postNum = PrefsStore.getInstance().getInt("postNum", 0);
                quoteNum = PrefsStore.getInstance().getInt("quoteNum", 0);
                replyNoticeView.setVisibility(postNum + quoteNum > 0 ? View.VISIBLE : View.GONE);
                snsNoticeView.setVisibility(postNum + quoteNum > 0 ? View.VISIBLE : View.GONE);
                // The popup opens from CommunityLoginCallback only after the login check passes,
                // anchored to this button.
                UserSession.checkLogin((BaseActivity) getActivity(), new CommunityLoginCallback(v), true);
                break;
            case R.id.myThread: {
                AnalyticsHelper.logEvent(getActivity(), "新人说", "XinRenShuo_MyTheme", "我的话题");
                // Dismissing also triggers PopDismiss; the overlay is hidden here as well.
                userPopup.dismiss();
                popupBackground.setVisibility(View.GONE);
                MyThreadListFragment threadList = new MyThreadListFragment();
                // The thread list is built with type 0 here and type 2 for favorites below, and
                // replaces this fragment in R.id.framelayout_container.
                threadList.setType(0);
                FragmentNavigator.switchFragment(getActivity(), TopicPlateFragment.this, threadList, R.id.framelayout_container);
                break;
            }
            case R.id.myReply:
                userPopup.dismiss();
                popupBackground.setVisibility(View.GONE);
                AnalyticsHelper.logEvent(getActivity(), "新人说", "XinRenShuo_MyReply", "我的回复");
                jumpActivity(MyReplyTabActivity.class);
                break;
            case R.id.myFavorite: {
                userPopup.dismiss();
                popupBackground.setVisibility(View.GONE);
                MyThreadListFragment threadList = new MyThreadListFragment();
                threadList.setType(2);
                FragmentNavigator.switchFragment(getActivity(), TopicPlateFragment.this, threadList, R.id.framelayout_container);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the event bus would keep calling into a destroyed fragment's views.
        EventBus.get("thread_refresh").unregister(threadRefreshListener);
    }

    /**
     * Login callback for the publish button: setLoading(true) opens the new-thread screen for this
     * forum, setLoading(false) returns without action, and load() logs out and hides the notice
     * dot.
     */
    class LoginCallback implements ActionCallback3 {

        @Override
        public void setLoading(boolean loggedIn) {
            if (!loggedIn) {
                return;
            }
            // New thread in this forum (SendReplyActivity without isReply).
            Intent intent = new Intent(getActivity(), SendReplyActivity.class);
            intent.putExtra("fid", forumId);
            jumpActivity(intent);
            AnalyticsHelper.logEvent((BaseActivity) getActivity(), "蚊子家", "WenZJ_PostTopic", "版块页面发表");
        }

        @Override
        public void load() {
            UserSession.logout((BaseActivity) getActivity());
            snsNoticeView.setVisibility(View.GONE);
        }

    }

    /**
     * Login callback for the user button: setLoading(true) shows the user popup under the saved
     * view, setLoading(false) returns without action, and load() logs out and hides the notice
     * dot.
     */
    class CommunityLoginCallback implements ActionCallback3 {
        private View v;

        public CommunityLoginCallback(View v) {
            this.v = v;
        }

        @Override
        public void setLoading(boolean loggedIn) {
            if (!loggedIn) {
                return;
            }
            PopWindow pop = new PopWindow();
            pop.setView(v);
        }

        @Override
        public void load() {
            UserSession.logout((BaseActivity) getActivity());
            snsNoticeView.setVisibility(View.GONE);
        }

    }

    class PopWindow {
        public void setView(View v) {
            // showAsDropDown offsets from the anchor's left edge, so an offset of anchor width
            // minus popupWidth aligns the right edges; a 300-pixel popup under a 100-pixel button
            // is shifted by -200.
            userPopup.showAsDropDown(v, -popupWidth + v.getMeasuredWidth(), 0);
            popupBackground.setVisibility(View.VISIBLE);
        }

    }

    class PopDismiss implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every dismissal, including outside taps, so the overlay never outlives the
            // popup.
            popupBackground.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the "thread_refresh" event: hides the reply dot, empties the list, returns to the
     * top and reloads page 1 with the loading layout and a forced network request.
     */
    class ThreadRefreshHandler implements EventListener {

        @Override
        public void onEvent(Object arg) {
            replyNoticeView.setVisibility(View.GONE);

            if (!topicList.isEmpty()) {
                topicList.clear();
            }

            topicListView.setSelection(0);
            page = 1;
            loadTopics(true);
        }
    }

    @Override
    public Object getStatisticsData() {
        // Because the literal is on the left of equals, a null forumName reaches the final branch
        // without an exception; any unlisted name also gets that last page.
        if ("情感故事汇".equals(forumName)) {
            return new StatModel(TrackingPage.P_SheQu_List_Gushi);
        } else if ("结婚日记本".equals(forumName)) {
            return new StatModel(TrackingPage.P_SheQu_List_Riji);
        } else if ("新人晒幸福".equals(forumName)) {
            return new StatModel(TrackingPage.P_SheQu_List_Xingfu);
        } else if ("备婚全攻略".equals(forumName)) {
            return new StatModel(TrackingPage.P_SheQu_List_Gonglue);
        } else {
            return new StatModel(TrackingPage.P_SheQu_List_Zhuanrang);
        }
    }


    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    class LoadMoreListener4 implements DxlLoadMoreListView.LoadMoreListener {

        @Override
        public void onLoadMore() {

            // Requests the current value of page, which the last success has already advanced,
            // without a reset or the loading layout.
            reloadPage(false, false);
        }

    }

    /**
     * 重新加载话题，reset为true时从第一页开始
     */
    public void reloadPage(boolean reset, boolean refresh) {

        // Resetting also scrolls to the top; page must be 1 before loadTopics, which reads it when
        // building the request.
        if (reset) {
            this.page = 1;
            topicListView.smoothScrollToPositionFromTop(0, 0, 100);
        }
        loadTopics(refresh); //加载话题
    }

    /**
     * 加载论坛的主题
     */
    public void loadTopics(boolean refresh) {

        BbsApiClient apiClient;


        // refresh set to true attaches loadingLayout and forces a network request; otherwise a
        // default client is used.
        if (refresh) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            apiClient = new BbsApiClient(config);
        } else {
            apiClient = new BbsApiClient();
        }

        // The page size "15" must match refreshList(15) in the handler; the current page and both
        // mode flags are sent with it.
        apiClient.loadForumDisplay(new TopicPlateHandler(this), forumId, "15",
                page, digestMode, latestMode);
    }
}
