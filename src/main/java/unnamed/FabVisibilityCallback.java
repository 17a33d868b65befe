package unnamed;

import android.support.design.widget.FloatingActionButton;

/**
 * Forwards the layout host's shown and hidden events to the button's visibility listener, shown to
 * b and hidden to a.
 */
public class FabVisibilityCallback implements LayoutHost.VisibilityListener {
    public final FloatingActionButton button;
    public final FloatingActionButton.a listener;

    public FabVisibilityCallback(FloatingActionButton btn, FloatingActionButton.a listener2) {
        this.button = btn;
        this.listener = listener2;
    }

    @Override
    public void onFabShown() {
        this.listener.b(this.button);
    }

    @Override
    public void onFabHidden() {
        this.listener.a(this.button);
    }
}
