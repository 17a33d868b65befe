package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.torvara.android.widget.DxlEditTextBar;

/**
 * Passes the edit field's IME actions (search, done...) to the listener set on the bar, if any.
 */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DxlEditTextBar bar;

    public EditorActionHandler(DxlEditTextBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TextView.OnEditorActionListener listener = bar.getOnEditorActionListener();
        return listener != null && listener.onEditorAction(v, actionId, event);
    }
}
