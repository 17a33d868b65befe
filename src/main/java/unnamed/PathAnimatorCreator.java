/*
 * Factory for animators that move a PointF property along a Path. It wraps the property and path
 * in PathPointProperty and animates a float from 0 to 1, so PathPointProperty decides the point
 * for each fraction.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * 沿着 Path 移动的动画对象的创建工厂
 */
public class PathAnimatorCreator implements AnimatorFactory2 {
    /**
     * 针对 PointF 类型，创建沿着 Path 的动画对象
     */
    @Override
    public <T> ObjectAnimator createPathAnimator(T target,
                                             Property<T, PointF> property, Path path) {

        PathPointProperty pointProp = new PathPointProperty(property, path);
        return ObjectAnimator.ofFloat(target, pointProp, 0f, 1f);
    }

}
