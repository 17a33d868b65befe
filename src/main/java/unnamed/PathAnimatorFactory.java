/*
 * Builds an ObjectAnimator that moves an object's PointF property along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorFactory implements AnimatorFactory2 {
    @Override
    public <T> ObjectAnimator createPathAnimator(T object, Property<T, PointF> property, Path path) {
        // With a null TypeConverter, the Path's points are fed straight to the PointF property.
        return ObjectAnimator.ofObject(object, property, null, path);
    }
}
