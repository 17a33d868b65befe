/*
 * Any change of the checked state, in either direction, calls onReplyThread on the thread detail
 * activity with that activity's emoji toggle; isChecked itself is not read.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadReplyCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ThreadDetailActivity activity;

    public ThreadReplyCheckListener(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        this.activity.onReplyThread(ThreadDetailActivity.getEmojiToggle(this.activity));
    }
}
