package unnamed;

/**
 * Clearing the cache runs only when the permission is granted; a denial does nothing here.
 */
public class SettingsPermissionCallback implements PermissionRequester.PermissionCallback {
    public final SettingsFragment owner;
    
    public SettingsPermissionCallback(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied() {
        /* do nothing */        
    }

    @Override
    public void onGranted() {
        SettingsFragment.runClearCache(owner);
    }
    
}
