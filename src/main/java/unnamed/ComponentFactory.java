/*
 * Declares a single factory call that builds a ResponseMarker from a Context and a DataModel.
 */
package unnamed;

import android.content.Context;

public interface ComponentFactory {
    ResponseMarker create(Context context, DataModel dataModel);
}
