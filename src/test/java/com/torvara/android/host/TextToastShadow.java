package com.torvara.android.host;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's text toast as the app's target SDK has it. Robolectric's ShadowToast replaces
 * Toast.makeText and never builds the text view, and Robolectric installs no disabled compat
 * changes, so under it toast.getView() is null at any target SDK. On a device, an app whose
 * targetSdkVersion is below 30 (this one: 26) has CHANGE_TEXT_TOASTS_IN_THE_SYSTEM disabled and
 * its text toast carries the framework's text-toast view; this shadow gives it that view.
 * Registered for every test in src/test/resources/robolectric.properties (shadows=).
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            toast.setView(ToastPresenter.getTextToastView(context, text));
        }
        return toast;
    }
}
