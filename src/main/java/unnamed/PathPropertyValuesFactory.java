package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Animates a PointF property along a path.
 */
public class PathPropertyValuesFactory implements PathEvaluatorFactory {
    @Override
    public PropertyValuesHolder createPointF(Property<?, PointF> property, Path path) {
        // Animates 0 to 1 as the fraction along the path.
        return PropertyValuesHolder.ofFloat(new PathPointProperty(property, path), new float[]{0.0f, 1.0f});
    }
}
