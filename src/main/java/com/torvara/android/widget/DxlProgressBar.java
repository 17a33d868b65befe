/*
 * Draws a ring whose sweep in degrees equals the progress value, over a faint full-circle rim,
 * with the status string centred inside. setProgress clamps the value and jumps to it at once.
 * setTargetProgress instead posts a frame task that calls setProgress repeatedly until the target
 * is met. The listener hears each arrival at MAX once, and any drop below MAX lets it fire again.
 * A new target and a detach from the window both cancel pending steps.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress ring: progress runs from 0 to 360 (degrees). setTargetProgress moves the ring
 * step by step towards the target; when it reaches 360 the complete listener is called once.
 * A status text is drawn in the middle.
 */
public class DxlProgressBar extends View {

    public interface OnProgressCompleteListener {
        void onProgressComplete();
    }

    public static final int MAX = 360;
    private static final int STEP = 6;
    private static final long FRAME_MS = 16;

    private int progress;
    private int targetProgress;
    private String status = "";
    private OnProgressCompleteListener listener;
    private boolean completeNotified;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    /**
     * Each run moves at most STEP degrees and reposts itself only while the target is unmet. For
     * example, 0 to 20 goes 6, 12, 18, 20 over four frames of about 16 ms.
     */
    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            if (progress == targetProgress) {
                return;
            }
            // The min/max clamp lands the last step exactly on the target in either direction
            // instead of overshooting.
            int next = progress < targetProgress ? Math.min(targetProgress, progress + STEP) : Math.max(targetProgress, progress - STEP);
            setProgress(next);
            if (progress != targetProgress) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public DxlProgressBar(Context context) {
        this(context, null);
    }

    public DxlProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * d);
        arcPaint.setColor(0xFFFF5A5F);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4 * d);
        rimPaint.setColor(0x33FFFFFF);
        textPaint.setTextSize(13 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFFFFFF);
    }

    public void setOnProgressListener(OnProgressCompleteListener listener) {
        this.listener = listener;
    }

    /** Jumps to the given progress (0..360); reaching 360 reports completion. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX, value));
        if (progress < MAX) {
            completeNotified = false;
        }
        invalidate();
        // The flag is set before the callback, so a listener that calls setProgress(MAX) again
        // gets no second notification.
        if (progress == MAX && !completeNotified) {
            completeNotified = true;
            if (listener != null) {
                listener.onProgressComplete();
            }
        }
    }

    public int getProgress() {
        return progress;
    }

    /** Animates the progress towards target (0..360). */
    public void setTargetProgress(int target) {
        targetProgress = Math.max(0, Math.min(MAX, target));
        // Removing the pending task first keeps a single stepping chain, so repeated calls don't
        // speed the animation up.
        removeCallbacks(stepTask);
        post(stepTask);
    }

    public int getTargetProgress() {
        return targetProgress;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
        invalidate();
    }

    public String getStatus() {
        return status;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stepTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = arcPaint.getStrokeWidth();
        // The ring fits the smaller side less one stroke width per side, so the stroke isn't
        // clipped. A 100×80 view with a 4px stroke gives a 72px square at left 14, top 4.
        float size = Math.min(getWidth(), getHeight()) - 2 * pad;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Starting at -90 puts the arc's origin at twelve o'clock, and it sweeps clockwise by
        // progress degrees.
        canvas.drawArc(bounds, -90, progress, false, arcPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // the middle of the view.
        canvas.drawText(status, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
