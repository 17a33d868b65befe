/*
 * Handles the cancel button of the filter window. The cancel listener runs first, then the closed
 * listener, each given the button. Only after both have run are the window's child views removed.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.torvara.android.widget.DxlChooseFilterWindow;

/**
 * Cancels the filter window: the cancel and closed callbacks run, then the window empties.
 */
public class FilterCancelClickListener implements View.OnClickListener {
    public final DxlChooseFilterWindow window;
    public final Button button;

    public FilterCancelClickListener(DxlChooseFilterWindow window, Button button) {
        this.window = window;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Either listener may be unset and is then skipped.
        if (window.onCancelClickListener != null) {
            window.onCancelClickListener.onCancelClick(button);
        }
        if (window.onWindowClosedListener != null) {
            window.onWindowClosedListener.onWindowClosed(button);
        }
        window.removeAllViews();
    }
}
