/*
 * Animation property that writes an animated point into a ChangeBounds view-bounds holder through
 * its a method; get always returns null, so only the set side carries values.
 */
package unnamed;

import android.graphics.PointF;
import android.support.transition.ChangeBounds;
import android.util.Property;

public final class ChangeBoundsPointProperty extends Property<ChangeBounds.ViewBounds, PointF> {
    public ChangeBoundsPointProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(ChangeBounds.ViewBounds object, PointF value) {
        object.a(value);
    }

    @Override
    public PointF get(ChangeBounds.ViewBounds object) {
        return null;
    }
}
