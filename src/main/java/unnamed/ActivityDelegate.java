/*
 * Declares the abstract window, menu, action bar and lifecycle calls that a host forwards to a
 * delegate, plus static factories that build one. The Activity and Dialog overloads take a context
 * and window from their host and pass them to the three-argument factory, which picks the concrete
 * class by API level. Two public static fields hold state that all delegates share, and each has a
 * plain getter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class ActivityDelegate {
    /**
     * Starts at -1. Being public and static, any code can change it for every delegate at once,
     * and getDefaultMode returns whatever was last stored.
     */
    public static int defaultMode = -1;
    /**
     * Java defaults it to false until something assigns it. isFlagSet returns the value.
     */
    public static boolean flag;

    public abstract boolean applyNightMode();

    public abstract void addContentViewWithParams(View view, ViewGroup.LayoutParams layoutParams);

    public abstract <T extends View> T findViewById(int i);

    public abstract ActionBar getSupportActionBar();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle bundle);

    public abstract void onPostResume();

    public abstract void onPreferencesChanged();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestFeature(int i);

    public abstract void setContentView(View view);

    public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setTheme(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract MenuInflater getMenuInflater();

    /**
     * Uses the activity itself as the context, together with its own window.
     */
    public static ActivityDelegate create(Activity activity, WeRequestHandler weRequestHandler) {
        return create(activity, activity.getWindow(), weRequestHandler);
    }

    /**
     * Uses the dialog's context and window, so the delegate works with the dialog and not with any
     * activity behind it.
     */
    public static ActivityDelegate create(Dialog dialog, WeRequestHandler weRequestHandler) {
        return create(dialog.getContext(), dialog.getWindow(), weRequestHandler);
    }

    // Picks the delegate implementation matching the running API level
    public static ActivityDelegate create(Context context, Window window, WeRequestHandler weRequestHandler) {
        // The checks run from the highest level down, so the first match wins. For example, API 24
        // or above gets AppCompatDelegateApi24, API 23 gets NightModeAppCompatDelegate, and
        // anything lower gets AppCompatDelegateBase.
        if (Build.VERSION.SDK_INT >= 24) {
            return new AppCompatDelegateApi24(context, window, weRequestHandler);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return new NightModeAppCompatDelegate(context, window, weRequestHandler);
        }
        return new AppCompatDelegateBase(context, window, weRequestHandler);
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static int getDefaultMode() {
        return defaultMode;
    }
}
