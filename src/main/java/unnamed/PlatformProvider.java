/*
 * Abstract platform hook whose shared instance comes from DefaultPlatformProvider.get().
 */
package unnamed;

import android.app.Activity;

public abstract class PlatformProvider {
    public abstract boolean isSupported(int i);

    public abstract void launchActivity(Activity activity, int i, int i2);

    public static PlatformProvider getInstance() {
        return DefaultPlatformProvider.get();
    }
}
