/*
 * Applies the sex picked in the dialog. It shows the chosen label and stores its code, refreshes
 * nickname and real name from the settings, then uploads the profile.
 */
package unnamed;

import com.torvara.android.view.profile.UserInfoActivity;

/**
 * UserInfoActivity related callback - click to pick sex from dialog.
 */
public class UserInfoPickListener implements ActionSheetDialog.ClickCallback {
    public final UserInfoActivity activity;
    public final String[] values;
    
    public UserInfoPickListener(UserInfoActivity userInfoActivity,
        String[] weddingSex) {
      activity = userInfoActivity;
      values = weddingSex;
    }

    @Override
    public void onItemSelected(int value) {
        // Only indexes below 2 are applied, and the stored code is the index plus one. Example:
        // index 0 shows values[0] and stores 1.
        if(value<2){
          UserInfoActivity.getSexBar(activity).setValueName(values[value]);
          UserInfoActivity.setSex(activity, NumberUtils.valueOf(value+1));
          UserInfoActivity.setNickname(activity, DatabaseManager.getInstance().getSetting("name"));
          UserInfoActivity.setRealName(activity, DatabaseManager.getInstance().getSetting("real_name"));
          UserInfoActivity.uploadProfileFor(activity, false);
        }
    }
    
}
