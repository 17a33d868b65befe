package unnamed;

import android.content.Context;

import com.torvara.android.BaseApplication;

/**
 * Base of the app's data managers (DatabaseManager): the application context they work in.
 */
public abstract class BaseManager {

    public Context getContext() {
        return BaseApplication.getContext();
    }
}
