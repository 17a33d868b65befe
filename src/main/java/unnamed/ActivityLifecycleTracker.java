/*
 * Relays activity lifecycle callbacks to whatever listener is stored in LifecycleHooks.listener.
 * Create and start go out as named events, while resume and pause use the listener's own methods.
 * Resume and pause also reach the CacheManager2 singleton unless LifecycleHooks.trackingDisabled
 * is set. Stop, destroy and state saving do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@TargetApi(14)
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    	// The static field is read once into a local, so the null check and the call see the same
    	// listener even if the field is cleared in between.
    	ActivityLifecycleListener activitylisten = LifecycleHooks.listener;
        if (activitylisten != null) {
            activitylisten.onLifecycleEvent(activity, "onCreate");
        }
    }

    public final void onActivityStarted(Activity activity) {
    	ActivityLifecycleListener activitylisten = LifecycleHooks.listener;
        if (activitylisten != null) {
            activitylisten.onLifecycleEvent(activity, "onStart");
        }
    }

    public final void onActivityResumed(Activity activity) {
    	ActivityLifecycleListener activitylisten = LifecycleHooks.listener;
        if (activitylisten!= null) {
            activitylisten.onResumed(activity);
        }
        // The listener is notified before the cache manager, and the disabled flag gates only the
        // cache manager.
        if(!LifecycleHooks.trackingDisabled){
	        CacheManager2.getInstance().onResume(activity);
        }
    }

    public final void onActivityPaused(Activity activity) {
    	ActivityLifecycleListener activitylisten = LifecycleHooks.listener;
        if (activitylisten != null) {
            activitylisten.onPaused(activity);
        }
        if(!LifecycleHooks.trackingDisabled){
        	CacheManager2.getInstance().onPause(activity);
        }
    }

    public final void onActivityStopped(Activity activity) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
