package unnamed;

/**
 * Storage permission for clearing the cache: once granted the confirmation dialog shows; without
 * it the files cannot be removed, which the user is told.
 */
public class ClearCacheCallbackListener implements PermissionRequester.PermissionCallback {
    public final SettingsFragment fragment;

    public ClearCacheCallbackListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        SettingsFragment.runClearCache(fragment);
    }

    @Override
    public void onDenied() {
        fragment.showToast("没有存储权限，无法清理缓存");
    }
}
