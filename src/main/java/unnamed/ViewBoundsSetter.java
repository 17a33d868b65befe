/*
 * Sets a view's left, top, right and bottom in one call, by invoking View's hidden
 * setLeftTopRightBottom method through reflection. The method is looked up on the first call and
 * kept in static fields. If the lookup failed, the setter does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewBoundsSetter extends ViewUtilsBase {
    public static boolean setLeftTopRightBottomMethodFetched;
    public static Method setLeftTopRightBottomMethod;

    @SuppressLint({"PrivateApi"})
    public final void initReflection() {
        if (!setLeftTopRightBottomMethodFetched) {
            try {
                setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                setLeftTopRightBottomMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi22", "Failed to retrieve setLeftTopRightBottom method", e);
            }
            // The fetched flag is set even when the lookup fails, so a missing method is not
            // searched for again.
            setLeftTopRightBottomMethodFetched = true;
        }
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        initReflection();
        // A null method means the lookup failed, and the call is skipped.
        if (setLeftTopRightBottomMethod != null) {
            try {
                setLeftTopRightBottomMethod.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                // An exception thrown inside the view's method is rethrown unchecked, carrying the
                // original cause.
                throw new RuntimeException(e2.getCause());
            }
        }
    }
}
