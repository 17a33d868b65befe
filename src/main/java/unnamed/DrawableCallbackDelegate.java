/*
 * Forwards a drawable's invalidate and schedule callbacks to the outer drawable it was built with,
 * so the outer drawable carries out requests made by an inner one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableCallbackDelegate implements Drawable.Callback {

    public final Drawable outer;

    public DrawableCallbackDelegate(Drawable drawable) {
        outer = drawable;
    }

    /**
     * The who argument is ignored in all three methods, and every request acts on outer.
     */
    public void invalidateDrawable(Drawable who) {
        outer.invalidateSelf();
    }

    public void scheduleDrawable(Drawable who, Runnable what,
            long when) {
        outer.scheduleSelf(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        outer.unscheduleSelf(what);
    }

}
