/*
 * Builds the personal tab. createView finds the header views and takes the session stats object
 * from the class registry; buildMenu then creates the menu bars, and bindClicks wires them. One
 * shared click listener serves every bar and header label, and the two event-bus listeners
 * registered in bindClicks are removed again in onDestroy. Each resume while visible calls
 * loadStats, which forces a network fetch of user info and passes this fragment to the response
 * handler. updateCounts turns four stats strings into two-line labels with a styled count, then
 * refreshes the nickname and avatar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlInfoBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    /**
     * Parent layout for the menu bars. buildMenu appends them in creation order, so that order is
     * the on-screen order.
     */
    public LinearLayout container;

    public DxlInfoBar cashBackBar;// 我的喜金
    public DxlInfoBar ordersBar; // 我的订单
    public DxlInfoBar followedPostsBar;// 关注的帖子
    public DxlInfoBar weddingStoryBar; // 结婚故事
    public DxlInfoBar settingsBar; // 设置
    /**
     * Header labels. updateCounts gives each one a two-line spannable whose first line is the
     * count.
     */
    public TextView favCountText, payCountText, cardCountText, orderCountText, nicknameText;

    public DxlInfoBar weddingProductBar;
    public DxlInfoBar happinessQuotaBar;
    public DxlInfoBar merchantJoinBar;
    public DxlInfoBar ceoMailBar;
    public View enterArrow;
    /**
     * Looked up in createView by registry code "51" and read by updateCounts; when it is null,
     * every count falls back to 0.
     */
    public SessionState stats;
    public ImageView headPicView;

    public ImageView msgCenterButton;

    /**
     * The last avatar URL handed to the image loader. Because it starts empty, the first non-empty
     * stored URL loads, and later calls skip an unchanged URL.
     */
    public String avatarUrl = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These keys must match the ones used in bindClicks so that the same listener instances
        // are removed.
        EventBus.get("exit_home_tab").unregister(exitHomeListener);
        EventBus.get("refresh_MyFragment").unregister(refreshListener);

    }

    @Override
    public void onResume() {
        // Stats are refetched only while the fragment is visible; a hidden fragment keeps its old
        // counts until the next visible resume.
        if (isVisible()) {
            loadStats();
        }
        super.onResume();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching, because the framework adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.my_layout, container, false);

        nicknameText = (TextView) view.findViewById(R.id.nickname);
        enterArrow = view.findViewById(R.id.iv_nickname_enter);
        cardCountText = (TextView) view.findViewById(R.id.card_count);
        favCountText = (TextView) view.findViewById(R.id.fav_count);
        payCountText = (TextView) view.findViewById(R.id.pay_count);
        orderCountText = (TextView) view.findViewById(R.id.order_count);

        this.container = (LinearLayout) view.findViewById(R.id.layout_container);

        headPicView = (ImageView) view.findViewById(R.id.head_pic);

        msgCenterButton = (ImageView) view.findViewById(R.id.ib_msg_center);

        // This must be assigned before buildMenu, which calls updateCounts and reads stats. A
        // wrong registry type throws ClassCastException here.
        stats = (SessionState) ClassRegistry.forCode("51");

        // buildMenu has to run first, because bindClicks sets listeners on the bars it creates;
        // the other order would hit null fields.
        buildMenu();
        bindClicks();

        return view;
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Home_My);
    }

    /**
     * Field initializers run at construction, before createView, so these objects already exist
     * when bindClicks registers them. onDestroy unregisters the same instances.
     */
    public EventListener exitHomeListener = new FinishActivityCallback2(MyFragment.this);
    public EventListener refreshListener = new FavNotifyListener(MyFragment.this);
    public DebouncedClickListener clickListener = new MyPageClickListener(MyFragment.this);

    /**
     * 刷新昵称和头像，未登录时显示"点我登录"
     */
    public final void updateProfile() {
        // A stored name that is the literal text "null" or empty counts as unset and shows the
        // default member name.
        if (!UserSession.isLoggedIn()) {
            nicknameText.setText("点我登录");
        } else if ("null".equals(DatabaseManager.getInstance().getSetting("name")) || ("").equals(DatabaseManager.getInstance().getSetting("name"))) {
            nicknameText.setText("悦禾会员");
        } else {
            nicknameText.setText(DatabaseManager.getInstance().getSetting("name"));
        }
        // The avatar reloads only when the stored value is non-empty and differs from avatarUrl,
        // so an emptied avatar leaves the last image shown.
        if (!TextUtils.isEmpty(DatabaseManager.getInstance().getSetting("avatar")) && !avatarUrl.equals(DatabaseManager.getInstance().getSetting("avatar"))) {
            // The default head image covers loading, empty and failed loads. Corners are rounded
            // with an 80dp radius, and RGB_565 stores 2 bytes per pixel instead of 4.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).showImageOnLoading(R.drawable.default_head_pic).showImageForEmptyUri(R.drawable.default_head_pic).showImageOnFail(R.drawable.default_head_pic).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new RoundedBitmapDisplayer(DisplayUtils.dip2px(activity, 80f))).bitmapConfig(Bitmap.Config.RGB_565).build();
            avatarUrl = DatabaseManager.getInstance().getSetting("avatar");
            ImageLoader.getInstance().displayImage(avatarUrl, headPicView, options);
        }
    }

    /**
     * Bars laid out with gapParam get a 15dp top margin and start a new group, while bars using p
     * follow directly. Each params object is shared by several bars.
     */
    public final void buildMenu() {
        // Counts are filled before the bars exist; updateCounts skips cashBackBar until it is built.
        updateCounts();
        refreshMessageIcon();

        // This is the 44dp row height in pixels, for example 88px at density 2.0 or 132px at 3.0.
        final int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        // 带分隔线
        LinearLayout.LayoutParams gapParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
        gapParam.topMargin = DisplayUtils.dipToPixels(getResources().getDisplayMetrics(), 15f);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);

        ordersBar = new DxlInfoBar(activity);
        ordersBar.setTitleName("我的订单");
        ordersBar.setTitleIcon(null);
        ordersBar.setBackground(R.drawable.dxlinfobar_selector);
        ordersBar.showBottomLine();
        ordersBar.setTitleIcon(R.drawable.icon_all_order);
        ordersBar.showTopline();
        ordersBar.setLayoutParams(gapParam);
        container.addView(ordersBar);

        cashBackBar = new DxlInfoBar(activity);
        cashBackBar.setTitleName("我的喜金");
        cashBackBar.setTitleIcon(null);
        cashBackBar.setBackground(R.drawable.dxlinfobar_selector);
        cashBackBar.showBottomLine();
        cashBackBar.setTitleIcon(R.drawable.icon_cash_back);
        cashBackBar.setLayoutParams(p);
        container.addView(cashBackBar);

        // 未加入布局
        followedPostsBar = new DxlInfoBar(activity);
        followedPostsBar.setTitleName("关注的帖子");
        followedPostsBar.setTitleIcon(null);
        followedPostsBar.setBackground(R.drawable.dxlinfobar_selector);
        followedPostsBar.showTopline();
        followedPostsBar.showDivider();
        followedPostsBar.setTitleIcon(R.drawable.icon_tiezi);
        followedPostsBar.setLayoutParams(gapParam);

        // 未加入布局
        weddingStoryBar = new DxlInfoBar(activity);
        weddingStoryBar.setTitleName("结婚故事");
        weddingStoryBar.setTitleIcon(null);
        weddingStoryBar.setBackground(R.drawable.dxlinfobar_selector);
        weddingStoryBar.showBottomLine();
        weddingStoryBar.setLayoutParams(p);
        weddingStoryBar.setTitleIcon(R.drawable.icon_card);

        weddingProductBar = new DxlInfoBar(activity);
        weddingProductBar.setTitleName("我的婚品");
        weddingProductBar.setTitleIcon(R.drawable.icon_fav_product);
        weddingProductBar.setBackground(R.drawable.dxlinfobar_selector);
        weddingProductBar.showBottomLine();
        weddingProductBar.setLayoutParams(p);
        container.addView(weddingProductBar);

        onLayoutReady();

        happinessQuotaBar = new DxlInfoBar(activity);
        happinessQuotaBar.setTitleName("我的幸福额度");
        happinessQuotaBar.setTitleIcon(R.drawable.app_mine_icon_xingfuedu);
        happinessQuotaBar.setBackground(R.drawable.dxlinfobar_selector);
        happinessQuotaBar.showBottomLine();
        happinessQuotaBar.setLayoutParams(p);
        container.addView(happinessQuotaBar);

        merchantJoinBar = new DxlInfoBar(activity);
        merchantJoinBar.setTitleName("商家加盟");
        merchantJoinBar.setTitleIcon(null);
        merchantJoinBar.setBackground(R.drawable.dxlinfobar_selector);
        merchantJoinBar.showTopline();
        merchantJoinBar.showBottomLine();
        merchantJoinBar.setLayoutParams(gapParam);
        merchantJoinBar.setTitleIcon(R.drawable.icon_business_join);
        container.addView(merchantJoinBar);
        // merchantJoinBar and ceoMailBar get the shared listener here; bindClicks does not touch
        // them.
        merchantJoinBar.setOnClickListener(clickListener);

        ceoMailBar = new DxlInfoBar(activity);
        ceoMailBar.setTitleName("CEO信箱");
        ceoMailBar.setTitleIcon(null);
        ceoMailBar.setBackground(R.drawable.dxlinfobar_selector);
        ceoMailBar.showBottomLine();
        ceoMailBar.setLayoutParams(p);
        ceoMailBar.setTitleIcon(R.drawable.icon_recommend);
        container.addView(ceoMailBar);
        ceoMailBar.setOnClickListener(clickListener);

        settingsBar = new DxlInfoBar(activity);
        settingsBar.setTitleName("设置");
        settingsBar.setTitleIcon(null);
        settingsBar.setBackground(R.drawable.dxlinfobar_selector);
        settingsBar.showTopline();
        settingsBar.setTitleIcon(R.drawable.icon_setting);
        settingsBar.showBottomLine();
        settingsBar.setLayoutParams(gapParam);
        container.addView(settingsBar);
    }

    public final void loadStats() {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        // The config forces a network request on every call.
        requestConfig.enableForceNetwork();
        requestConfig.build();
        // This local is a request object, separate from the stats field.
        PasswordRequest stats = new PasswordRequest(requestConfig);
        stats.fetchMoreUserInfo(new ReloadBusinessHandler2(MyFragment.this, this));
    }

    public final void refreshMessageIcon() {
        if (msgCenterButton != null) {
            // The no-message icon shows only when both flags are exactly "F"; any other value
            // counts as new messages. Both settings must be non-null, since equals is called on
            // them.
            if (DatabaseManager.getInstance().getSetting("msg_announce_new_flag").equals("F") && DatabaseManager.getInstance().getSetting("msg_message_new_flag").equals("F")) {
                // 无新消息
                msgCenterButton.setImageResource(R.drawable.app_titlebar_icon_nomessage);
                // When HomeFragment holds a remote icon URL, the loader replaces the local
                // drawable just set.
                if (!TextUtils.isEmpty(HomeFragment.topIconUrl1)) {
                    ImageLoader.getInstance().displayImage(HomeFragment.topIconUrl1, msgCenterButton);
                }
            } else {
                // 有新消息
                msgCenterButton.setImageResource(R.drawable.app_titlebar_icon_message);
                if (!TextUtils.isEmpty(HomeFragment.topIconUrl2)) {
                    ImageLoader.getInstance().displayImage(HomeFragment.topIconUrl2, msgCenterButton);
                }
            }
        }
    }

    public final void onLayoutReady() {
    }

    public final void updateCounts() {
        // The order count is shown when getRealName parses to 0 or more. For example, "12" gives
        // "12\n我的预约单", with the text_18_ffffff span over characters 0 to 2.
        if (stats != null && NumberUtils.toInt(stats.getRealName()) >= 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(stats.getRealName().trim());
            builder.append("\n");
            builder.append("我的预约单");
            SpannableString orderString = new SpannableString(builder.toString());
            orderString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, stats.getRealName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderCountText.setText(orderString);
        } else {
            // Fallback text whose span from 0 to 1 styles just the single "0".
            SpannableString orderString = new SpannableString("0\n我的预约单");
            orderString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderCountText.setText(orderString);
        }

        // The pay count comes from getAddress, favourites from getBalance and cards from getEmail.
        // Each is trimmed and shown unless it equals "0".
        if (stats != null && !"0".equals(stats.getAddress().trim())) {
            StringBuilder builder = new StringBuilder();
            builder.append(stats.getAddress().trim());
            builder.append("\n");
            builder.append("我的支付单");
            SpannableString payString = new SpannableString(builder.toString());
            payString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, stats.getAddress().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            payCountText.setText(payString);
        } else {
            SpannableString payString = new SpannableString("0\n我的支付单");
            payString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            payCountText.setText(payString);
        }

        if (stats != null && !"0".equals(stats.getBalance().trim())) {
            StringBuilder builder = new StringBuilder();
            builder.append(stats.getBalance().trim());
            builder.append("\n");
            builder.append("收藏商家");
            SpannableString favString = new SpannableString(builder.toString());
            favString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, stats.getBalance().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            favCountText.setText(favString);
        } else {
            SpannableString favString = new SpannableString("0\n收藏商家");
            favString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            favCountText.setText(favString);
        }

        if (stats != null && !"0".equals(stats.getEmail().trim())) {
            StringBuilder builder = new StringBuilder();
            builder.append(stats.getEmail().trim());
            builder.append("\n");
            builder.append("卡券包");
            SpannableString cardString = new SpannableString(builder.toString());
            cardString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, stats.getEmail().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardCountText.setText(cardString);
        } else {
            SpannableString cardString = new SpannableString("0\n卡券包");
            cardString.setSpan(new TextAppearanceSpan(activity, R.style.text_18_ffffff), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardCountText.setText(cardString);

        }

        // The new label is only ever set here, never cleared. It needs a logged-in stats object
        // and an already built cashBackBar.
        if (stats != null && stats.isLoggedIn() && cashBackBar != null) {
            cashBackBar.setNewLabelBg(R.drawable.icon_new);
        }

        // Every counts update also refreshes the nickname and avatar.
        updateProfile();
    }

    /**
     * This must run after the header views are found and buildMenu has run, since every target
     * here must be non-null.
     */
    public final void bindClicks() {
        cashBackBar.setOnClickListener(clickListener);
        ordersBar.setOnClickListener(clickListener);
        followedPostsBar.setOnClickListener(clickListener);
        weddingStoryBar.setOnClickListener(clickListener);
        settingsBar.setOnClickListener(clickListener);
        nicknameText.setOnClickListener(clickListener);
        enterArrow.setOnClickListener(clickListener);
        favCountText.setOnClickListener(clickListener);
        payCountText.setOnClickListener(clickListener);
        cardCountText.setOnClickListener(clickListener);
        orderCountText.setOnClickListener(clickListener);
        weddingProductBar.setOnClickListener(clickListener);
        happinessQuotaBar.setOnClickListener(clickListener);
        msgCenterButton.setOnClickListener(clickListener);
        // These registrations are paired with the unregister calls in onDestroy.
        EventBus.get("exit_home_tab").register(exitHomeListener);
        EventBus.get("refresh_MyFragment").register(refreshListener);
    }
}
