/*
 * Finds the nested listener type declared inside Activity whose simple name contains
 * TranslucentConversionListener, then reflectively calls the activity's non-public conversion
 * method with a null listener. Every failure, including a missing type or method, is caught and
 * dropped, so callers get neither a result nor an error.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Method;

public class ActivityTranslucentHelper {

    // calls the hidden Activity#convertToTranslucent through reflection
    public static void makeActivityTranslucent(Activity activity) {
        try {
            Class[] classes = Activity.class.getDeclaredClasses();

            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            method.invoke(activity, new Object[]{null});

        } catch (Throwable t) {
            // ignore
        }
    }

}
