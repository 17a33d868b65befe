/*
 * Switch listener that saves every change of the switch's checked state to the PrefsStore
 * singleton under the key vibration_split: true when on and false when off.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * 震动分割开关监听器
 */
public class VibrationSplitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingPushFragment owner;

    public VibrationSplitSwitchListener(SettingPushFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putBoolean("vibration_split", isChecked);
    }
}
