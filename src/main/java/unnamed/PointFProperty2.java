package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

/**
 * Write-only property that moves the right and bottom edges of a view to the rounded point while
 * keeping left and top fixed; get always returns null.
 */
public final class PointFProperty2 extends Property<View, PointF> {
        public PointFProperty2(Class type, String name) {
            super(type, name);
        }

        @Override
        public void set(View object, PointF value) {
            MatrixUtils.setLeftTopRightBottom(object, object.getLeft(), object.getTop(),
                    Math.round(value.x), Math.round(value.y));
        }

        @Override
        public PointF get(View object) {
            return null;
        }
    }
