/*
 * Switches the reply screen between emoji input and the soft keyboard when the emoji toggle
 * changes. If the activity's dismissed flag is set, exactly one change is skipped. Otherwise it
 * focuses the message field and either shows the emoji area with the keyboard hidden, or shows the
 * keyboard and hides the panel after a short delay.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.torvara.android.view.social.SendReplyActivity;

// 表情按钮变化监听
public class SendReplyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SendReplyActivity activity;

    public SendReplyCheckListener(SendReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is cleared before returning, so only this one change is swallowed and the next
        // one is handled normally.
        if (SendReplyActivity.isEmojiDismissed(activity)) {
            SendReplyActivity.setEmojiDismissed(activity, false);
            return;
        }
        SendReplyActivity.getMessageEdit(this.activity).requestFocus();
        if (isChecked) {
            // 表情栏激活事件
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            SendReplyActivity.getEmojiArea(this.activity).setVisibility(View.VISIBLE);
            // 软键盘消失
            SendReplyActivity.getInputMethodManager(this.activity)
                    .hideSoftInputFromWindow(SendReplyActivity.getSubjectEdit(this.activity).getWindowToken(), 0);
            SendReplyActivity.getImageStrip(this.activity).setVisibility(View.GONE);
        } else {
            // 表情栏去激活事件，弹出软键盘
            SendReplyActivity.getInputMethodManager(this.activity)
                    .showSoftInput(SendReplyActivity.getMessageEdit(this.activity), 0);
            Handler handler = new Handler();
            // The hide runs 200 ms later on a Handler bound to the current thread's looper. This
            // places it after showSoftInput has been requested rather than in the same pass.
            handler.postDelayed(new HideReplyPanelRunnable(this), 200);
        }
    }
}
