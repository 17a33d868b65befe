/*
 * Draws a rim plus one of two bars in onDraw. While spinning, a 90-degree arc is drawn at an angle
 * that advances 8 degrees per frame, and the view keeps requesting animation frames. Otherwise a
 * progress fraction from 0 to 1 sweeps clockwise from twelve o'clock. spin() resets progress to -1
 * and spins again, setProgress switches to the fraction, and stopSpinning keeps whatever progress
 * is stored. Both mode fields go into the saved instance state.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc used as an indeterminate progress indicator; with setProgress(0..1) it shows a
 * determinate arc instead.
 */
public class ProgressWheel extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * With spinning off and this still negative, only the rim is drawn.
     */
    private float progress = -1f; // < 0: spinning
    private float spin;
    private boolean spinning = true;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(3 * d);
        barPaint.setColor(0xFFFF5A5F);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(3 * d);
        rimPaint.setColor(0x22000000);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void spin() {
        spinning = true;
        progress = -1f;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setProgress(float progress) {
        spinning = false;
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = barPaint.getStrokeWidth();
        // Insetting by padding plus a full stroke width keeps the arc inside the view.
        bounds.set(getPaddingLeft() + pad, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        if (spinning) {
            canvas.drawArc(bounds, spin - 90, 90, false, barPaint);
            // The modulo keeps the angle within 0..359. For example, 356 + 8 wraps to 4.
            spin = (spin + 8) % 360;
            // Frames are requested only while spinning, so the first onDraw after a mode change
            // stops the loop.
            postInvalidateOnAnimation();
        } else if (progress >= 0) {
            // A progress of 0.25 sweeps 90 degrees, from twelve to three o'clock.
            canvas.drawArc(bounds, -90, progress * 360, false, barPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        WheelSavedState ss = new WheelSavedState(super.onSaveInstanceState());
        ss.progress = progress;
        ss.spinning = spinning;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state of another type goes straight to the superclass and leaves both fields
        // untouched.
        if (!(state instanceof WheelSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        WheelSavedState ss = (WheelSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        progress = ss.progress;
        spinning = ss.spinning;
    }

    public static class WheelSavedState extends BaseSavedState {
        float progress;
        boolean spinning;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order writeToParcel writes them: the float first, then one
         * byte for the flag.
         */
        public WheelSavedState(Parcel in, ClassLoader loader) {
            super(in);
            progress = in.readFloat();
            spinning = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(progress);
            out.writeByte((byte) (spinning ? 1 : 0));
        }

        /**
         * Parcel reconstruction goes through the creator supplied by WheelSavedStateCreator.
         */
        public static final Parcelable.Creator<WheelSavedState> CREATOR = new unnamed.WheelSavedStateCreator();
    }
}
