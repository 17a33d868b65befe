package unnamed;

import com.torvara.android.view.profile.UserInfoActivity;

/**
 * On denial the user still gets a choice of photo source from the names list; a grant needs no
 * action here.
 */
public class UserInfoPermissionCallback
    implements PermissionRequester.PermissionCallback
{
    @Override
    public void onDenied()
    {
        ActionSheetDialog.showMenuDialog(activity, "", names, null, new PhotoSourceListener(this));
    }

    @Override
    public void onGranted()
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
