/*
 * Confirms a filter window's choice. On click it passes the window's selected values to the choice
 * listener, tells the confirm and window-closed listeners about the button, then empties the
 * window.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.torvara.android.widget.DxlChooseFilterWindow;

public class FilterConfirmClickListener
implements View.OnClickListener {
    public final Button button;
    public final DxlChooseFilterWindow.OnChoiceSelectedListener filterListener;
    public final DxlChooseFilterWindow window;

    public FilterConfirmClickListener(DxlChooseFilterWindow dxlChooseFilterWindow, DxlChooseFilterWindow.OnChoiceSelectedListener onChoiceSelectedListener, Button button) {
        this.window = dxlChooseFilterWindow;
        this.filterListener = onChoiceSelectedListener;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Each listener is optional, and a null one is skipped.
        if (this.filterListener != null) {
            this.filterListener.onChoiceSelected(this.window.multipleValue);
        }
        if (this.window.onConfirmClickListener != null) {
            this.window.onConfirmClickListener.onConfirmClick(this.button);
        }
        if (this.window.onWindowClosedListener != null) {
            this.window.onWindowClosedListener.onWindowClosed(this.button);
        }
        // Views are removed only after every callback has run, so the callbacks see the window
        // before it is emptied.
        this.window.removeAllViews();
    }
}
