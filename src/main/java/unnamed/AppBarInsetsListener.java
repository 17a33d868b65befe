/*
 * Forwards window-inset changes from the compat listener to the app bar layout, which handles
 * them.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class AppBarInsetsListener implements OnApplyWindowInsetsListener
{
    public final AppBarLayout layout;

    public AppBarInsetsListener(AppBarLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets)
    {
        // The layout's return value goes straight back to the caller, so the layout decides which
        // insets count as consumed.
        return layout.onWindowInsetChanged(insets);
    }
}
