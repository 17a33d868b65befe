/*
 * Builds a PropertyValuesHolder that moves a PointF property along a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathPropertyValuesFactory2 implements PathEvaluatorFactory {


    @Override
    public PropertyValuesHolder createValuesHolder(Property<?, PointF> propertyFrom, Path mPath) {
        // The converter is null because the property already takes PointF values.
        return PropertyValuesHolder.ofObject(propertyFrom, null, mPath);
    }
}
