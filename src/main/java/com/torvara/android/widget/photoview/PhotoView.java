/*
 * Draws a drawable through a matrix built from two parts: baseMatrix fits the drawable centred in
 * the view, and suppMatrix holds the user's zoom and pan on top of it. Touch events feed a scale
 * detector for pinches and a gesture detector for taps, double taps and drags. Each of these
 * changes only suppMatrix and then calls applyMatrix, which combines both matrices into drawMatrix
 * and hands the result to the ImageView. A new drawable or a new view size rebuilds baseMatrix,
 * and a new drawable also clears the zoom.
 */
package com.torvara.android.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoomable image: pinch or double tap to zoom (1x..3x), drag to pan while zoomed, single tap
 * reported to the view-tap listener.
 */
public class PhotoView extends ImageView {

    /** Single tap on the view; x and y are the tap's position in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private OnViewTapListener viewTapListener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only in MATRIX scale type, so setImageMatrix would
        // have no effect without this.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom: when zoomed in it returns to fit, and at fit it
                // zooms to 2x about the tap point.
                if (getScale() > MIN_SCALE) {
                    setScale(MIN_SCALE, e.getX(), e.getY());
                } else {
                    setScale(2.0f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > MIN_SCALE) {
                    // Scroll distances are the previous position minus the current one, so
                    // negating them moves the image with the finger. Panning is allowed only while
                    // zoomed.
                    suppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                    return true;
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor multiplies the current zoom, and the result is clamped to 1..3,
                // e.g. 2.5 x 1.4 = 3.5 becomes 3.
                float target = getScale() * detector.getScaleFactor();
                target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target));
                setScale(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /** Current zoom, 1.0 when the image fits the view. */
    public float getScale() {
        // Only the x scale of suppMatrix is read, so the value is relative to the fitted size that
        // baseMatrix gives.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY) {
        // Scales by the ratio of the target to the current zoom about the focus point, e.g. from 2
        // to 3 by a factor of 1.5, so the point under the focus stays where it is.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        if (scale <= MIN_SCALE) {
            // At or below the minimum the matrix is reset to identity, which also drops any pan
            // offset, so the image returns exactly to its fitted position.
            suppMatrix.reset();
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; their return values are not used.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so drags pan the image instead of,
        // for example, paging a ViewPager.
        if (getScale() > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can call this method before this class's field initialisers
        // have run, and suppMatrix is still null at that point.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 200x100 drawable in a 400x400 view is scaled by
            // min(2, 4) = 2 to 400x200 and offset 100 px down. Without a drawable, a laid-out size
            // or an intrinsic size, the base matrix stays identity.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so zoom focus points and pan offsets are
        // in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
