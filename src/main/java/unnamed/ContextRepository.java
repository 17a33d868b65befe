/*
 * Keeps an Android Context and, when built, passes its own lma listener to the inherited a method.
 */
package unnamed;

import android.content.Context;

public class ContextRepository extends sma {

    public final uma listener = new lma(this);
    public final Context context;

    public ContextRepository(Context context) {
        this.context = context;
        a(listener);
    }

}
