/*
 * Hides the thread detail screen's emoji panel whenever the watched view gains focus; losing focus
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadDetailFocusListener implements View.OnFocusChangeListener {

    public final ThreadDetailActivity activity;

    public ThreadDetailFocusListener(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.hideEmojiPanel();
        }
    }
}
