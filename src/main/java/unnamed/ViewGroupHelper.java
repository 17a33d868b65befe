/*
 * Picks one ViewGroup implementation by platform level when the class loads, ViewGroupImplApi18
 * from API 18 upward and TransitionHost below it, and both static methods forward to that choice.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupHelper {
    public static ViewGroupImpl impl;
    static {
        if (Build.VERSION.SDK_INT >= 18) {
            impl = new ViewGroupImplApi18();
        } else {
            impl = new TransitionHost();
        }
    }
    public static OverlayControl getDelegate(ViewGroup group) {
        return impl.getOverlayControl(group);
    }
    public static void setDelegateFlag(ViewGroup group, boolean flag) {
        impl.setGroupFlag(group, flag);
    }
}
