/*
 * Click listener that passes every click to the held ViewController's handleClick, whichever view
 * fired it.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener2 implements View.OnClickListener {
    public final ViewController host;

    public ButtonClickListener2(ViewController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.handleClick();
    }
}
