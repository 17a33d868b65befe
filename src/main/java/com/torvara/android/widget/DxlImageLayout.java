package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.AttrStyleables;
import unnamed.ImageLayoutLoadingListener;
import unnamed.ImageLayoutProgressListener;

/**
 * @description 进度条自适应的ImageView，进度条大小仅支持两种状态
 * @desc 图片默认的背景颜色是白色，如果想修改成其他颜色，请通过attr的方式进行修改
 */
public class DxlImageLayout extends FrameLayout {
	public interface OnLoadingProgressListener {

		/**
		 * Callback which is invoked for display loading progress.
		 * 
		 * @param imageUri
		 *            Loading image URI
		 * @param view
		 *            View for image
		 * @param current
		 *            Bytes loaded
		 * @param total
		 *            Total bytes
		 */
		void onLoadingProgressChanged(String imageUri, DxlImageLayout view,
				int current, int total);
	}

	public static class FailReason2 {

		/** Indicates the type of fail */
		public final FailType type;
		/** Indicates the original cause of fail */
		public final Throwable cause;

		public FailReason2(FailType type, Throwable cause) {
			this.type = type;
			this.cause = cause;
		}

		/** Types of fail */
		public static enum FailType {
			/** Input/Output error */
			IO_ERROR,
			/** Error during image decoding */
			DECODING_ERROR,
			/** Some errors in image downloader */
			NETWORK_DENIED,
			/** {@link OutOfMemoryError} occurred during image loading */
			OUT_OF_MEMORY,
			/** Unknown error occurred during image loading */
			UNKNOWN
		}
	}

	/**
	 * Listener for image loading process.
	 * 
	 */
	public interface LoadingListener {

		/**
		 * Is called when image loading task was started
		 * 
		 * @param imageUri
		 *            Loading image URI
		 * @param view
		 *            View for image loading
		 */
		void onLoadingStarted(String imageUri, DxlImageLayout view);

		/**
		 * Is called when an error was occurred during image loading
		 * 
		 * @param imageUri
		 *            Loading image URI
		 * @param view
		 *            View for image loading
		 * @param failReason
		 *            {@linkplain FailReason2 Reason} why image loading was
		 *            failed
		 */
		void onLoadingFailed(String imageUri, DxlImageLayout view,
				FailReason2 failReason);

		/**
		 * Is called when image is loaded successfully.
		 * 
		 * @param imageUri
		 *            Loading image URI
		 * @param view
		 *            View for image loading
		 * @param loadedImage
		 *            the loaded image
		 */
		void onLoadingComplete(String imageUri, DxlImageLayout view,
				Bitmap loadedImage);

		/**
		 * Is called when image loading task was cancelled.
		 * 
		 * @param imageUri
		 *            Loading image URI
		 * @param view
		 *            View for image loading
		 */
		void onLoadingCancelled(String imageUri, DxlImageLayout view);
	}

	/**
	 * Empty implementation of {@link LoadingListener}.
	 */
	public static class SimpleLoadingListener implements LoadingListener {

		public SimpleLoadingListener() {
		}

		@Override
		public void onLoadingStarted(String imageUri, DxlImageLayout view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, DxlImageLayout view,
				FailReason2 failReason) {
		}

		@Override
		public void onLoadingComplete(String imageUri, DxlImageLayout view,
				Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, DxlImageLayout view) {
		}
	}

	/**
	 * Process-wide list shared by every instance; wrapped in a synchronized list so image-loader
	 * callback threads and the UI thread can append or read without external locking, though
	 * iteration still needs a lock on the list itself.
	 */
	public static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());
	/**
	 * Default options for every displayImage overload that takes none: disk caching on, decoded as
	 * RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), so a 1000x1000 image takes about 2
	 * MB rather than 4 MB.
	 */
	public static final DisplayImageOptions innerImageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Light grey shown behind the image while it loads; replaced by the attribute drawable or
	 * setLoadingBackground.
	 */
	public final static int defaultBg = Color.parseColor("#fafafa");
	/**
	 * Order matters: the scaleType attribute's integer value indexes this array, so 6 selects
	 * CENTER_CROP. Reordering changes the meaning of existing layout XML.
	 */
	public static final ImageView.ScaleType[] sScaleTypeArray = {
			ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY,
			ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER,
			ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER,
			ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE };
	/**
	 * @Fields mAdjustToImage : 是否自适应加载的图片的大小
	 */
	public boolean mAdjustToImage;

	/**
	 * @Fields mBigSize : 大的图标
	 */
	public static int mBigSize;
	/**
	 * @Fields mContainer : 背景容器
	 */
	public FrameLayout mContainer;
	/**
	 * Values of zero or less mean no radius is applied in displayImage.
	 */
	public int mCornerRadiusPixels = -1;
	/**
	 * @Fields mImageView : 展示图片的ImageView
	 */
	public ImageView mImageView;

	/**
	 * @Fields mLoadingView : 加载显示的进度条
	 */
	public ProgressBar mLoadingView;

	/**
	 * @Fields mSmallSize : 小的图标
	 */
	public static int mSmallSize;

	public LoadingListener outerImageLoadingListener;
	/**
	 * Built in field initializers, so these receive this before any constructor body runs; they
	 * must not rely on views created in init.
	 */
	public ImageLoadingListener innerImageLoadingListener = new ImageLayoutLoadingListener(this);
	public ImageLoadingProgressListener innerImageLoadingProgressListener = new ImageLayoutProgressListener(this);

	public OnLoadingProgressListener outerImageLoadingProgressListener;

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 */
	public DxlImageLayout(Context context) {
		super(context);
		init(context, null, null);
	}

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 * @param imageView
	 *            the image view
	 */
	public DxlImageLayout(Context context, ImageView imageView) {
		this(context, null, imageView);
	}

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public DxlImageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param imageView
	 *            the image view
	 */
	public DxlImageLayout(Context context, AttributeSet attrs,
			ImageView imageView) {
		this(context, attrs, 0, imageView);
	}

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public DxlImageLayout(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null);
	}

	/**
	 * Instantiates a new Dxl image layout.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 * @param imageView
	 *            the image view
	 */
	public DxlImageLayout(Context context, AttributeSet attrs, int defStyle,
			ImageView imageView) {
		super(context, attrs, defStyle);
		init(context, imageView, attrs);
	}

	/**
	 * Shared by all constructors. The order is inflate, then swap the image view, then apply
	 * attributes, so attribute scale type and radius land on the final image view, including one
	 * passed in.
	 */
	private void init(Context ctx, ImageView iv, AttributeSet attrs) {
		// Sizes are static and computed once per process from the first context's display metrics,
		// for example 26dp at density 2.0 gives 52 px and 50dp gives 100 px.
		if (mSmallSize <= 0 || mBigSize <= 0) {
			mSmallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
			mBigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		}
		LayoutInflater.from(ctx).inflate(R.layout.dxl_image_layout, this);
		mContainer = (FrameLayout) findViewById(R.id.container);
		mContainer.setBackgroundColor(defaultBg);
		// The cast requires the inflated layout's image_view to be a RoundedImageView; any other
		// type throws ClassCastException here.
		mImageView = (RoundedImageView) findViewById(R.id.image_view);
		mLoadingView = (ProgressBar) findViewById(R.id.loading_view);
		if (iv != null)
			setImageView(iv);
		// Applied before the attributes so a layout without a loadSize attribute still gets the
		// small size.
		setLoadViewSize(mSmallSize);
		if (attrs != null) {
			TypedArray ta = ctx.obtainStyledAttributes(attrs,
					AttrStyleables.DxlImageLayout);
			// Styleable indices: 0 scale type, 1 adjust-to-image, 2 corner radius, 3 loading
			// background, 4 loading size. They must match the AttrStyleables.DxlImageLayout order.
			int index = ta.getInt(0, -1);
			if (index >= 0 && index < sScaleTypeArray.length)
				mImageView.setScaleType(sScaleTypeArray[index]);
			// A missing attribute yields -1, which fails the > 0 check; a radius of 0 is ignored
			// too.
			float cornerRadius = ta.getDimensionPixelSize(2, -1);
			// Skipped when a caller passed a plain ImageView, because only RoundedImageView
			// supports corners.
			if (cornerRadius > 0 && mImageView instanceof RoundedImageView) {
				((RoundedImageView) mImageView).setCornerRadius(cornerRadius);
			}
			mAdjustToImage = ta.getBoolean(1, false);
			Drawable loadBackground = ta.getDrawable(3);
			if (loadBackground != null)
				mContainer.setBackgroundDrawable(loadBackground);
			// Only 1 selects the big size; any other value, including an absent attribute, keeps
			// the small one.
			int loadSize = ta.getInt(4, 0);
			if (loadSize == 1)
				setLoadViewSize(mBigSize);
			else
				setLoadViewSize(mSmallSize);
			// TypedArray is a pooled resource; recycle it only after the last read.
			ta.recycle();
		}
		startLoading();
	}

	/**
	 * Mutates the existing params without requestLayout, so a change after the first layout pass
	 * may not show until something else triggers layout.
	 */
	private void setLoadViewSize(int size) {
		// Assumes the inflated progress bar already has LayoutParams; it would be null if the bar
		// were not attached to a parent.
		mLoadingView.getLayoutParams().width = size;
		mLoadingView.getLayoutParams().height = size;
	}

	/**
	 * Display image.
	 * 
	 * @param uri
	 *            the uri
	 */
	public void displayImage(String uri) {
		this.displayImage(uri, null, null, innerImageOptions);
	}

	/**
	 * Display image.
	 * 
	 * @param uri
	 *            the uri
	 * @param listener
	 *            the listener
	 */
	public void displayImage(String uri, LoadingListener listener) {
		this.displayImage(uri, listener, null, innerImageOptions);
	}

	/**
	 * Display image.
	 * 
	 * @param uri
	 *            the uri
	 * @param listener
	 *            the listener
	 * @param progressListener
	 *            the progress listener
	 */
	public void displayImage(String uri, LoadingListener listener,
			OnLoadingProgressListener progressListener) {
		this.displayImage(uri, listener, progressListener, innerImageOptions);

	}

	/**
	 * Display image.
	 * 
	 * @param uri
	 *            the uri
	 * @param listener
	 *            the listener
	 * @param progressListener
	 *            the progress listener
	 * @param options
	 *            the options
	 */
	public synchronized void displayImage(String uri, LoadingListener listener,
			OnLoadingProgressListener progressListener,
			DisplayImageOptions options) {
		this.outerImageLoadingListener = listener;
		this.outerImageLoadingProgressListener = progressListener;
		// Re-applied on every display so a radius set after construction by setRoundCornerMode
		// takes effect.
		if (mCornerRadiusPixels > 0 && mImageView instanceof RoundedImageView)
			((RoundedImageView) mImageView).setCornerRadius(mCornerRadiusPixels);
		ImageLoader.getInstance().displayImage(uri, mImageView, options, innerImageLoadingListener, innerImageLoadingProgressListener);

	}

	/**
	 * 获得当前的ImageView
	 * 
	 * @return the image view
	 */
	public synchronized ImageView getImageView() {
		return mImageView;
	}

	/**
	 * 当前是否自适应图片的大小
	 * 
	 * @return true, if is adjust to image
	 */
	public boolean isAdjustToImage() {
		return mAdjustToImage;
	}

	/**
	 * 设定是否自适应图片的大小
	 * 
	 * @param b
	 *            the new adjust to image
	 */
	public void setAdjustToImage(boolean b) {
		mAdjustToImage = b;
	}

	/**
	 * 设置展示图片的ImageView
	 * 
	 * @param imageView
	 *            the new image view
	 */
	public synchronized void setImageView(ImageView imageView) {
		if (imageView == null)
			return;
		mContainer.removeView(mImageView);
		mContainer.addView(imageView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mImageView = imageView;
	}

	/**
	 * 功能描述：设置ImageLayout大小
	 * 
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void setLayoutSize(int width, int height) {
		ViewGroup.LayoutParams layoutParam = this.getLayoutParams();
		if (width > 0 && height > 0) {
			layoutParam.width = width;
			layoutParam.height = height;
		}
	}

	/**
	 * Sets load style.
	 * 
	 * @param style
	 *            the style
	 */
	public void setLoadStyle(LoadStyle style) {
		if (LoadStyle.SMALL == style) {
			setLoadViewSize(mSmallSize);
		} else if (LoadStyle.BIG == style) {
			setLoadViewSize(mBigSize);
		}
	}

	/**
	 * Sets loading background.
	 * 
	 * @param background
	 *            the background
	 */
	public void setLoadingBackground(Drawable background) {
		mContainer.setBackgroundDrawable(background);
	}

	/**
	 * Sets round corner mode.
	 * 
	 * @param cornerRadiusPixels
	 *            the corner radius pixels
	 */
	public void setRoundCornerMode(int cornerRadiusPixels) {
		mCornerRadiusPixels = cornerRadiusPixels;
	}

	/**
	 * Start loading.
	 */
	public void startLoading() {
	}

	/**
	 * 停止加载进度
	 */
	public void stopLoading() {
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * The enum Load style.
	 */
	public enum LoadStyle {
		/**
		 * Small load style.
		 */
		SMALL, /**
		 * Big load style.
		 */
		BIG
	}

}
