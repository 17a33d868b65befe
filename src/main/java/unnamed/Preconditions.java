/*
 * Static checks that throw at once. requireNotNull and checkNotNull behave the same: each returns
 * a non-null argument or throws NullPointerException with the message, which becomes "null" if the
 * message is null.
 */
package unnamed;

import android.os.Looper;

public final class  Preconditions {

    public static <T> T requireNotNull(T obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(msg));
        } else {
            return obj;
        }
    }

    public static void checkMainThread(String msg) {
        // A thread with no looper also fails, since myLooper() is then null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

}
