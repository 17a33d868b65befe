package unnamed;

import com.torvara.android.view.profile.UserInfoActivity;

/**
 * Once the camera permission is granted the user picks the photo source from the names list; a
 * denial does nothing.
 */
public class UserInfoPermissionCallback
    implements PermissionRequester.PermissionCallback
{
    @Override
    public void onDenied()
    {
    }

    @Override
    public void onGranted()
    {
        ActionSheetDialog.showMenuDialog(activity, "", names, null, new PhotoSourceListener(this));
    }

    public final UserInfoActivity activity;
    public final String names[];

    public UserInfoPermissionCallback(UserInfoActivity userinfoactivity, String as[])
    {
        activity = userinfoactivity;
        names = as;
    }
}
