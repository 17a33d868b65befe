/*
 * Exposes a Drawable's top-left corner as a PointF property for animation. set moves the bounds to
 * the rounded point and keeps their width and height; get reads the current corner. Both methods
 * write into the one shared bounds Rect.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class PointFDrawableBoundsProperty extends Property<Drawable, PointF> {
    public Rect bounds = new Rect();

    public PointFDrawableBoundsProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public void set(Drawable drawable, PointF pointF) {
        // copyBounds fills the reused Rect, so offsetTo keeps the size. For example, bounds
        // (0,0,40,20) with point (10.6, 3.2) become (11,3,51,23).
        drawable.copyBounds(bounds);
        bounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(bounds);
    }

    @Override
    public PointF get(Drawable drawable) {
        drawable.copyBounds(bounds);
        return new PointF(bounds.left, bounds.top);
    }
}
