/*
 * Adds tick marks to a SeekBar on top of ProgressBarHelper. It reads the thumb, tick-mark drawable
 * and tick tint attributes, and keeps the tick drawable tinted, in the bar's state and attached to
 * the bar as its callback. It draws one tick per step. loadFromAttributes records the tint flags
 * before applyTickTint runs. updateTickState, jumpTickToCurrentState and drawTickMarks serve the
 * bar's drawable-state, jump and draw steps.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TickMarkSeekBarHelper extends ProgressBarHelper {
    public Drawable tickMarkDrawable;
    public final SeekBar seekBar;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * These flags record that an attribute was present, so a tint list read as null still counts
     * as set.
     */
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;

    public TickMarkSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        // Reads the AppCompatSeekBar styleable with the given default style attribute; the array
        // is recycled before tinting.
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtainStyledAttributes(this.seekBar.getContext(), attributeSet, StyleableIds2.AppCompatSeekBar, i, 0);
        Drawable drawable = typedArray.getCompatDrawable(StyleableIds2.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            this.seekBar.setThumb(drawable);
        }
        setTickMark(typedArray.getDrawable(StyleableIds2.AppCompatSeekBar_tickMark));
        if (typedArray.hasValue(StyleableIds2.AppCompatSeekBar_tickMarkTintMode)) {
            // -1 is the fallback when no int is stored. parseTintMode receives the current mode,
            // null at first, as its default.
            this.tickMarkTintMode = TintModeParser.parseTintMode(typedArray.getInt(StyleableIds2.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickTintMode = true;
        }
        if (typedArray.hasValue(StyleableIds2.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = typedArray.getColorStateList(StyleableIds2.AppCompatSeekBar_tickMarkTint);
            this.hasTickTint = true;
        }
        typedArray.recycle();
        // setTickMark ran before the tint flags were read, so the tint is applied again once they
        // are known.
        applyTickTint();
    }

    /**
     * The old drawable is detached as a callback so it can no longer invalidate the bar. The new
     * one is attached, matched to layout direction and state, and tinted, and the bar is redrawn.
     * Passing null removes the ticks.
     */
    public void setTickMark(Drawable drawable) {
        Drawable drawable2 = this.tickMarkDrawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMarkDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickTint();
        }
        this.seekBar.invalidate();
    }

    public final void applyTickTint() {
        if (this.tickMarkDrawable != null) {
            if (this.hasTickTint || this.hasTickTintMode) {
                // Tinting a mutated copy keeps the tint from reaching other users of the same
                // drawable resource; the field now holds the wrapper.
                this.tickMarkDrawable = DrawableCompat.wrap(this.tickMarkDrawable.mutate());
                if (this.hasTickTint) {
                    DrawableCompat.setTintList(this.tickMarkDrawable, this.tickMarkTintList);
                }
                if (this.hasTickTintMode) {
                    DrawableCompat.setTintMode(this.tickMarkDrawable, this.tickMarkTintMode);
                }
                if (this.tickMarkDrawable.isStateful()) {
                    this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public void updateTickState() {
        Drawable drawable = this.tickMarkDrawable;
        // setState returns true only when the new state changes the drawable, so the bar is
        // invalidated only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpTickToCurrentState() {
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    /**
     * Draws max + 1 ticks spaced evenly across the padded width and centred vertically; a max of 0
     * or 1 draws nothing. Example: width 220, padding 10 on each side and max 4 give a step of 50,
     * with ticks at x 10, 60, 110, 160 and 210.
     */
    public void drawTickMarks(Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            int max = this.seekBar.getMax();
            int i = 1;
            if (max > 1) {
                int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                // Bounds are centred on the origin, and a negative intrinsic size falls back to a
                // half-size of 1.
                int i2 = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i = intrinsicHeight / 2;
                }
                this.tickMarkDrawable.setBounds(-i2, -i, i2, i);
                float width = (this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight();
                float f = max;
                float f2 = width / f;
                // The canvas is saved and restored so the per-tick translations do not affect
                // later drawing.
                int save = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(f2, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
