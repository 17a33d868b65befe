/*
 * Stacks a foreground and a background ImageView from one layout, and XML attributes or setters
 * choose their images. setImageAlpha fades only the foreground, so the background shows through as
 * it fades.
 */
package com.torvara.android.widget.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

public class HomeGradientImageView extends LinearLayout {
    public Context mContext;

    public ImageView foreground;
    public ImageView background;

    public int alphaValueMax = 255;

    /**
     * Zero means no image. init applies each resource only when it is non-zero.
     */
    public int foregroundResId = 0;
    public int backgroundResId = 0;

    public HomeGradientImageView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeGradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public HomeGradientImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_city_arrow_layout, this);

        foreground = (ImageView) view.findViewById(R.id.foreground_img);
        background = (ImageView) view.findViewById(R.id.background_img);

        if (attrs != null) {
            // Attributes are read by index: index 1 sets the foreground and index 0 the
            // background. A missing value gives 0, which leaves that image as the layout defined
            // it.
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.HomeGradientImageView);
            foregroundResId = ta.getResourceId(1, 0);
            backgroundResId = ta.getResourceId(0, 0);
        }
        if (foregroundResId != 0)
            foreground.setImageResource(foregroundResId);
        if (backgroundResId != 0)
            background.setImageResource(backgroundResId);
    }

    public ImageView getBackgroundView() {
        return background;
    }


    public ImageView getForegroundView() {
        return foreground;
    }

    /**
     * The value goes straight to the ImageView, without the zero check that init applies.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        background.setImageResource(this.backgroundResId);
    }

    public void setForegroundResId(int foregroundResId) {
        this.foregroundResId = foregroundResId;
        foreground.setImageResource(this.foregroundResId);
    }

    /**
     * ratio goes to View.setAlpha, so 0 hides the foreground and 1 makes it opaque, with the
     * background visible in between.
     */
    public void setImageAlpha(float ratio) {
        foreground.setAlpha(ratio);
    }
}
