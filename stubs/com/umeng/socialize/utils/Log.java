// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.utils.Log), which no package registry
// serves: the SDK's log helper, passing through to android.util.Log.
package com.umeng.socialize.utils;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
