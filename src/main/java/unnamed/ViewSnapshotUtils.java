package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Utilities for taking screenshots of Views and animating them.
 */
public class ViewSnapshotUtils {

    /**
     * Create a container view for antialiased scaled drawing and take a snapshot  View that can then be used to be
     * drawn into the overlay.
     *
     * @param sceneRoot  The scene root in which the overlay is placed.
     * @param view       The view to take a snapshot of.
     * @param scrollView The view whose scroll offset is applied to the snapshot.
     * @return The view for the snapshot that can be place in an overlay.
     */
    public static View createSnapshot(ViewGroup sceneRoot, View view, View scrollView) {
        // Builds a matrix from the view's own space into sceneRoot's space, with the scroll offset
        // removed first. Its mapped bounds then place the snapshot.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-scrollView.getScrollX(), -scrollView.getScrollY());
        MatrixUtils.transformMatrixToGlobal(view, matrix);
        MatrixUtils.transformMatrixToLocal(sceneRoot, matrix);
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        ImageView view1 = new ImageView(view.getContext());
        view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = captureBitmap(view, matrix, bounds);
        if (bitmap != null)
            view1.setImageBitmap(bitmap);
        // Lays out the snapshot at the mapped bounds even when the bitmap is null.
        view1.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        view1.layout(left, top, right, bottom);
        return view1;
    }

    /**
     * Take a screenshot of the given view and the apply a transformation matrix.
     *
     * @param view   The view to take a snapshot of.
     * @param matrix The matrix used to scale and translate the bitmap.
     * @param bounds The bounds of the desired bitmap after the matrix transform is applied.
     * @return The bitmap of the given view scaled and positioned as indicated by the matrix.
     */

    public static Bitmap captureBitmap(View view, Matrix matrix, RectF bounds) {
        Bitmap bitmap = null;
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Caps the bitmap at about 1024*1024 pixels. For example, 2048x1024 gives scale 0.5
            // and a 1024x512 bitmap. A zero-size area returns null.
            float scale = Math.min(1f, 1024f * 1024f / (bitmapWidth * bitmapHeight));
            // The bounds offset is moved to the origin before scaling so that drawing starts at
            // the bitmap's corner. This changes the caller's matrix.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap((int) (bitmapWidth * scale), (int) (bitmapHeight * scale),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(matrix);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Combine two animators so that they run together.  If an animator is null, then
     * the other animator is returned.
     *
     * @param animator First animator or null if not defined.
     * @param next     Second animator or null if not defined.
     * @return An animator that runs the given two animators together or the single non-null value.
     */
    public static Animator mergeAnimators(Animator animator, Animator next) {
        if (animator == null) {
            return next;
        } else if (next == null) {
            return animator;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, next);
        return set;
    }
}
