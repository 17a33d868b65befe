/*
 * Forwards each window-insets dispatch to the wrapped CoordinatorLayout and returns whatever its
 * setWindowInsets returns.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class CoordinatorInsetsListener implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout coordinatorLayout) {
        layout = coordinatorLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The returned insets go back to the dispatcher unchanged, so the layout's own result
        // decides what is passed on.
        return layout.setWindowInsets(windowInsetsCompat);
    }
}
