package unnamed;

import com.torvara.android.view.profile.UserInfoActivity;

/**
 * On grant the user gets a choice of photo source from the names list; a denial needs no
 * action here.
 */
public class UserInfoPermissionCallback
    implements PermissionRequester.PermissionCallback
{
    @Override
    public void onGranted()
    {
        ActionSheetDialog.showMenuDialog(activity, "", names, null, new PhotoSourceListener(this));
    }

    @Override
    public void onDenied()
    {
    }

    public final UserInfoActivity activity;
    public final String names[];

    public UserInfoPermissionCallback(UserInfoActivity userinfoactivity, String as[])
    {
        activity = userinfoactivity;
        names = as;
    }
}
