/*
 * Write-only animation Property over ChangeBounds view bounds. set passes each PointF to the
 * bounds' b method, and get returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.support.transition.ChangeBounds;
import android.util.Property;

public final class PointFProperty extends Property<ChangeBounds.ViewBounds, PointF> {
	public PointFProperty(Class type, String name) {
		super(type, name);
	}

	@Override
	public void set(ChangeBounds.ViewBounds object, PointF value) {
		 object.b(value);
	}

	@Override
	public PointF get(ChangeBounds.ViewBounds object) {
		return null;
	}
}
