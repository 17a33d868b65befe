/*
 * Passes window insets on to the view's default handling. The top inset is replaced when
 * delegate.h returns a different value for it.
 */
package unnamed;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.View;

/**
 * OnApplyWindowInsetsListener 实现，按 delegate 计算的结果替换顶部 inset。
 */
public class StatusBarInsetsListener implements OnApplyWindowInsetsListener {

    public final AppCompatDelegateImplV9 delegate;

    public StatusBarInsetsListener(AppCompatDelegateImplV9 delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat lastInsets) {
        int top = lastInsets.getSystemWindowInsetTop();
        // delegate.h receives the system window top inset, and its return value is compared with
        // that inset below.
        int newTop = delegate.h(top);

        // When the values match, the original insets object is passed through unchanged. For
        // example, with top 63 and a returned 0, the insets become left, 0, right and bottom, and
        // the other three sides are kept.
        return ViewCompat.onApplyWindowInsets(v, top != newTop
                ? lastInsets.replaceSystemWindowInsets(
                lastInsets.getSystemWindowInsetLeft(),
                newTop,
                lastInsets.getSystemWindowInsetRight(),
                lastInsets.getSystemWindowInsetBottom())
                : lastInsets);
    }
}
