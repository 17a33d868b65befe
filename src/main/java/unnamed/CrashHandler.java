package unnamed;

import android.content.Context;

/**
 * Crash handler of the app: CrashToastThread shows its crash toast in this handler's context.
 */
public class CrashHandler {
    public Context context;

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }
}
