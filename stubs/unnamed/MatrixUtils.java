// Stand-in for the support transition library's package-private android.support.transition.ViewUtils
// (27.0.2), which the unnamed transition copies call as MatrixUtils; it uses the platform's public API.
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * View helpers of the transition library: bounds, alpha and matrix transforms.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static ViewGroupOverlay getOverlay(ViewGroup group) {
        return group.getOverlay();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
