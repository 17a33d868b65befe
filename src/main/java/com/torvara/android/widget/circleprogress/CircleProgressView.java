/*
 * Draws a faint full ring, then a colored arc running clockwise from the top over
 * currentValue/maxValue of the circle, with the rounded percentage centered in the view. setValue
 * is the one path that changes the value: it clamps, redraws and calls the listener.
 * setValueAnimated and seek-mode touches both go through it. Stroke width and text size are given
 * in density-independent units when the view is constructed.
 */
package com.torvara.android.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Circular progress showing currentValue out of maxValue as an arc with the percentage in the
 * middle. In seek mode a touch sets the value by its angle. Every value change is reported.
 */
public class CircleProgressView extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    private float maxValue = 100f;
    private float currentValue;
    private boolean seekModeEnabled;
    private OnProgressChangedListener listener;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are scaled by screen density: a 4 dp stroke and 14 dp text.
        float d = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * d);
        arcPaint.setColor(0xFFFF5A5F);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4 * d);
        rimPaint.setColor(0x22000000);
        textPaint.setTextSize(14 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A maximum of zero or less makes onDraw show no arc and 0%.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setSeekModeEnabled(boolean enabled) {
        this.seekModeEnabled = enabled;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /** Sets the value (clamped to 0..max) and reports it. */
    public void setValue(float value) {
        // Example: with max 100, a value of 130 gives 100 and -5 gives 0. The listener is called
        // even when the value does not change.
        currentValue = Math.max(0f, Math.min(maxValue, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(currentValue);
        }
    }

    public void setValueAnimated(float value) {
        // Sets the value at once, through setValue.
        setValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the circle by the stroke width so the stroke stays inside the view.
        float pad = arcPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + pad, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // -90 degrees is the top. Example: 25 of 100 sweeps 90 degrees clockwise, to the right
        // side.
        float sweep = maxValue <= 0 ? 0 : 360f * currentValue / maxValue;
        canvas.drawArc(bounds, -90, sweep, false, arcPaint);
        int percent = maxValue <= 0 ? 0 : Math.round(100f * currentValue / maxValue);
        // Shifting by half of ascent plus descent centers the text vertically on the middle.
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!seekModeEnabled) {
            return super.onTouchEvent(event);
        }
        // atan2 of the x offset and the upward y offset gives 0 at the top and grows clockwise. A
        // touch right of center reads 90, which becomes 25% of max.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Angles left of center come out negative and are moved into the 0..360 range.
        if (angle < 0) {
            angle += 360;
        }
        setValue((float) (angle / 360.0 * maxValue));
        // Every touch event, including down and move, sets the value.
        return true;
    }
}
