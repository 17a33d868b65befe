/*
 * Pre-draw hook that calls host.onPreDraw and returns true, so the pending draw always goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LayoutHost host;

    public LayoutPreDrawListener(LayoutHost argHost) {
        host = argHost;
    }

    @Override
    public boolean onPreDraw() {
        host.onPreDraw();
        return true;
    }
}
