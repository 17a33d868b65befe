/*
 * Handles clicks by doing nothing, so a view it is attached to takes taps without any effect.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener4 implements View.OnClickListener {
    public final ClickableHost owner;

    public NoOpClickListener4(final ClickableHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // No-op
    }
}
