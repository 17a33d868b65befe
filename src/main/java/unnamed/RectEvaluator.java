/*
 * Interpolates each edge of a Rect linearly for property animations, optionally writing into one
 * shared Rect.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {

    /**
     * Stays null unless set outside this class; when set, every evaluate call overwrites and
     * returns this same object.
     */
    public Rect mReusedRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Each edge moves start plus (end minus start) times fraction, cut toward zero. For
        // example, left 0 to 10 at 0.5 gives 5, and 0 to 3 at 0.25 gives 0.
        int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        if (null == mReusedRect) {
            return new Rect(left, top, right, bottom);
        } else {
            this.mReusedRect.set(left, top, right, bottom);
            return this.mReusedRect;
        }
    }
}
