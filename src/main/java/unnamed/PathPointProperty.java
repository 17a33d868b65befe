/*
 * Turns an animated Float into a position along a Path. The value is a fraction of the path's
 * length, it is converted to an x,y point, and that point is written through the wrapped PointF
 * property. A float animator can therefore move an object along a curve.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathPointProperty<T> extends Property<T, Float> {
    private final Property<T, PointF> delegate;
    private final PathMeasure pathMeasure;
    /**
     * Measured once in the constructor with forceClosed false, so later edits to the Path are not
     * seen.
     */
    private final float pathLength;
    private final float[] tmpPos = new float[2];
    /**
     * The same PointF instance is reused and handed to the delegate on every set.
     */
    private final PointF point = new PointF();
    private float fraction;

    public PathPointProperty(Property<T, PointF> property, Path pathValue) {
        super(Float.class, property.getName());
        this.delegate = property;
        pathMeasure = new PathMeasure(pathValue, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public void set(T object, Float value) {
        fraction = value.floatValue();
        // For example, a length of 200 and a value of 0.25 gives the point at distance 50. The
        // tangent is not needed, so null is passed.
        pathMeasure.getPosTan(pathLength * value.floatValue(), tmpPos, null);
        point.x = tmpPos[0];
        point.y = tmpPos[1];
        delegate.set(object, point);
    }

    @Override
    public Float get(T object) {
        // Returns the last fraction set through this property, not a value read back from the
        // object.
        return fraction;
    }
}
