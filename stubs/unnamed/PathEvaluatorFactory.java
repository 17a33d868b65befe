// Stand-in for the support transition library's package-private PropertyValuesHolderUtilsImpl
// interface (27.0.2), named PathEvaluatorFactory by the unnamed transition copies.
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Builds a values holder that moves a PointF property along a path.
 */
public interface PathEvaluatorFactory {
    PropertyValuesHolder createPointF(Property<?, PointF> property, Path path);
}
