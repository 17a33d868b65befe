/*
 * Saves the switch state under "mode_split" and sets the push SDK's silence window: 00:00 to 08:00
 * when checked, and start equal to end at 00:00 when unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

public class SilenceModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingPushFragment fragment;

    public SilenceModeListener(SettingPushFragment settingPushFragment) {
        this.fragment = settingPushFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrefsStore.getInstance().putBoolean("mode_split", isChecked);
        if (isChecked) {
            // The arguments are start hour, start minute, end hour and end minute.
            JPushInterface.setSilenceTime(this.fragment.activity, 0, 0, 8, 0);
        } else {
            JPushInterface.setSilenceTime(this.fragment.activity, 0, 0, 0, 0);
        }
    }
}
