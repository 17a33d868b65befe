// Stand-in for baoyz SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuLayout), which no
// package registry serves: one list row, the app's content view with the menu buttons behind its
// right edge. Swiping left slides the content over to show them; open and close animate with the
// list's interpolators.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    /** Read by the library's gesture listener: a fling is a move of at least MIN_FLING pixels... */
    public int MIN_FLING;
    /** ...at a horizontal velocity under MAX_VELOCITYX (negative: towards the left). */
    public int MAX_VELOCITYX;
    /**
     * Never set or read in this stub, and nothing here reads MIN_FLING or MAX_VELOCITYX, so a
     * fling does not open the menu; in the library, a fast fling towards the menu opens it however
     * short the move.
     */
    public boolean isFling;

    private final View contentView;
    private final SwipeMenuView menuView;
    private final Interpolator closeInterpolator;
    private final Interpolator openInterpolator;
    private int offset;
    private int position;
    private ValueAnimator animator;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
            Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        this.closeInterpolator = closeInterpolator;
        this.openInterpolator = openInterpolator;
        float density = getResources().getDisplayMetrics().density;
        MIN_FLING = Math.round(15 * density);
        MAX_VELOCITYX = -Math.round(500 * density);
        menuView.setLayout(this);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(contentView);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return menuWidth() > 0 && offset >= menuWidth();
    }

    int menuWidth() {
        return menuView.getMeasuredWidth();
    }

    int getOffset() {
        return offset;
    }

    /** Shows that many pixels of the menu (kept between 0 and the menu's width). */
    void swipe(int pixels) {
        stopAnimation();
        setOffset(pixels);
    }

    private void setOffset(int pixels) {
        offset = Math.max(0, Math.min(pixels, menuWidth()));
        requestLayout();
    }

    public void closeMenu() {
        stopAnimation();
        setOffset(0);
    }

    public void smoothCloseMenu() {
        animateTo(0, closeInterpolator);
    }

    public void smoothOpenMenu() {
        animateTo(menuWidth(), openInterpolator);
    }

    private void animateTo(int target, Interpolator interpolator) {
        stopAnimation();
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = contentView.getMeasuredWidth();
        }
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        contentView.layout(-offset, 0, width - offset, height);
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
    }
}
