/*
 * Base for sources of item lists; a provider counts as disabled unless a subclass overrides
 * isEnabled.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public abstract class ItemProvider {
    public boolean isEnabled(Context context){
        return false;
    }
    public abstract ArrayList<ItemModel> getItems(Context context);
}
