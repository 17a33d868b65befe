/*
 * Copies each key of an Android Bundle into a string map through getString, so values that are not
 * strings become null; a null bundle gives an empty map.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

public class BundleMap implements Serializable {
    public final HashMap<String, String> values = new HashMap<String, String>();
    public BundleMap(Bundle bundle) {
        if(bundle != null) {
            for(String key: bundle.keySet()) {
                values.put(key, bundle.getString(key));
            }
        }
    }
}
