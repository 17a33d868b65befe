/*
 * Stacks a full-size image, a centred spinner and a full-size retry panel in one frame, with the
 * spinner and panel hidden at first. displayImage stores the URI and loader, then calls load. load
 * hands the image to the Universal Image Loader with a listener that shows the spinner while
 * loading and hides it when loading ends. On failure, that listener also sets mIsLoadFailed and
 * shows the retry panel. The image and the panel share one click listener built around this
 * layout. retryLoadImage re-runs load with the stored URI and loader.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import unnamed.ProgressImageClickListener;

/**
 * Image with a progress bar while it loads and a "tap to retry" view when loading fails. A tap
 * on the loaded image goes to the outer click listener; a tap on the retry view loads again.
 */
public class ProgressImageLayout extends FrameLayout {

    public final ImageView mImageView;
    public final ProgressBar mProgressBar;
    public final View mRetryLayout;
    /**
     * True from a failed load until the next load call or a successful completion.
     */
    public boolean mIsLoadFailed;
    public OnClickListener outerImageOnClickListener;
    private String imageUri;
    private ImageLoader imageLoader;

    public ProgressImageLayout(Context context) {
        this(context, null);
    }

    public ProgressImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout retry = new LinearLayout(context);
        retry.setGravity(Gravity.CENTER);
        TextView retryText = new TextView(context);
        retryText.setText("加载失败，点击重试");
        retry.addView(retryText);
        retry.setVisibility(GONE);
        mRetryLayout = retry;
        // The retry panel is added last, so it draws above the image and spinner when visible.
        addView(mRetryLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ProgressImageClickListener clickListener = new ProgressImageClickListener(this);
        mImageView.setOnClickListener(clickListener);
        mRetryLayout.setOnClickListener(clickListener);
    }

    public void setImageLayoutOnClickListener(OnClickListener listener) {
        this.outerImageOnClickListener = listener;
    }

    /** Fixed image size in pixels (height may be WRAP_CONTENT). */
    public void setImageSize(int width, int height) {
        // The constructor's FrameLayout params are reused, so only width and height change and the
        // rest of the layout settings stay.
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mImageView.setLayoutParams(lp);
    }

    public void displayImage(String uri, ImageLoader loader) {
        this.imageUri = uri;
        this.imageLoader = loader;
        load();
    }

    public void retryLoadImage() {
        load();
    }

    public void hideRetry() {
        mRetryLayout.setVisibility(GONE);
    }

    public void showRetry() {
        mRetryLayout.setVisibility(VISIBLE);
    }

    private void load() {
        mIsLoadFailed = false;
        // Before any displayImage there is nothing to load, so a retry does nothing except clear
        // the failed flag.
        if (imageLoader == null || imageUri == null) {
            return;
        }
        imageLoader.displayImage(imageUri, mImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
                mProgressBar.setVisibility(VISIBLE);
                // A new start removes any retry panel left from an earlier failure.
                hideRetry();
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                mProgressBar.setVisibility(GONE);
                mIsLoadFailed = true;
                showRetry();
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                mProgressBar.setVisibility(GONE);
                mIsLoadFailed = false;
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
                // A cancel hides only the spinner and leaves the failed flag and retry panel as
                // they were.
                mProgressBar.setVisibility(GONE);
            }
        });
    }
}
