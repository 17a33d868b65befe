package unnamed;

import com.torvara.android.model.DxlViewModel;

/**
 * The screens' view models (class name and cache bean) as read from res/raw/viewcontrollerinfo.
 * Another name for {@link ViewControllerCache}, which reads the file and holds the table; this
 * class only answers under the name the screens use.
 */
public class ViewModelRegistry {

    public static ViewModelRegistry instance;

    public static synchronized ViewModelRegistry getInstance() {
        if (instance == null) {
            instance = new ViewModelRegistry();
        }
        return instance;
    }

    /** The view model registered for a class name (case ignored), or null. */
    public DxlViewModel getViewModel(String className) {
        if (className == null) {
            return null;
        }
        return ViewControllerCache.getInstance().getModel(className);
    }
}
