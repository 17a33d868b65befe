/*
 * Delegate that fetches the system UiModeManager to refine how night mode is mapped. It also wraps
 * window callbacks so that action modes are routed through the support action mode when night mode
 * is enabled.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.view.ActionMode;
import android.view.Window;

public class NightModeAppCompatDelegate
extends AppCompatDelegateBase {
    public final UiModeManager uiModeManager;

    public NightModeAppCompatDelegate(Context context, Window window, WeRequestHandler weRequestHandler) {
        super(context, window, weRequestHandler);
        this.uiModeManager = (UiModeManager)context.getSystemService("uimode");
    }

    @Override
    public Window.Callback createWindowCallback(Window.Callback callback) {
        return new WindowCallbackWrapper(callback);
    }

    @Override
    public int mapNightMode(int n) {
        // A requested mode of 0 together with a system night mode of 0 maps to -1. Every other
        // case uses the superclass mapping.
        if (n == 0 && this.uiModeManager.getNightMode() == 0) {
            return -1;
        }
        return super.mapNightMode(n);
    }

    class WindowCallbackWrapper
    extends WindowCallbackBase {
        public WindowCallbackWrapper(Window.Callback callback) {
            super(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            // The single-argument form returns null, so this wrapper starts no action mode for it.
            return null;
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int n) {
            // Only type 0 with night mode enabled goes to the support action mode; other types
            // fall back to the wrapped callback.
            if (NightModeAppCompatDelegate.this.isNightModeEnabled() && n == 0) {
                return this.startAsSupportActionMode(callback);
            }
            return super.onWindowStartingActionMode(callback, n);
        }
    }

}
