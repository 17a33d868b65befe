package unnamed;

/**
 * Clearing the cache runs only when the permission is denied; a grant does nothing here.
 */
public class SettingsPermissionCallback implements PermissionRequester.PermissionCallback {
    public final SettingsFragment owner;
    
    public SettingsPermissionCallback(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        /* do nothing */        
    }

    @Override
    public void onDenied() {
        SettingsFragment.runClearCache(owner);
    }
    
}
