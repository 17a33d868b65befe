/*
 * Creates an ObjectAnimator that moves a PointF property along a Path, delegating to one of two
 * AnimatorFactory2 implementations chosen once, by SDK version, when the class loads.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

/**
 * Path动画帮助类
 */
public class PathAnimatorHelper {
    /**
     * Set by the static block before createPathAnimator can run; every call goes through whichever
     * instance this holds.
     */
    public static AnimatorFactory2 impl;

    static {
        // API 21 (LOLLIPOP) and above get PathAnimatorFactory; older versions get
        // PathAnimatorCreator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new PathAnimatorFactory();
        } else {
            impl = new PathAnimatorCreator();
        }
    }

    public static <T> ObjectAnimator createPathAnimator(final T target, final Property<T, PointF> property,
                                                        final Path path) {
        return impl.createPathAnimator(target, property, path);
    }
}
