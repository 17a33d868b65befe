/*
 * Adapts a view's ViewOverlay to the DrawableOverlay interface, so drawables added through it are
 * drawn on top of the owner view and removed from it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class DrawableOverlayWrapper implements DrawableOverlay {
    public final ViewOverlay overlay;
    public DrawableOverlayWrapper(View owner) {
        // The overlay is fetched once, so the wrapper stays bound to this owner view.
        overlay = owner.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
