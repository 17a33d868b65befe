/*
 * Extends the night-mode AppCompat delegate so that its window callback is wrapped in
 * ShortcutWindowCallback. That wrapper reports keyboard shortcuts from the delegate's panel menu
 * instead of the menu the system passes in.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.Window;

import java.util.List;

public class KeyboardShortcutDelegate extends NightModeAppCompatDelegate {
    public KeyboardShortcutDelegate(Context context, Window window, WeRequestHandler ad) {
        super(context, window, ad);
    }

    @Override
    public Window.Callback wrapWindowCallback(Window.Callback callback) {
        return new ShortcutWindowCallback(callback);
    }

    class ShortcutWindowCallback extends NightModeAppCompatDelegate.WindowCallbackWrapper {
        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {
            // Panel 0 is fetched with creation allowed. If the panel or its menu is missing, the
            // menu given by the system is used instead, so shortcuts are still reported from some
            // menu.
            AppCompatDelegateImplV9.PanelFeatureState state = KeyboardShortcutDelegate.this.getPanelState(0, true);
            if (state != null && state.menu != null) {
                super.onProvideKeyboardShortcuts(list, state.menu, i);
            } else {
                super.onProvideKeyboardShortcuts(list, menu, i);
            }
        }

        public ShortcutWindowCallback(Window.Callback callback) {
            super(callback);
        }
    }
}
