/*
 * Abstract slider that keeps two indexes into a label array and draws a track with the selected
 * span, two thumbs and the labels under their points. setLabels and setScaleValue set the indexes,
 * and syncThumbs turns them into pixel positions through xOf. During a touch, moveThumb moves only
 * the pixel position of the chosen thumb. On release or cancel, indexAt snaps that position back
 * to an index, and onRangeSelected is called if the pair changed. Positions depend on the view
 * width, so onSizeChanged recomputes them.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb slider over a row of labels (scale points 0..n-1). Dragging moves the nearer thumb;
 * on release it snaps to the nearest point, the left thumb staying at or before the right one.
 * A changed pair of indexes is passed to {@link #onRangeSelected(int, int)}.
 */
public abstract class BaseRangeSlider extends View {

    /**
     * Never null: setLabels replaces null with an empty array, and the label getters treat length
     * 0 as no selection.
     */
    protected String[] labels = new String[0];
    /**
     * The committed indexes are kept with leftIndex <= rightIndex, inside 0..labels.length - 1, or
     * both 0 when there are no labels.
     */
    protected int leftIndex;
    protected int rightIndex;
    /**
     * Pixel centres of the thumbs. During a drag they follow the finger; otherwise syncThumbs sets
     * them from the indexes.
     */
    private float leftX;
    private float rightX;
    private int dragging; // 0 none, 1 left, 2 right
    /**
     * 10 dp; it is also the inset of the track at both ends, so a thumb on an end point is not cut
     * off.
     */
    private final float thumbRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRangeSlider(Context context) {
        this(context, null);
    }

    public BaseRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * d;
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2 * d);
        rangePaint.setColor(0xFFFF5A5F);
        rangePaint.setStrokeWidth(3 * d);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(11 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Called when the user has moved a thumb to a new pair of indexes. */
    protected abstract void onRangeSelected(int left, int right);

    /** Sets the scale points; the range becomes the whole scale. */
    public void setLabels(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
        leftIndex = 0;
        rightIndex = Math.max(0, this.labels.length - 1);
        // Thumb positions depend on the number of labels, so they are recomputed before the
        // redraw.
        syncThumbs();
        requestLayout();
        invalidate();
    }

    public String[] getLabels() {
        return labels;
    }

    /** Puts the thumbs on the given indexes (clamped, left &lt;= right) without reporting. */
    public void setScaleValue(int left, int right) {
        int max = Math.max(0, labels.length - 1);
        left = Math.max(0, Math.min(max, left));
        right = Math.max(0, Math.min(max, right));
        // Swapped arguments are put in order: (4, 1) gives left 1 and right 4.
        leftIndex = Math.min(left, right);
        rightIndex = Math.max(left, right);
        syncThumbs();
        invalidate();
    }

    /** Back to the whole scale, without reporting. */
    public void reset() {
        // With no labels, the -1 is clamped to 0.
        setScaleValue(0, labels.length - 1);
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public String getLeftLabel() {
        return labels.length == 0 ? null : labels[leftIndex];
    }

    public String getRightLabel() {
        return labels.length == 0 ? null : labels[rightIndex];
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float usableWidth() {
        // At least 1 pixel, so before layout, when the width is 0, xOf and indexAt do not divide
        // by zero.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    /** x position of scale point index. */
    public float xOf(int index) {
        int steps = Math.max(1, labels.length - 1);
        // Spreads the points evenly. Take a width of 220 px, no padding and a 10 px radius: the
        // track is 200 px, and 5 labels give 4 steps. Index 2 then sits at 10 + 200 * 2 / 4 = 110.
        return startX() + usableWidth() * index / steps;
    }

    /** Nearest scale point to x. */
    public int indexAt(float x) {
        int steps = Math.max(1, labels.length - 1);
        // Inverse of xOf, rounded: on that track x = 70 gives (60 / 200) * 4 = 1.2, so index 1.
        int index = Math.round((x - startX()) / usableWidth() * steps);
        return Math.max(0, Math.min(Math.max(0, labels.length - 1), index));
    }

    private void syncThumbs() {
        leftX = xOf(leftIndex);
        rightX = xOf(rightIndex);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pixel positions depend on the width, so they are recomputed whenever the size changes.
        syncThumbs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits a thumb diameter plus two text sizes for the labels line; the width takes
        // what the parent offers.
        int h = (int) (getPaddingTop() + getPaddingBottom() + thumbRadius * 2 + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two labels there is nothing to choose, so touches pass through.
        if (!isEnabled() || labels.length < 2) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb; an equal distance goes to the left one.
                dragging = Math.abs(x - leftX) <= Math.abs(x - rightX) ? 1 : 2;
                if (leftX == rightX) {
                    // When the thumbs overlap, distance cannot decide. A touch left of them takes
                    // the left thumb and any other touch the right one, so the user can pull them
                    // apart.
                    dragging = x < leftX ? 1 : 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel commits the last position the same way a release does.
                moveThumb(x);
                int oldLeft = leftIndex;
                int oldRight = rightIndex;
                if (dragging == 1) {
                    // Snaps to the nearest point; the min and max keep the order even if rounding
                    // puts one thumb past the other.
                    leftIndex = Math.min(indexAt(leftX), rightIndex);
                } else if (dragging == 2) {
                    rightIndex = Math.max(indexAt(rightX), leftIndex);
                }
                dragging = 0;
                syncThumbs();
                invalidate();
                // Only a changed pair is reported, so a tap that snaps back to the same points
                // calls nothing.
                if (oldLeft != leftIndex || oldRight != rightIndex) {
                    onRangeSelected(leftIndex, rightIndex);
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    private void moveThumb(float x) {
        float min = startX();
        float max = startX() + usableWidth();
        x = Math.max(min, Math.min(max, x));
        if (dragging == 1) {
            // The left thumb cannot pass the right one, and the right cannot pass the left.
            leftX = Math.min(x, rightX);
        } else if (dragging == 2) {
            rightX = Math.max(x, leftX);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track centre lies one thumb radius below the top padding, so the circles fit inside.
        float cy = getPaddingTop() + thumbRadius;
        canvas.drawLine(startX(), cy, startX() + usableWidth(), cy, linePaint);
        canvas.drawLine(leftX, cy, rightX, cy, rangePaint);
        canvas.drawCircle(leftX, cy, thumbRadius, rangePaint);
        canvas.drawCircle(rightX, cy, thumbRadius, rangePaint);
        // Labels go under the thumbs, with their baseline 1.3 text sizes below the circles.
        float ty = cy + thumbRadius + textPaint.getTextSize() * 1.3f;
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                // Centred on its point, but moved inward where that would cut the end labels.
                float half = textPaint.measureText(labels[i]) / 2;
                canvas.drawText(labels[i], Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, xOf(i))), ty, textPaint);
            }
        }
    }
}
