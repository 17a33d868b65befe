/*
 * Shows a magazine as swipeable pages after loading its detail by the "mid" extra, with the
 * loading layout covering the screen meanwhile. setupPager installs an adapter whose position 0 is
 * a cover and whose later positions map one-to-one to the magazine's pages. Favourite and detail
 * buttons on each page go to listener objects, and updateFavorView redraws a page's count and
 * icon. share() needs a loaded magazine and sends the cover image from the drawing cache, if the
 * cover has been built. A product-refresh listener is registered on the event bus in initView and
 * unregistered in onDestroy.
 */
package com.torvara.android.view.discovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.discovery.Magzine;
import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.CollectLoginCallback;
import unnamed.CommentRequest;
import unnamed.DetailClickListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FavorClickListener;
import unnamed.MagazineDetailHandler;
import unnamed.MagazinePageListener;
import unnamed.MagazineShareListener2;
import unnamed.ProductRefreshHandler;
import unnamed.RequestOptions;
import unnamed.ShareManager;
import unnamed.TitleViewListener2;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class MagzineDetailActivity extends BaseActivity{
    public TextView pageIndexView;
    public TextView pageTotalView;
    public Button detailButton;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;

    public String magzineId;
    public Magzine magzine;
    //分享的時候截圖的那個view
    public ImageView shareImageView;
    /**
     * This is the 1-based index last passed to updatePageIndex, where the cover counts as page 1.
     */
    public int currentPage;

    /**
     * The field keeps one instance, so onDestroy unregisters exactly what initView registered.
     */
    public EventListener productRefreshListener = new ProductRefreshHandler(this);

    // Static accessors to this activity's state
    public static PagerAdapter getPagerAdapter(MagzineDetailActivity activity) {
        return activity.pagerAdapter;
    }

    public static String getMagzineId(MagzineDetailActivity activity) {
        return activity.magzineId;
    }

    public static ViewPager getViewPager(MagzineDetailActivity activity) {
        return activity.viewPager;
    }

    public static Magzine getMagzine(MagzineDetailActivity activity) {
        return activity.magzine;
    }

    public static void doSetupPager(MagzineDetailActivity activity) {
        activity.setupPager();
    }

    public static DxlLoadingLayout getLoadingLayout(MagzineDetailActivity activity) {
        return activity.loadingLayout;
    }

    public static ImageView getShareImageView(MagzineDetailActivity activity) {
        return activity.shareImageView;
    }

    public static int getCurrentPage(MagzineDetailActivity activity) {
        return activity.currentPage;
    }

    public static void doUpdateFavorView(MagzineDetailActivity activity, MagzinePage page, ImageView favorView, TextView favorsView) {
        activity.updateFavorView(page, favorView, favorsView);
    }

    /**
     * This returns the display options shared through the BaseActivity static field.
     */
    public static DisplayImageOptions getDefaultImageOptions() {
        return BaseActivity.options;
    }

    /**
     * The magazine is returned after it is assigned, so the call can be used as an expression.
     */
    public static Magzine setMagzine(MagzineDetailActivity activity, Magzine magzine) {
        activity.magzine = magzine;
        return magzine;
    }

    public static ImageView setShareImageView(MagzineDetailActivity activity, ImageView shareImageView) {
        activity.shareImageView = shareImageView;
        return shareImageView;
    }

    public static void doOpenProductDetail(MagzineDetailActivity activity, String productId) {
        activity.openProductDetail(productId);
    }

    @Override
    public Object initAnalyticsScreenName() {
    	return new StatModel(TrackingPage.P_Faxian_Magazine_Detail);
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.magzine_detail_activity);

        // loadMagzine uses this id, so it must be read before the request is made.
        magzineId = getIntent().getStringExtra("mid");
        detailButton = (Button)findViewById(R.id.btn_page_detail);
        pageIndexView = (TextView)findViewById(R.id.tv_page_index);
        pageTotalView = (TextView)findViewById(R.id.tv_page_index_total);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        titleView = (DxlTitleView)findViewById(R.id.titleview);
        
        viewPager = (ViewPager)findViewById(R.id.viewpager_magzine);
        viewPager.setOnPageChangeListener(new MagazinePageListener(this));
        
        titleView.setOnTitleClickListener(new TitleViewListener2(this));
        
        loadMagzine();

        // Registration comes after the load request is sent. It is paired with the unregister in
        // onDestroy.
        EventBus.get("discovery_refresh_product").register(productRefreshListener);
    }

    /**
     * Each call builds a fresh adapter. The index display starts at page 1 out of the adapter
     * count, so a magazine with 5 pages shows 1 of 6.
     */
    public final void setupPager() {
        pagerAdapter = new MagzinePagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        updatePageIndex(1, pagerAdapter.getCount());
    }

    /**
     * Position 0 is the cover, and position n for n > 0 shows pages.get(n - 1).
     */
    public class MagzinePagerAdapter extends PagerAdapter {
    	
        @Override
        public int getCount() {
            // A missing magazine or page list gives zero positions, so the pager stays empty
            // instead of failing.
            if (magzine == null || magzine.getPages() == null) return 0;
            return 1 + magzine.getPages().size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page's key object is its root view, so identity comparison is enough.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View root;
            if (position == 0) {
                root = LayoutInflater.from(MagzineDetailActivity.this).inflate(R.layout.item_magzine_page_cover, null);
                TextView descriptionView = (TextView)root.findViewById(R.id.cover_description);
                ImageView coverPhoto = (ImageView)root.findViewById(R.id.iv_cover_photo);
                // The share image is set only when the cover page is instantiated. Until then
                // share() sends no image.
                shareImageView = coverPhoto;
                TextView titleView = (TextView)root.findViewById(R.id.cover_title);
                descriptionView.setText(magzine.getRecommend());
                titleView.setText(magzine.getName());
                ImageLoader.getInstance().displayImage(magzine.getCoverPath(), coverPhoto, getDefaultImageOptions());
                // The position is stored in the tag on both branches.
                root.setTag(position);
            } else {
                root = LayoutInflater.from(MagzineDetailActivity.this).inflate(R.layout.item_magzine_page, null);
                // The position is shifted by one because the cover takes position 0.
                final MagzinePage page = magzine.getPages().get(position - 1);
                TextView desciptionView = (TextView)root.findViewById(R.id.magzine_page_desciption);
                TextView favorsView = (TextView)root.findViewById(R.id.tv_favor);
                DxlImageLayout coverImageView = (DxlImageLayout) root.findViewById(R.id.iv_page_photo);
                LinearLayout favorLayout = (LinearLayout) root.findViewById(R.id.rl_favor);
                final ImageView favorView = (ImageView)root.findViewById(R.id.iv_favor);
                Button detailButton = (Button)root.findViewById(R.id.btn_page_detail);
                
                desciptionView.setText(page.getName());
                favorsView.setText(page.getCollectionCount() + "");
                // The icon rule here matches updateFavorView, so a later refresh draws the same
                // icon for the same collect state.
                favorView.setImageResource(page.isCollect() ? R.drawable.icon_magazine_fav : R.drawable.icon_magazine_unfav);
                coverImageView.displayImage(page.getCoverPath());
                
                // Inside the adapter, "this" is the adapter instance. The listener also holds this
                // page's views so it can update them after a toggle.
                favorLayout.setOnClickListener(new FavorClickListener(this, page, favorView, favorsView));
                detailButton.setOnClickListener(new DetailClickListener(this, page));
                root.setTag(position);
            }
            
            ((ViewPager) container).addView(root);
            return root;
        }
    }

    public void share() {
        // Without a loaded magazine there is nothing to share, so no sheet is shown.
        if (magzine == null) return;
        String url = magzine.getWap_url();
        String title = "示例应用—" + magzine.getName();
        Bitmap bitmap = null;
        if (shareImageView != null) {
            // The drawing cache must be enabled before it is read. The bitmap can still be null if
            // the view has not been drawn.
            shareImageView.setDrawingCacheEnabled(true);
            bitmap = shareImageView.getDrawingCache();
        }
        String msg = magzine.getRecommend();
        ShareManager.getInstance().showWeChatShareSheet(this, new MagazineShareListener2(this, bitmap,
                title, msg, url));
    }

    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;

    public void loadMagzine() {
        RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
        // The loading layout is attached so that it covers the screen until the detail response
        // arrives.
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();
        CommentRequest request = new CommentRequest(config);
        request.loadDetailByMid(new MagazineDetailHandler(this, this), magzineId);
    }

    @Override
    public void onDestroy() {
        EventBus.get("discovery_refresh_product").unregister(productRefreshListener);
        super.onDestroy();
    }

    public final void updateFavorView(MagzinePage page, ImageView favorView, TextView favorsView) {
        // This mirrors the bind in instantiateItem, so a page can be redrawn in place after its
        // collect state changes.
        favorsView.setText("" + page.getCollectionCount());
        favorView.setImageResource(page.isCollect() ? R.drawable.icon_magazine_fav : R.drawable.icon_magazine_unfav);
    }

    public final void openProductDetail(String productId) {
        Intent intent = new Intent(this, DiscoveryProductDetailActivity.class);
        // With SINGLE_TOP, an instance of the detail activity already at the top receives the new
        // intent instead of opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("product_id", productId);
        jumpActivity(intent);
    }

    /**
     * The stored index and the visible text are always updated together.
     */
    public void updatePageIndex(int currentPage, int total) {
        this.currentPage = currentPage;
        pageIndexView.setText("" + currentPage);
        pageTotalView.setText("" + total);
    }

    /**
     * Only the page goes to the login callback. The view arguments are not used here.
     */
    public void onCollectClick(final MagzinePage page, ImageView favorView, TextView infavorsView) {
        UserSession.requireLogin(this, new CollectLoginCallback(this, page));
    }

}
