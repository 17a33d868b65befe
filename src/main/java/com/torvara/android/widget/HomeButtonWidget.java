/*
 * Builds a tappable tile, an icon above a centred title filled from XML attributes, that shrinks
 * slightly while pressed and fires its click listener on release. The constructor creates the
 * child views, then applies the attributes, then installs the widget as its own touch listener and
 * builds the animations. onTouch tracks a pending click in isPerformClick: a press sets it,
 * dragging into the edge band clears it, and lifting with it still set calls releaseClick, which
 * restores the scale and calls performClick. onMeasure stores the width and height that the edge
 * test in isOutOfBound compares against.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.DisplayUtils;
import unnamed.Logger2;
import unnamed.AttrStyleables;

public class HomeButtonWidget extends RelativeLayout implements View.OnTouchListener {

    public static final int BUTTON_TYPE_RIGHT = 2;
    /**
     * Button type that center in the screen.
     */
    public static final int BUTTON_TYPE_CENTER = 1;
    public ImageView mIconImageView;
    public TextView mTitleTextView;

    /**
     * Stays false when no attributes are given, but defaults to true when read from XML; it gates
     * both the shrink and the restore animation.
     */
    public boolean bShowDownAnimation = false;

    public Drawable iconRes;
    public String titleTextStr;

    public ScaleAnimation downAnimation;
    public ScaleAnimation upAnimation;

    /**
     * Set on ACTION_DOWN and cleared when the finger drags into the edge band; while it is true,
     * releaseClick also calls performClick.
     */
    public boolean isPerformClick;

    public HomeButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The child views must exist before initView runs, because initView writes the title text
        // and icon into them.
        this.setupChildView(context);
        this.initView(context, attrs);
        this.setOnTouchListener(this);

        initAnimation();
        initGesture(context);

        // Logs only whether layout params have been assigned at construction time.
        LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        Logger2.log("tag", layoutParams == null ? "null" : "not null");
    }

    /**
     * Creates the press-down and release scale animations.
     */
    private void initAnimation() {
        // Shrinks to 95% around the view's centre over 200 ms; fill-after holds the shrunken size
        // until upAnimation replaces it.
        downAnimation = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        downAnimation.setFillAfter(true);
        downAnimation.setDuration(200);
        upAnimation = new ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upAnimation.setFillAfter(true);
        upAnimation.setDuration(200);
    }

    // obtain GestureDetector
    private void initGesture(Context context) {
        mMyGestureListener = new MyGestureListener();
        mGestureDetector = new GestureDetector(context, mMyGestureListener);
        this.setOnTouchListener(this);
        this.setLongClickable(true);
    }

    private void initRotateAnimation() {
        // Swings the icon between -20 and 20 degrees around its own centre; 3 repeats in reverse
        // mode give 4 passes of 100 ms, 400 ms in all. The pivot comes from the icon's current
        // size, so before layout it falls at the top-left corner.
        RotateAnimation animation = new RotateAnimation(-20f, 20f, mIconImageView.getWidth() / 2f, mIconImageView.getHeight() / 2f);
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        mIconImageView.startAnimation(animation);
    }

    /**
     * Initialize the widget.
     */
    private void initView(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // Attributes are read by index within the HomeButtonWidget styleable, and the
            // TypedArray is recycled only after every value has been copied out.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.HomeButtonWidget);
            titleTextStr = a.getString(5);
            iconRes = a.getDrawable(2);
            bShowDownAnimation = a.getBoolean(4, true);
            // This style is the fallback text appearance when the attribute is not set.
            int textColorRes = a.getResourceId(6, R.style.text_14_999999);

            mTitleTextView.setText(titleTextStr);
            mTitleTextView.setTextAppearance(context, textColorRes);
            mIconImageView.setImageDrawable(iconRes);
            setBackgroundDrawable(a.getDrawable(0));

            a.recycle();
        }
    }

    /**
     * Builds the icon and title child views.
     */
    private void setupChildView(Context context) {
        Resources res = context.getResources();
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives 14 dp of top and bottom padding, which is reused as the gap above the title.
        int vPadding = DisplayUtils.dpToPx(res.getDisplayMetrics(), 14);
        container.setPadding(0, vPadding, 0, vPadding);
        container.setLayoutParams(lp);

        // icon
        mIconImageView = new ImageView(context);
        int iconSize = DisplayUtils.dpToPx(res.getDisplayMetrics(), 36);
        // Inside this subclass, LayoutParams resolves to RelativeLayout.LayoutParams; the icon is
        // a 36 dp square, centred horizontally at the top of the container.
        LayoutParams ivLp = new LayoutParams(iconSize, iconSize);
        ivLp.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        mIconImageView.setLayoutParams(ivLp);
        container.addView(mIconImageView);

        // title
        mTitleTextView = new TextView(context);
        LayoutParams tvLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinning the title to the bottom keeps it under the icon whatever height the tile gets.
        tvLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
        tvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        tvLp.topMargin = vPadding;
        mTitleTextView.setLayoutParams(tvLp);
        container.addView(mTitleTextView);

        addView(container);
    }

    public ImageView _getIconImageView() {
        return mIconImageView;
    }

    public void _setTextView(String result) {
        mTitleTextView.setText(result);
    }

    public GestureDetector mGestureDetector;
    public MyGestureListener mMyGestureListener;
    public boolean showFinger;

    public int height;

    public int width;

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            performClick();
            return true;
        }
    }

    public boolean isOutOfBound(float x, float y) {

        int[] p = new int[2];
        this.getLocationOnScreen(p);

        // Counts the outer 10 px along each edge as outside, using touch coordinates relative to
        // this view and the size stored by onMeasure. With a width of 200, x = 195 is above 190
        // and returns true, while x = 100 stays inside.
        if (x < 10 || x > this.width - 10 || y < 10 || y > this.height - 10) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the spec sizes before delegating; with an UNSPECIFIED spec a size can be 0, and
        // then any x of 0 or more counts as out of bounds.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        this.width = widthSize;

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        this.height = heightSize;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rewrite the touch event to show animation effect when the user press the button and up the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isOutOfBound(ev.getX(), ev.getY())) {
                    if (isPerformClick) {
                        // The flag is cleared first, so releaseClick only plays the restore
                        // animation and performs no click.
                        isPerformClick = false;
                        releaseClick();
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                isPerformClick = true;
                if (bShowDownAnimation) {
                    startAnimation(downAnimation);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel restores the scale without going through releaseClick, so no click is
                // performed.
                if (bShowDownAnimation) {
                    startAnimation(upAnimation);
                }
                break;
            case MotionEvent.ACTION_UP:
                // When a drag has already cancelled the click, ACTION_UP does nothing, because the
                // restore animation has already played.
                if (isPerformClick) {
                    releaseClick();
                }
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the MOVE and UP events
        // of each gesture that starts on it.
        return true;
    }

    public void releaseClick() {
        if (bShowDownAnimation) {
            startAnimation(upAnimation);
        }
        if (isPerformClick) {
            performClick();
        }
    }

    public void removeFinger() {
        this.showFinger = false;
        // Invalidating queues a redraw so the change to showFinger can take effect.
        this.invalidate();
    }

    public void setHeight(int height) {
        // Writes the height into the current layout params and reapplies them so the parent lays
        // the tile out again.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void setWidth(int width) {
        // Expects LinearLayout params from the parent and changes the width only when params are
        // present.
        LinearLayout.LayoutParams parent = (LinearLayout.LayoutParams) this.getLayoutParams();
        if (parent != null) {
            parent.width = width;
            this.setLayoutParams(parent);
        }
    }

    public void showFinger() {
        this.showFinger = true;
        this.invalidate();
    }
}
