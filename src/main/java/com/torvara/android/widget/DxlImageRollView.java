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
import android.util.AttributeSet;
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
import com.torvara.android.widget.photoview.HackyViewPager;
import com.torvara.android.widget.photoview.PhotoView;
import com.torvara.android.widget.viewflow.CirclePageIndicator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AutoPlayRunnable;
import unnamed.CloseClickListener;
import unnamed.DisplayUtils;
import unnamed.ImageRollClickListener2;
import unnamed.ImageRollLoadingListener;
import unnamed.ImageRollPageChangeListener;
import unnamed.ImageRollTouchListener;
import unnamed.Logger;
import unnamed.ImageRollClickListener3;
import unnamed.ImageRollPhotoTapListener;
import unnamed.AdAdapter;

/**
 * @description 图片轮播组件
 */
public class DxlImageRollView extends RelativeLayout {

    /**
     * The interface On close listener.
     */
    public interface OnCloseListener {
		/**
		 * On close.
		 */
		void onClose();
	}

    /**
     * The interface On image click listener.
     */
    public interface OnImageClickListener {
		/**
		 * On item click.
		 *
		 * @param view
		 *            the view
		 * @param position
		 *            the position
		 */
		void onItemClick(View view, int position);
	}

    public Context context;
	public ArrayList<DxlImageLayout> imageViews;

    public PagerAdapter imagePagerAdapter;

    /**
     * The M close view.
     */
    public ImageView mCloseView;
	/**
	 * The M image urls.
	 */
	public ArrayList<String> mImageUrls;
	/**
	 * The M on close listener.
	 */
	public OnCloseListener mOnCloseListener;
	/**
	 * The M on image roll view click listener.
	 */
	public OnImageClickListener mOnImageRollViewClickListener;
	/**
	 * The M on pager change listener.
	 */
	public ViewPager.OnPageChangeListener mOnPagerChangeListener;

    public FrameLayout mBackgroundFrameLayout;

    public LinearLayout mPointsLayout;

    public long lastMoveTime = 0;

    public CirclePageIndicator indicator;
	public ViewPager pager;
	public int currentPage = 0;
	public boolean pauseAutoPlay = false;
	public boolean isInfinite = true;
	public ViewPager.OnPageChangeListener onPageChangeListener = new ImageRollPageChangeListener(this);
	public OnClickListener closeBtnOnClickListener = new CloseClickListener(this);
	public Handler handler = new Handler(Looper.getMainLooper());
	public Runnable autoPalyRunnable = new AutoPlayRunnable(this);

    public int lastState = ViewPager.SCROLL_STATE_IDLE;
	public int lastX = 0;

	public OnTouchListener onTouchListener = new ImageRollTouchListener(this);

	/**
	 * The Resizable.
	 */
	public boolean resizable;

	/**
	 * Instantiates a new Image roll view.
	 *
	 * @param context
	 *            the context
	 */
	public DxlImageRollView(Context context) {
		this(context, null);
	}

    /**
     * Auto play images.
     */
    public final void autoPlayImages() {
		if (!pauseAutoPlay && System.currentTimeMillis() - lastMoveTime > 2000) {
			showNext();
		}
		handler.postDelayed(autoPalyRunnable, 3000);
	}

    /**
     * Setup child view.
     *
     * @param context
     *            the context
     */
    private void setupChildView(Context context) {
		// Starts empty so getCount and notifyDataSetChanged work before initImageRollView supplies
		// URLs.
		mImageUrls = new ArrayList<String>();

		this.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

        pager = new HackyViewPager(context);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pager.setLayoutParams(params);
		pager.setOnTouchListener(onTouchListener);
		addView(pager);
		mBackgroundFrameLayout = new FrameLayout(context);
		addView(mBackgroundFrameLayout, new LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		mPointsLayout = new LinearLayout(context);
		mPointsLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams pointsLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pointsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		pointsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		pointsLayoutParams
				.setMargins(0, 0, DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 3));
		mPointsLayout.setLayoutParams(pointsLayoutParams);
		mPointsLayout.setGravity(Gravity.CENTER);
		addView(mPointsLayout);

		mCloseView = new ImageView(context);
		mCloseView.setImageResource(R.drawable.ad_close);
		LayoutParams closeViewParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		closeViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mCloseView.setLayoutParams(closeViewParams);
		mCloseView.setPadding(0, 0, 10, 0);
		addView(mCloseView);

		mCloseView.setVisibility(View.GONE);
		mCloseView.setOnClickListener(closeBtnOnClickListener);

		// Cleared so the pager and overlays start at the very edges of the view.
		this.setPadding(0, 0, 0, 0);

	}

    /**
     * Add on page chang listener.
     *
     * @param listener
     *            the listener
     */
    public void addOnPageChangListener(ViewPager.OnPageChangeListener listener) {
        this.mOnPagerChangeListener = listener;
	}

    /** The ad groups this view has shown, by ad slot id, and the slot it shows now. */
    public Map<String, AdAdapter> adCacheList = new HashMap<String, AdAdapter>();
    public String adEntryId;

    public Map<String, AdAdapter> getAdCahcheList() {
        return adCacheList;
    }

    public String getAdEntryId() {
        return adEntryId;
    }

    public void putAdCache(String adId, AdAdapter ads) {
        adCacheList.put(adId, ads);
        adEntryId = adId;
    }

    /**
     * Add view for frame layout.
     *
     * @param child
     *            the child
     * @param params
     *            the params
     */
    public void addViewForFrameLayout(View child, FrameLayout.LayoutParams params) {
		mBackgroundFrameLayout.addView(child, params);
	}

    /**
     * Gets curre bitmap.
     *
     * @return the curre bitmap
     */
    public Bitmap getCurreBitmap() {
		// Any failure, such as a non-PhotoPagerAdapter adapter, no primary item yet, a null tag,
		// or a non-bitmap drawable, is swallowed and yields null.
		try {
			Drawable drawable = ((PhotoPagerAdapter) imagePagerAdapter)
					.getPhotoView().getDrawable();
			Logger.log("roll", ((PhotoPagerAdapter) imagePagerAdapter)
					.getPhotoView().getTag().toString());

			if (drawable != null) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

				return bitmap;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

    /**
     * Gets current item.
     *
     * @return the current item
     */
    public int getCurrentItem() {
		return pager.getCurrentItem();
	}

    /**
     * Gets current scalable view.
     *
     * @return the current scalable view
     */
    public PhotoView getCurrentScalableView() {
		return ((PhotoPagerAdapter) imagePagerAdapter).getPhotoView();
	}

    /**
     * Gets image pager adapter.
     *
     * @return the image pager adapter
     */
    public PagerAdapter getImagePagerAdapter() {
		return imagePagerAdapter;
	}

    /**
     * Gets image urls.
     *
     * @return the image urls
     */
    public ArrayList<String> getImageUrls() {
        return mImageUrls;
    }

    /**
     * Gets pager.
     *
     * @return the pager
     */
    public ViewPager getPager() {
        return pager;
    }

    /**
     * Gets points layout.
     *
     * @return the points layout
     */
    public LinearLayout getPointsLayout() {
        return mPointsLayout;
    }

    /**
     * 初始化图片轮播.
     *
     * @param urls
     *            the urls
     * @param autoPlay
     *            the auto play
     */
    public void initImageRollView(ArrayList<String> urls, boolean autoPlay) {
		initImageRollView(urls, autoPlay, ImageView.ScaleType.FIT_XY);
	}

    /**
     * Init image view.
     *
     * @param type
     *            the type
     */
    public void initImageView(ImageView.ScaleType type) {
        imageViews = new ArrayList<DxlImageLayout>();
		for (int i = 0; i < mImageUrls.size(); i++) {
			DxlImageLayout il = new DxlImageLayout(this.getContext(),
					new ImageView(getContext()));
			il.getImageView().setScaleType(type);
			il.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			imageViews.add(il);
		}
    }

    /**
     * Is current page scaled boolean.
     *
     * @return the boolean
     */
    public boolean isCurrentPageScaled() {
		if (resizable) {
			if (((PhotoPagerAdapter) imagePagerAdapter).getPhotoView() == null) {
				return false;
			} else {
				return ((PhotoPagerAdapter) imagePagerAdapter).getPhotoView()
						.getScale() > 1.0;
			}

		} else {
			Logger.log(DxlImageRollView.class.getSimpleName(),
					"DxlImageRollView is not resizable...");
			return false;
		}
	}

    /**
     * Is infinite boolean.
     *
     * @return the boolean
     */
    public boolean isInfinite() {
		return isInfinite;
	}

    /**
     * Is pause auto play boolean.
     *
     * @return the boolean
     */
    public boolean isPauseAutoPlay() {
		return pauseAutoPlay;
	}

    /**
     * Notify data set changed.
     */
    public void notifyDataSetChanged() {
		imagePagerAdapter.notifyDataSetChanged();

		mPointsLayout.removeAllViews();

		for (int i = 0; i < mImageUrls.size(); i++) {
			Button ib = new Button(this.getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
			params.rightMargin = 10;
			params.bottomMargin = 20;
			ib.setLayoutParams(params);
			ib.setBackgroundResource(R.drawable.bg_imageflow_indicator_selector);
			mPointsLayout.addView(ib);
		}
	}

    /**
     *  指针跳转到指定图片。
     *
     * @param item
     *            图片的位置
     */
	public void playImageByItem(int item) {
		if (item > imagePagerAdapter.getCount() - 1) { // 播放第一张
			pager.setCurrentItem(0, true);
			AlphaAnimation aa = new AlphaAnimation(0, 1);
			aa.setDuration(500);
			pager.setAnimation(aa);
		} else if (item == -1) { // 播放最后一张
			pager.setCurrentItem(imagePagerAdapter.getCount() - 1, true);
			AlphaAnimation aa = new AlphaAnimation(0, 1);
			aa.setDuration(500);
			pager.setAnimation(aa);
		} else
			pager.setCurrentItem(item, true);
	}

    /**
     * Sets image pager adapter.
     *
     * @param imagePagerAdapter
     *            the image pager adapter
     */
    public void setImagePagerAdapter(PagerAdapter imagePagerAdapter) {
        this.imagePagerAdapter = imagePagerAdapter;
    }

    /**
     * Sets image urls.
     *
     * @param imageUrls
     *            the image urls
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.mImageUrls = imageUrls;
    }

    /**
     * Sets infinite.
     *
     * @param isInfinite
     *            the is infinite
     */
    public void setInfinite(boolean isInfinite) {
		this.isInfinite = isInfinite;
	}

    /**
     * Sets on close listener.
     *
     * @param listener
     *            the listener
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.mOnCloseListener = listener;
	}

    /**
     * Sets on image roll view click listener.
     *
     * @param listener
     *            the listener
     */
    public void setOnImageRollViewClickListener(OnImageClickListener listener) {
        this.mOnImageRollViewClickListener = listener;
	}

    /**
     * Sets pager.
     *
     * @param pager
     *            the pager
     */
    public void setPager(ViewPager pager) {
        this.pager = pager;
	}

    /**
     * Sets pause auto play.
     *
     * @param pauseAutoPlay
     *            the pause auto play
     */
    public void setPauseAutoPlay(boolean pauseAutoPlay) {
		this.pauseAutoPlay = pauseAutoPlay;
	}

    /**
     * Sets resizable.
     *
     * @param resizable
     *            the resizable
     */
    public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

    /**
     * 展示关闭按钮
     */
    public void showCloseView() {
		mCloseView.setVisibility(View.VISIBLE);
	}

    /**
     * Show indicator.
     *
     * @param show
     *            the show
     */
    public void showIndicator(boolean show) {
		mPointsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

    /**
     * 播放下一张图片(通过向左滑动)
     */
    public void showNext() {
		playImageByItem(pager.getCurrentItem() + 1);
	}

    /**
     * 设置是否显示指示器
     *
     * @param show
     *            是否显示
     */
    public void showPageIndicator(boolean show) {
		if (indicator != null)
			indicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

    /**
     * 播放上一张图片(通过向右滑动)
     */
    public void showPrev() {
		playImageByItem(pager.getCurrentItem() - 1);
	}

    /**
     * Shut down.
     */
    public void shutDown() {
		if (handler != null)
			handler.removeCallbacks(autoPalyRunnable);
	}

    /**
     * Instantiates a new Image roll view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public DxlImageRollView(Context context, AttributeSet attrs) {
		// Children are built before the context field is set; setupChildView uses its parameter,
		// not the field.
		super(context, attrs);
		setupChildView(context);
		this.context = context;
	}

    /**
     * Init image roll view.
     *
     * @param urls
     *            the urls
     * @param autoPlay
     *            the auto play
     * @param type
     *            the type
     */
    public void initImageRollView(ArrayList<String> urls, boolean autoPlay, ImageView.ScaleType type) {
		initImageRollView(urls, autoPlay, resizable, isInfinite, type);
	}

    /**
     * Init image roll view.
     *
     * @param urls
     *            the urls
     * @param autoPlay
     *            the auto play
     * @param resizable
     *            the resizable
     * @param isInfinite
     *            the is infinite
     * @param type
     *            the type
     */
    public void initImageRollView(ArrayList<String> urls, boolean autoPlay, boolean resizable, boolean isInfinite, ImageView.ScaleType type) {
		mImageUrls = urls;

		initImageView(type);
		mPointsLayout.removeAllViews();
		indicator = new CirclePageIndicator(context);
		indicator.setPadding(10, 10, 10, 10);
        indicator.setCentered(true);
		mPointsLayout.addView(indicator);

        // 适配器的类型取决于参数 resizable
        this.resizable = resizable;
        imagePagerAdapter = (resizable) ? new PhotoPagerAdapter(context,
				isInfinite) : new DefaultImagePagerAdapter();
		pager.setAdapter(imagePagerAdapter);
        indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(onPageChangeListener);

		// 设置自动播放
		handler.removeCallbacks(autoPalyRunnable);
		lastMoveTime = System.currentTimeMillis();
		// A single image or none does not auto-play.
		if (autoPlay && mImageUrls.size() > 1)
			autoPlayImages();
	}

    /**
     * Reuses the pre-built imageViews, so a position outside the URL list throws, and re-adding a
     * layout that is still attached to the pager would fail.
     */
    public class DefaultImagePagerAdapter extends PagerAdapter {
		public DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_default) // 设置图片在解码期间显示
				.showImageForEmptyUri(R.drawable.image_load_default) // 设置图片Uri为空或是错误的时候显示
				.showImageOnFail(R.drawable.image_load_default) // 设置图片加载/解码过程中错误时候显示
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片的缩放方式。IN_SAMPLE_INT：整数
				.cacheOnDisk(true) // 是否保存到本地
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();// 构建完成
		public final DxlImageRollView imageRollView = DxlImageRollView.this;
		public View.OnClickListener clickListener = new ImageRollClickListener2(this);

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

			while (imageViews.size() <= position) {
				ImageView.ScaleType type = imageViews.isEmpty() ? ImageView.ScaleType.FIT_XY
						: imageViews.get(0).getImageView().getScaleType();
				DxlImageLayout il = new DxlImageLayout(getContext(), new ImageView(getContext()));
				il.getImageView().setScaleType(type);
				il.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageViews.add(il);
			}
			DxlImageLayout imageView = imageViews.get(position);

			imageView.displayImage(mImageUrls.get(position), new ImageRollLoadingListener(this));

			imageView.setOnTouchListener(onTouchListener);
			imageView.setLongClickable(true);

			if (mOnImageRollViewClickListener != null) {
				imageView.setOnClickListener(clickListener);
			}
			((ViewPager) view).addView(imageView);
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

    /**
     * The type Photo pager adapter.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
		public Context context;
		public boolean infinite;
		public PhotoView photoView;
		public DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_m)
				.showImageForEmptyUri(R.drawable.image_load_m) // 设置图片Uri为空或是错误的时候显示
				.showImageOnFail(R.drawable.image_load_m) // 设置图片加载/解码过程中错误时候显示
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片的缩放方式。IN_SAMPLE_INT：整数
				.cacheOnDisk(true) // 是否保存到本地
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();// 构建完成
		public final DxlImageRollView outer = DxlImageRollView.this;
		public View.OnClickListener clickListener = new ImageRollClickListener3(this);

        /**
         * Instantiates a new Photo pager adapter.
         *
         * @param context
         *            the context
         * @param infinite
         *            the infinite
         */
        public PhotoPagerAdapter(Context context, boolean infinite) {
            this.context = context;
			this.infinite = infinite;
		}

        /**
         * Gets photo view.
         *
         * @return the photo view
         */
        public PhotoView getPhotoView() {
            return photoView;
        }

        @Override
		public void destroyItem(View container, int position, Object object) {
			if (container instanceof ViewPager) {
				((ViewPager) container).removeView((View) object);
			}
		}

		@Override
		public int getCount() {
			// Infinite mode reports Integer.MAX_VALUE pages, and the URL is picked by position
			// modulo list size, for example position 7 with 3 URLs shows index 1.
			return infinite ? Integer.MAX_VALUE : mImageUrls
					.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces all pages to be recreated whenever notifyDataSetChanged is called.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(context);
            DxlImageLayout imageLayout = new DxlImageLayout(context, photoView);
			imageLayout.setLoadStyle(DxlImageLayout.LoadStyle.BIG);
			imageLayout.setLoadingBackground(null);
			((ViewPager) container).addView(imageLayout);
			imageLayout.setTag(position);
			if (mOnImageRollViewClickListener != null) {
				imageLayout.setOnClickListener(clickListener);
			}
            photoView.setOnViewTapListener(new ImageRollPhotoTapListener(this));

            // An empty list loads an empty URI instead of dividing by zero.
            imageLayout.displayImage(mImageUrls.size() > 0 ? mImageUrls.get(position
					% mImageUrls.size()) : "");
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		/**
		 * Tracks the page the pager treats as current so scale and bitmap queries target it.
		 * The page object returned by instantiateItem is used directly.
		 */
		@Override
		public void setPrimaryItem(View container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			if (container instanceof ViewPager) {
				if (object instanceof DxlImageLayout) {
					photoView = (PhotoView) ((DxlImageLayout) object).getImageView();
				}
			}

		}
	}

}
