package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Show the overflow menu for the {@link Toolbar}.
 */
public class ToolbarOverflowRunnable implements Runnable {

    public final Toolbar toolbar;

    public ToolbarOverflowRunnable(Toolbar argToolbar) {
        toolbar = argToolbar;
    }

    @Override
    public void run() {
        toolbar.showOverflowMenu();
    }
}
