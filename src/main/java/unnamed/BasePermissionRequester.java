package unnamed;

import android.support.v4.app.FragmentManager;
import android.util.Log;

public abstract class BasePermissionRequester<T> extends PermissionHelper<T>
{

    public BasePermissionRequester(T t)
    {
        super(t);
    }

    @Override
    public void showRationale(String s, String s1, String s2, int i, int j, String... as)
    {
        FragmentManager fragmentmanager = getFragmentManager();
        // An existing rationale dialog under this tag is left in place, so a second one is never
        // stacked on top.
        if(fragmentmanager.findFragmentByTag("RationaleDialogFragmentCompat") instanceof FragmentHost)
        {
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
        } else
        {
            FragmentHost.newInstance(s, s1, s2, i, j, as).showDialog(fragmentmanager, "RationaleDialogFragmentCompat");
            return;
        }
    }

    /**
     * Subclasses supply the manager that hosts the rationale dialog.
     */
    public abstract FragmentManager getFragmentManager();
}
