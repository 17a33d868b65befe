/*
 * Rewrites the frame's top inset in place with the value the delegate's h returns for it, leaving
 * the other three edges unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.app.AppCompatDelegateImplV9;

public class DelegateInsetsListener implements FitWindowsHost.OnInsetsListener {
    public final AppCompatDelegateImplV9 delegate;

    public DelegateInsetsListener(AppCompatDelegateImplV9 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void applyInsets(Rect frame) {
        frame.top = delegate.h(frame.top);
    }
}
