/*
 * Hosts the invitation card screen: it shows the card's pages in a swiping pager and routes the
 * bottom buttons to the template, edit-info, music and share screens. initView must run first: it
 * sets the layout, fetches the presenter from ClassRegistry, binds views, builds the pager, then
 * posts ViewPagerReadyTask. The adapter writes into the activity's fragments array, and its page
 * count comes from the activity's pageCount field. The static shouldRefresh flag lets other
 * screens ask for a delayed refresh when this one resumes. Sharing is gated by checkInfoComplete
 * and then goes through ShareManager's share sheet, whose listener calls back into share.
 */
package com.torvara.android.view.invitations;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.more.StatModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.CardPageFragment;
import unnamed.ScalePageTransformer;
import unnamed.CardRequests;
import unnamed.ClassRegistry;
import unnamed.CoverImageListener;
import unnamed.DatabaseManager;
import unnamed.DatabaseUtil;
import unnamed.InvitationDataStore;
import unnamed.InvitationInfoHandler;
import unnamed.InvitationPageChangeListener;
import unnamed.ResumeRefreshTask;
import unnamed.ShareManager;
import unnamed.SplashClickListener;
import unnamed.TouchDispatchListener;
import unnamed.TrackingPage;
import unnamed.ViewPagerReadyTask;
import unnamed.WeddingInvitationShareListener;

public class CreateInvitationCardActivity extends BaseActivity implements
        View.OnClickListener {

    public ViewPager viewPager;
    public TextView picButton;
    public TextView editButton;
    public TextView musicButton;
    public TextView shareButton;
    public TextView pageNumText;
    public InvitationPagerAdapter pagerAdapter;

    public RelativeLayout containerLayout;

    /**
     * Static, so one flag covers every instance. Any code can set it, and the next onResume that
     * sees it true clears it and schedules one refresh.
     */
    public static boolean shouldRefresh = false;
    /**
     * Filled by the adapter's getItem and keyed by page position. The adapter constructor replaces
     * this array, so building a new adapter drops every recorded fragment.
     */
    public SparseArray<CardPageFragment> fragments = null;

    public int readyCount;
    /**
     * Returned as the adapter's count, so the pager shows no pages while it is 0. It is also the
     * denominator of the page label in selectPage.
     */
    public int pageCount;
    public int currentPage = 0;
    public InvitationDataStore presenter;
    /**
     * checkInfoComplete returns false while this is null, so sharing stays blocked until some
     * callback stores a bitmap here.
     */
    public Bitmap cardBitmap;

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_XiTie_HOME);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before bindViews, because bindViews looks up views in it.
        // bindViews must run before setupPager, which uses viewPager and containerLayout.
        setContentView(R.layout.create_invitation_cards_layout);
        // Looked up by the code "52" and cast. A registry entry of another type would throw
        // ClassCastException here.
        presenter = (InvitationDataStore) ClassRegistry.forCode("52");
        bindViews();
        setupPager();
        // Posting to the pager queues ViewPagerReadyTask on the UI thread, so it runs after
        // initView returns and the view hierarchy is attached.
        viewPager.post(new ViewPagerReadyTask(this));
    }

    /**
     * The splash appears only while the stored "wedding_invitaion" setting (key spelled as in the
     * code) is empty. The layout and the first image are made visible, and the click listener gets
     * all four images and the layout to work through.
     */
    public final void showSplash() {
        View layout = findViewById(R.id.createWeddingCardSplashLayout);
        View imageView1 = findViewById(R.id.createWeddingCardSplashImageView_1);
        View imageView2 = findViewById(R.id.createWeddingCardSplashImageView_2);
        View imageView3 = findViewById(R.id.createWeddingCardSplashImageView_3);
        View imageView4 = findViewById(R.id.createWeddingCardSplashImageView_4);
        String brideName = DatabaseManager.getInstance().getSetting("wedding_invitaion");
        if (TextUtils.isEmpty(brideName)) {
            layout.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new SplashClickListener(this, imageView1, imageView2, imageView3, imageView4, layout));
        }
    }

    /**
     * Runs three content checks in order, each showing the same toast and returning false. If all
     * pass, the result depends only on cardBitmap, and a null bitmap returns false with no toast.
     */
    public final boolean checkInfoComplete() {
        InvitationInfo info = presenter.getInvitationInfo();
        if (TextUtils.isEmpty(info.getBride_name())) {
            showToast("信息补充完整即可分享");
            return false;
        }
        // the default placeholder names mean the couple has not filled in their own
        if ("李磊".equals(info.getBride_name()) && "韩梅梅".equals(info.getGroom_name())) {
            showToast("信息补充完整即可分享");
            return false;
        }
        // Any image URL that contains "default" anywhere blocks sharing, for example
        // ".../default_cover.jpg".
        if (info.getImage_url().contains("default")) {
            showToast("信息补充完整即可分享");
            return false;
        }
        return cardBitmap != null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createWeddingCardPic:
                jumpActivity(TemplatesActivity.class);
                break;
            case R.id.createWeddingEdit:
                jumpActivity(EditInvitationInfoActivity.class);
                break;
            case R.id.createWeddingCardMusic:
                jumpActivity(SelectMusicActivity.class);
                break;
            case R.id.createWeddingCardShare:
                // The event is logged before the completeness check, so every tap is counted even
                // when sharing is then blocked.
                AnalyticsHelper.logEvent(this, "喜帖", "WeddingInvitation_Share", "分享");
                if (checkInfoComplete()) {
                    showShareDialog();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            // The flag is cleared before the refresh is posted, so later resumes do nothing until
            // some code sets it again. The refresh runs 1000 ms later.
            shouldRefresh = false;
            viewPager.postDelayed(new ResumeRefreshTask(this), 1000);
        }
    }

    public final void showShareDialog() {
        ShareManager.getInstance().showShareSheetWithLink(this, new WeddingInvitationShareListener(this));
    }

    public final void bindViews() {
        containerLayout = (RelativeLayout) findViewById(R.id.createWeddingCardContainer);
        viewPager = (ViewPager) findViewById(R.id.createWeddingCardViewerPager);
        picButton = ((TextView) findViewById(R.id.createWeddingCardPic));
        editButton = ((TextView) findViewById(R.id.createWeddingEdit));
        musicButton = ((TextView) findViewById(R.id.createWeddingCardMusic));
        shareButton = ((TextView) findViewById(R.id.createWeddingCardShare));
        pageNumText = (TextView) findViewById(R.id.createWeddingCardNum);
        picButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * The config gets the activity (wrapped in ActivityHolder) as its loading listener and is
     * built before CardRequests receives it. InvitationInfoHandler receives the activity in both
     * of its arguments.
     */
    public final void loadData() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingListener(new ActivityHolder(this));
        config.build();

        new CardRequests(config).getCard(new InvitationInfoHandler(this, this));
    }

    public final void setupPager() {
        setSwipeBackEnable(false);
        // Pages sit 20 px apart. With an offscreen limit of 3, up to three pages on each side of
        // the current one are kept alive, so the adapter's getItem is not called again for them
        // while they stay in that range.
        viewPager.setPageMargin(20);
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new InvitationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        // Touches on the surrounding container are handled by TouchDispatchListener, which
        // receives this activity.
        containerLayout.setOnTouchListener(new TouchDispatchListener(this));
        viewPager.setOnPageChangeListener(new InvitationPageChangeListener(this));
    }

    /**
     * Feeds CardPageFragment pages to the pager, and its count follows the activity's pageCount.
     * FragmentStatePagerAdapter calls getItem only for a position that has no live fragment.
     */
    public class InvitationPagerAdapter extends FragmentStatePagerAdapter {

        public InvitationPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<>();
        }

        public void updateSelection(int page) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.keyAt(i) != page) {
                    fragments.valueAt(i);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CardPageFragment getItem(int position) {
            // The only argument is the position, so each fragment works out its page content from
            // that index.
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            CardPageFragment fragment = (CardPageFragment) Fragment.instantiate(CreateInvitationCardActivity.this, CardPageFragment.class.getName(), arguments);
            // put overwrites any earlier fragment stored at the same position, so the array keeps
            // only the most recent one for each page.
            fragments.put(position, fragment);
            return fragment;
        }

        public void refreshWithInfo(InvitationInfo info) {
            for (int i = 0; i < fragments.size(); i++) {
            }
            notifyDataSetChanged();
        }

        public void loadCoverImage(String url) {
            // ImageLoader loads the image asynchronously and reports to CoverImageListener.
            // notifyDataSetChanged therefore runs right away, before the image arrives.
            ImageLoader.getInstance().loadImage(url, options, new CoverImageListener(CreateInvitationCardActivity.this));
            notifyDataSetChanged();
        }

    }


    /**
     * Scrolls with animation and stores the index in CardPageFragment's static lastIndex, which
     * all its instances share. It then updates the label: position 2 with pageCount 5 gives "3/5".
     */
    public final void selectPage(int position) {
        viewPager.setCurrentItem(position, true);
        CardPageFragment.lastIndex = position;
        pagerAdapter.updateSelection(position);
        pageNumText.setText((position + 1) + "/" + pageCount);
    }

    /**
     * The position argument picks the channel: 0 Sina, 1 WeChat chat, 2 WeChat timeline, 3 SMS, 4
     * clipboard, 5 QQ. Any other value does nothing. SMS and clipboard skip the isNetworkConnected
     * check.
     */
    public final void share(int position, final Bitmap bitmap, String brideName, String time, String coverUrl, String shareUrl) {
        switch (position) {
            case 0:
                if (DatabaseUtil.isNetworkConnected()) {
                    // The Sina text is time followed directly by shareUrl, with no separator. The
                    // SMS body at case 3 is built the same way.
                    ShareManager.getInstance().shareBitmapToSina(this, bitmap, time + shareUrl);
                } else {
                    showToast(getString(R.string.network_no_connect_text));
                }
                break;
            case 1:
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareToWeChat(this, bitmap, brideName, time, shareUrl, false);
                } else {
                    showToast(getString(R.string.network_no_connect_text));
                }
                break;
            case 2:
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareToWeChat(this, bitmap, brideName, time, shareUrl, true);
                } else {
                    showToast(R.string.network_no_connect_text);
                }
                break;
            case 3:
                ShareManager.getInstance().sendSms(this, "", time + shareUrl);
                break;
            case 4:
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only the link goes to the clipboard, under the clip label "shareTxt".
                android.content.ClipData clip = ClipData.newPlainText("shareTxt", shareUrl);
                cmb.setPrimaryClip(clip);
                showToast("链接复制成功！");
                break;
            case 5:
                // The QQ call takes a list, so the single cover URL is wrapped in one. The list is
                // built before the network check.
                ArrayList<String> coverUrls = new ArrayList<>();
                coverUrls.add(coverUrl);
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareImagesToQq(this, "我们结婚啦", time, shareUrl, coverUrls);
                } else {
                    showToast(getString(R.string.network_no_connect_text));
                }
                break;
        }
    }

}
