/*
 * Starts sharing from the thread detail activity only when the thread has a source tag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * 帖子详情-分享按钮点击监听器。
 */
public class ThreadShareClickListener implements View.OnClickListener {

    public final ThreadDetailActivity activity;

    public ThreadShareClickListener(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves the tap with no
        // effect.
        if (TextUtils.isEmpty(activity.sourceTag)) {
            return;
        }
        activity.share(v);
    }
}
