// Stand-in for the support transition library's package-private ViewUtilsImpl base (27.0.2), named
// ViewUtilsBase by the unnamed transition copies (ViewBoundsSetter = ViewUtilsApi22).
package unnamed;

import android.view.View;

/**
 * Sets a view's bounds without a layout pass.
 */
public class ViewUtilsBase {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
