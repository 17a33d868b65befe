/*
 * Focus-change listener that holds an order payment fragment but does nothing when focus changes.
 */
package unnamed;

import android.view.View;

public class InputFocusListener implements View.OnFocusChangeListener {

    public final OrderStartPayFragment inputHost;

    public InputFocusListener(OrderStartPayFragment inputHost) {
        this.inputHost = inputHost;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
