/*
 * Implements AppConfig2 by holding the Android Context passed at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 implements AppConfig2 {
    public final Context context;

    public ContextHolder2(Context context) {
    	this.context=context;
    }
}
