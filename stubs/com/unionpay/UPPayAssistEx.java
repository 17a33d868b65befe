// Stand-in for the UnionPay control SDK (com.unionpay.UPPayAssistEx), which no package registry
// serves. It pays nothing: startPay answers the calling activity the way the UnionPay plug-in
// does when the user backs out, onActivityResult(10, RESULT_OK, data) with "pay_result" =
// "cancel", on the main thread after the call returns.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    /** The request code the plug-in's answer carries. */
    public static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    public static int startPay(final Activity activity, String spId, String sysProvider, String orderInfo,
            String mode) {
        if (activity == null) {
            return PLUGIN_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", "cancel");
                deliver(activity, data);
            }
        });
        return PLUGIN_VALID;
    }

    /** onActivityResult is protected in Activity, so the answer reaches it by reflection. */
    static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                return;
            } catch (NoSuchMethodException e) {
                // look further up
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
