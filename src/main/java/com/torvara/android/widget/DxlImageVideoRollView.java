/*
 * A carousel view that pages through a list of image URLs in a ViewPager, drawing an overlay
 * frame, an indicator strip and a hidden close button above it. initImageRollView is the entry
 * point: it stores the URLs, builds one plain image layout per URL, creates a CirclePageIndicator,
 * picks the zoomable PhotoPagerAdapter or the PlainImagePagerAdapter from the resizable flag,
 * binds the indicator to the pager and may start auto-play. Auto-play runs on a main-looper
 * Handler: autoPlayImages advances one page unless paused or recently moved, then reposts
 * autoPalyRunnable after 3000 ms until shutDown or the next init removes it. The adapters share
 * this view's state: mImageUrls, and paramModelHashMap, which is keyed by URL and marks pages that
 * show the single shared video player or a VR badge.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.RollParamModel;
import com.torvara.android.widget.photoview.HackyViewPager;
import com.torvara.android.widget.photoview.PhotoView;
import com.torvara.android.widget.viewflow.CirclePageIndicator;
import com.torvara.library.videoplay.StandardVideoPlayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Logger2;
import unnamed.DisplayUtils;
import unnamed.ImageUrlUtils;
import unnamed.PlainItemClickListener;
import unnamed.PhotoItemClickListener;
import unnamed.PhotoTapListener;
import unnamed.RollImageLoadListener;
import unnamed.RollTouchListener;
import unnamed.RollViewPageListener;
import unnamed.CloseClickListener5;
import unnamed.AutoPlayRunnable;

public class DxlImageVideoRollView extends RelativeLayout {

    /**
     * Time in milliseconds of the last recorded move; autoPlayImages does not advance while less
     * than 2000 ms have passed since it, and initImageRollView resets it to now.
     */
    public long lastMoveTime = 0;
    public PagerAdapter imagePagerAdapter;
    public ViewPager pager;
    /**
     * Both adapters read this field on each call, so replacing it changes what later pages show;
     * PhotoPagerAdapter indexes it by position modulo its size.
     */
    public ArrayList<String> mImageUrls;
    /**
     * Chooses the adapter in initImageRollView: true gives PhotoPagerAdapter (zoomable PhotoView
     * pages and video), false gives PlainImagePagerAdapter; the cast-based helpers near the end
     * need it true.
     */
    public boolean resizable;
    public Context context;
    public CirclePageIndicator indicator;
    public LinearLayout mPointsLayout;
    public ViewPager.OnPageChangeListener mOnPagerChangeListener;
    public FrameLayout mBackgroundFrameLayout;
    public ImageView mCloseView;
    public RollCloseListener mOnCloseListener;
    public ImageClickListener mOnImageRollViewClickListener;
    public int currentPage = 0;
    public boolean pauseAutoPlay = false;
    /**
     * Default for the three-argument initImageRollView overload; only PhotoPagerAdapter reads it,
     * where true makes the page count Integer.MAX_VALUE.
     */
    public boolean isInfinite = true;
    /**
     * One layout per URL, built by initImageView; PlainImagePagerAdapter reuses the entry at the
     * same position, so this list must match mImageUrls in length.
     */
    public ArrayList<DxlImageLayout> imageViews;
    /**
     * A single player shared by every video page, created lazily by PhotoPagerAdapter and moved
     * into whichever page frame is instantiated last.
     */
    public StandardVideoPlayer videoPlayer;
    /**
     * Looked up by the exact URL string of each page; a URL with no entry is shown as a plain
     * zoomable image.
     */
    public HashMap<String, RollParamModel> paramModelHashMap = new HashMap<>();

    public interface RollCloseListener {
        public void onClose();
    }

    public interface ImageClickListener {
        /**
         * @param v        view
         * @param position 点击的image的索引
         */
        void onImageClick(View v, int position);
    }

    /**
     * Field initializers run before the constructor body, so this and the close and touch
     * listeners already exist when setupChildView attaches them; this one is registered on the
     * indicator in initImageRollView.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new RollViewPageListener(this);

    public DxlImageVideoRollView(Context context) {
        this(context, null);
    }

    /**
     * setupChildView works from its argument, and the context field is stored afterwards for
     * initImageRollView, which builds the indicator and adapter from it.
     */
    public DxlImageVideoRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupChildView(context);
        this.context = context;
    }

    public OnClickListener closeBtnOnClickListener = new CloseClickListener5(this);

    /**
     * 初始化子布局
     *
     * @param context
     */
    private void setupChildView(Context context) {
        mImageUrls = new ArrayList<>();
        // Children are added in drawing order: the pager first, then the overlay frame, the
        // indicator strip and the close button, each drawn above the ones before it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // ****************************************************
        // *              轮播图片控制区      ********************
        pager = new HackyViewPager(context);
        LayoutParams pagerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pager.setLayoutParams(pagerParams);
        pager.setOnTouchListener(onTouchListener);
        addView(pager);

        // ****************************************************
        // *              背景遮罩区                **************
        mBackgroundFrameLayout = new FrameLayout(context);
        // Matches the parent's size, so views added through addViewForFrameLayout cover the whole
        // pager.
        addView(mBackgroundFrameLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // ****************************************************
        // *              图片值轮播指标区            **************
        mPointsLayout = new LinearLayout(context);
        mPointsLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams pointsLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pointsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
        pointsLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // Keeps the indicator strip 5 dp from the right edge and 3 dp from the bottom edge.
        pointsLayoutParams.setMargins(0, 0, DisplayUtils.dpToPx(context, 5f),
                DisplayUtils.dpToPx(context, 3f));
        mPointsLayout.setLayoutParams(pointsLayoutParams);
        mPointsLayout.setGravity(Gravity.CENTER);
        addView(mPointsLayout);

        // ****************************************************
        // *              关闭按钮区                **************
        mCloseView = new ImageView(context);
        mCloseView.setImageResource(R.drawable.ad_close);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        closeParams.addRule(CENTER_VERTICAL);
        mCloseView.setLayoutParams(closeParams);
        // This right padding is 10 raw pixels, not dp, unlike the margins above.
        mCloseView.setPadding(0, 0, 10, 0);
        addView(mCloseView);
        // Hidden until showCloseView is called; GONE also keeps it from taking part in layout.
        mCloseView.setVisibility(View.GONE);
        mCloseView.setOnClickListener(closeBtnOnClickListener);
        setPadding(0, 0, 0, 0);
    }

    /**
     * Hides or shows the whole strip, whatever it holds (the indicator or the buttons from
     * notifyDataSetChanged), while showPageIndicator only makes the indicator INVISIBLE and keeps
     * its space.
     */
    public void showIndicator(boolean show) {
        if (show) {
            mPointsLayout.setVisibility(View.VISIBLE);
        } else {
            mPointsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 1对多视图的框架布局的添加方法
     *
     * @param view
     * @param layoutParams
     */
    public void addViewForFrameLayout(View view, FrameLayout.LayoutParams layoutParams) {
        mBackgroundFrameLayout.addView(view, layoutParams);
    }

    /**
     * Only stored in the field; the listener that initImageRollView registers on the indicator is
     * onPageChangeListener.
     */
    public void addOnPageChangListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPagerChangeListener = onPageChangeListener;
    }

    /**
     * 展示关闭按钮
     */
    public void showCloseView() {
        mCloseView.setVisibility(View.VISIBLE);
    }

    public final void autoPlayImages() {
        // Example: right after initImageRollView sets lastMoveTime, the first call sees 0 ms
        // elapsed and does not advance, so the first page change comes with the next run, 3000 ms
        // later.
        if (!pauseAutoPlay && System.currentTimeMillis() - lastMoveTime > 2000) {
            showNext();
        }
        // The repost happens even while paused, so the loop keeps ticking; removeCallbacks in
        // shutDown or initImageRollView clears every pending post of this runnable.
        handler.postDelayed(autoPalyRunnable, 3000); // 3秒轮播一次图片
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        public final DxlImageVideoRollView rollView = DxlImageVideoRollView.this;
        public Context context;
        public boolean infinite;
        public PhotoView currentPhotoView;
        /**
         * Used here only for the video cover image; RGB_565 stores 2 bytes per pixel against 4 for
         * ARGB_8888, and one placeholder stands for loading, an empty URI and failure.
         */
        public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_m) // 加载中图
                .showImageForEmptyUri(R.drawable.image_load_m) // 无数据图
                .showImageOnFail(R.drawable.image_load_m) // 加载失败图
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        public PhotoPagerAdapter(Context context, boolean inifinte) {
            this.context = context;
            this.infinite = inifinte;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so comparing the two is enough to
            // match a page to its key.
            return view.equals(object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            if (container instanceof ViewPager) {
                ViewPager pager = (ViewPager) container;
                pager.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            // Example with 3 URLs in infinite mode: position 7 shows mImageUrls.get(7 % 3), which
            // is index 1, and showPrev from item 0 jumps to Integer.MAX_VALUE - 1.
            if (infinite) {
                return Integer.MAX_VALUE;
            }
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout frameLayout = new FrameLayout(context);
            String url = "";
            // With an empty list the URL stays empty, and that empty string is used as the map key
            // and the image address.
            if (mImageUrls.size() > 0) {
                url = mImageUrls.get(position % mImageUrls.size());
            }
            RollParamModel paramModel = paramModelHashMap.get(url);
            // A model marked "true" for video but with an empty video URL falls into this branch
            // and leaves the page frame empty.
            if (paramModel != null && "true".equals(paramModel.getHasVideo())) {
                //有视频
                if (!TextUtils.isEmpty(paramModel.getVideoUrl())) {
                    // The player height is two thirds of the screen width, e.g. 1080 px wide gives
                    // 720 px.
                    final int videoLHeight = DisplayUtils.getScreenWidth() * 2 / 3;
                    // The player, its cover and setUp are made only on first use, so later video
                    // pages show the video and cover of the first model that created it.
                    if (videoPlayer == null) {
                        videoPlayer = new StandardVideoPlayer(context);
                        videoPlayer.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, videoLHeight));
                        ImageView coverImageView = videoPlayer.getCoverImageView();
                        coverImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoLHeight));
                        ImageLoader.getInstance().displayImage(paramModel.getVideoFaceImg(), coverImageView, displayOptions);
                        videoPlayer.setUp(paramModel.getVideoUrl(), 0, "");
                    }

                    // A view can have only one parent, and adding it to a second one throws
                    // IllegalStateException; removeAllViews empties the frame that held it before,
                    // not only the player.
                    if (videoPlayer.getParent() != null && videoPlayer.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) videoPlayer.getParent();
                        parent.removeAllViews();
                    }
                    // Pushes the player 140 dp down inside its page frame.
                    frameLayout.setPadding(0, DisplayUtils.dpToPx(context, 140f), 0, 0);
                    frameLayout.addView(videoPlayer);
                }

            } else {
                PhotoView photoView = new PhotoView(context);
                DxlImageLayout layout = new DxlImageLayout(context, photoView);
                layout.setLoadStyle(DxlImageLayout.LoadStyle.BIG);
                layout.setLoadingBackground(null);
                // The tag is the raw adapter position, which in infinite mode can be far larger
                // than the URL count.
                layout.setTag(position);
                if (mOnImageRollViewClickListener != null) {
                    layout.setOnClickListener(clickListener);
                }
                frameLayout.addView(layout);

                View faceView = new View(context);
                // The VR badge is a 46 dp square centred over the image.
                int faceLayoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
                FrameLayout.LayoutParams faceLaoutparas = new FrameLayout.LayoutParams(faceLayoutWidth, faceLayoutWidth);
                faceLaoutparas.gravity = Gravity.CENTER;
                // With no model, or hasVR not "true", the badge is GONE and carries no background.
                if (paramModel != null && paramModel.getHasVR().equals("true")) {
                    faceView.setVisibility(View.VISIBLE);
                    faceView.setBackgroundResource(paramModel.getDrawableResId());
                } else {
                    faceView.setVisibility(View.GONE);
                    faceView.setBackgroundResource(0);
                }
                frameLayout.addView(faceView, faceLaoutparas);

                photoView.setOnViewTapListener(new PhotoTapListener(this, position));
                // The URL is passed through withImageSuffix with the APP_1200_742 size before
                // loading.
                layout.displayImage(ImageUrlUtils.withImageSuffix(url, ImageUrlUtils.ImageSize2.APP_1200_742));
            }
            ((ViewPager) container).addView(frameLayout);
            return frameLayout;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so new URLs
            // or models take effect on pages already shown.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (container instanceof ViewPager) {
                if (object instanceof FrameLayout) {
                    FrameLayout fl = (FrameLayout) object;
                    View imgLayoutView = fl.getChildAt(0);
                    if (imgLayoutView != null && imgLayoutView instanceof DxlImageLayout) {
                        DxlImageLayout imgLayout = (DxlImageLayout) imgLayoutView;
                        currentPhotoView = (PhotoView) imgLayout.getImageView();
                    }
                }
            }
        }

        public PhotoView getCurrentPhotoView() {
            return currentPhotoView;
        }

        /**
         * Attached only to pages built while mOnImageRollViewClickListener is set; pages built
         * earlier keep no click handler.
         */
        public OnClickListener clickListener = new PhotoItemClickListener(this);
    }

    public ArrayList<String> getImageUrls() {
        return mImageUrls;
    }

    /**
     * Only the reference is replaced; imageViews is rebuilt by initImageView, not here.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        mImageUrls = imageUrls;
    }


    public ViewPager getPager() {
        return pager;
    }

    public PagerAdapter getImagePagerAdapter() {
        return imagePagerAdapter;
    }

    public void setImagePagerAdapter(PagerAdapter imagePagerAdapter) {
        this.imagePagerAdapter = imagePagerAdapter;
    }

    /**
     * Non-looping adapter over the prebuilt imageViews, one page per URL, with no video or badge
     * handling.
     */
    public class PlainImagePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each time a page is instantiated, its prebuilt layout loads its image again.
            DxlImageLayout layout = imageViews.get(position);
            layout.displayImage(ImageUrlUtils.withImageSuffix(mImageUrls.get(position), ImageUrlUtils.ImageSize2.APP_1200_742), new RollImageLoadListener(PlainImagePagerAdapter.this));

            // The same touch listener is set on the pager in setupChildView.
            layout.setOnTouchListener(onTouchListener);
            layout.setLongClickable(true);

            if (mOnImageRollViewClickListener != null) {
                layout.setOnClickListener(itemClickListener);
            }
            ((ViewPager) view).addView(layout);
            return layout;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across save and restore.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        public OnClickListener itemClickListener = new PlainItemClickListener(this);
    }

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread whichever thread
     * starts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoPalyRunnable = new AutoPlayRunnable(this);
    public int lastState = ViewPager.SCROLL_STATE_IDLE;

    public void setResizable(boolean resize) {
        resizable = resize;
    }

    /**
     * The indicator is null until the first initImageRollView, so before that this does nothing.
     */
    public void showPageIndicator(boolean show) {
        if (indicator != null) {
            indicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public StandardVideoPlayer getVideoPlayerView() {
        return videoPlayer;
    }

    public int lastX = 0;
    public OnTouchListener onTouchListener = new RollTouchListener(this);

    /**
     * Replaces any earlier list, creating one ImageView-backed layout per current URL with the
     * given scale type.
     */
    public void initImageView(ImageView.ScaleType scaleType) {
        imageViews = new ArrayList<DxlImageLayout>();
        for (int i = 0; i < mImageUrls.size(); i++) {
            DxlImageLayout layout = new DxlImageLayout(getContext(), new ImageView(getContext()));
            layout.getImageView().setScaleType(scaleType);
            layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            imageViews.add(layout);
        }
    }

    /**
     * 初始化图片轮播
     *
     * @param aryImageUrls
     * @param autoPlay
     */
    public void initImageRollView(ArrayList<String> aryImageUrls,
                                  boolean autoPlay) {
        initImageRollView(aryImageUrls, autoPlay, ImageView.ScaleType.FIT_XY);
    }

    public void initImageRollView(ArrayList<String> aryImageUrls,
                                  boolean autoPlay, ImageView.ScaleType scaleType) {
        initImageRollView(aryImageUrls, autoPlay, resizable, isInfinite, scaleType);
    }

    public void initImageRollView(ArrayList<String> aryImageUrls,
                                  boolean autoPlay, final boolean _resizable, boolean isInfinite, ImageView.ScaleType scaleType) {
        mImageUrls = aryImageUrls;
        initImageView(scaleType);
        // Clears an earlier indicator or button row so repeated calls do not stack indicators.
        mPointsLayout.removeAllViews(); // 先移除所有指示点
        indicator = new CirclePageIndicator(context);
        indicator.setPadding(10, 10, 10, 10);
        indicator.setCentered(true);
        mPointsLayout.addView(indicator);

        // The choice between the zoomable adapter and the plain adapter follows the resizable
        // argument, which is also stored in the resizable field.
        resizable = _resizable;
        imagePagerAdapter = resizable ? new PhotoPagerAdapter(context, isInfinite) : new PlainImagePagerAdapter();
        pager.setAdapter(imagePagerAdapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(onPageChangeListener);

        // Removing pending posts first means a repeated init never leaves two auto-play chains
        // running.
        handler.removeCallbacks(autoPalyRunnable); // 先移除回调
        lastMoveTime = System.currentTimeMillis();
        // Auto-play starts only for more than one URL; otherwise no runnable is posted.
        if (autoPlay && mImageUrls.size() > 1) {
            // 仅在自动播放时且多于1张图片时才执行切换图片动作
            autoPlayImages();
        }
    }

    /**
     * 展示下一个图片
     */
    public void showNext() {
        playImageByItem(pager.getCurrentItem() + 1);
    }

    /**
     * 展示前一个图片
     */
    public void showPrev() {
        playImageByItem(pager.getCurrentItem() - 1);
    }

    /**
     * Example with 4 pages and no looping: showNext from item 3 asks for 4, which is above count -
     * 1, so it jumps to 0, and showPrev from 0 asks for -1 and jumps to 3; both jumps set a 500 ms
     * fade-in on the pager.
     */
    public void playImageByItem(int currentItem) {
        if (currentItem > imagePagerAdapter.getCount() - 1) {
            pager.setCurrentItem(0, true);
            AlphaAnimation anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(500);
            pager.setAnimation(anim);
        } else if (currentItem == -1) {
            pager.setCurrentItem(imagePagerAdapter.getCount() - 1, true);
            AlphaAnimation anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(500);
            pager.setAnimation(anim);
        } else {
            pager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Any failure, such as a PlainImagePagerAdapter failing the cast, no current PhotoView, a null
     * tag or a drawable that is not a BitmapDrawable, is caught and gives null.
     */
    public Bitmap getCurreBitmap() {
        try {
            Drawable drawable = ((PhotoPagerAdapter) imagePagerAdapter).getCurrentPhotoView().getDrawable();
            Logger2.log("roll", ((PhotoPagerAdapter) imagePagerAdapter).getCurrentPhotoView().getTag().toString());
            if (drawable != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 取消轮播刷新
     */
    public void shutDown() {
        if (null != handler) {
            handler.removeCallbacks(autoPalyRunnable);
        }
    }

    /**
     * 设置关闭监听器
     *
     * @param listener
     */
    public void setOnCloseListener(RollCloseListener listener) {
        mOnCloseListener = listener;
    }

    /**
     * 记录轮播组件图片点击动作监听器
     *
     * @param listener
     */
    public void setOnImageRollViewClickListener(ImageClickListener listener) {
        mOnImageRollViewClickListener = listener;
    }

    public void setPager(ViewPager pager) {
        this.pager = pager;
    }

    public void setPauseAutoPlay(boolean pauseAutoPlay) {
        this.pauseAutoPlay = pauseAutoPlay;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public PhotoView getCurrentScalableView() {
        // Only valid when the adapter is PhotoPagerAdapter; with the plain adapter the cast throws
        // ClassCastException.
        return ((PhotoPagerAdapter) imagePagerAdapter).getCurrentPhotoView();
    }

    /**
     * A page counts as scaled when its PhotoView scale is above 1; without resizable mode or a
     * current view the result is false.
     */
    public boolean isCurrentPageScaled() {
        if (resizable) {
            if (((PhotoPagerAdapter) imagePagerAdapter).getCurrentPhotoView() != null)
                return (((PhotoPagerAdapter) imagePagerAdapter)
                        .getCurrentPhotoView().getScale() > 1);
        } else {
            Logger2.log(DxlImageVideoRollView.class.getSimpleName(),
                    "DxlImageRollView is not resizable...");
        }
        return false;
    }

    /**
     * Rebuilds the pages, then replaces the strip's contents, including the CirclePageIndicator,
     * with one 16 by 16 pixel button per URL; the indicator field still points at the removed
     * indicator.
     */
    public void notifyDataSetChanged() {
        imagePagerAdapter.notifyDataSetChanged();
        mPointsLayout.removeAllViews(); // 先移除所有指示点
        for (int i = 0; i < mImageUrls.size(); i++) {
            Button button = new Button(getContext());
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(16,
                    16);
            btnParams.rightMargin = 10;
            btnParams.bottomMargin = 20;
            button.setLayoutParams(btnParams);
            button.setBackgroundResource(R.drawable.bg_imageflow_indicator_selector);
            mPointsLayout.addView(button);
        }
    }

    public boolean isPauseAutoPlay() {
        return pauseAutoPlay;
    }

    public LinearLayout getPointsLayout() {
        return mPointsLayout;
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    public void setInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
    }

    /**
     * Replaces the map reference only; built pages change when recreated, e.g. after
     * notifyDataSetChanged with PhotoPagerAdapter.
     */
    public void setParamModelHashMap(HashMap<String, RollParamModel> paramModelHashMap) {
        this.paramModelHashMap = paramModelHashMap;
    }
}
