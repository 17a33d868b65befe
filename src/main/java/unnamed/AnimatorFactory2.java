/*
 * Describes a factory that builds an ObjectAnimator moving a PointF property of any target along a
 * Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public interface AnimatorFactory2
{
  public abstract <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path);
}
