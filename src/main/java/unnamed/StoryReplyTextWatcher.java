/*
 * Caps reply text at 200 characters and shows a live "n/200" counter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.story.StoryReplyActivity;

public class StoryReplyTextWatcher implements TextWatcher {

    public StoryReplyTextWatcher(StoryReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: a paste reaching 230 characters is cut to the first 200, the cursor goes to the
        // end and a toast appears. setText fires this watcher again with 200 characters, and that
        // second pass sets the counter to "200/200".
        if (s.length() > 200) {
            StoryReplyActivity.getReplyEdit(activity).setText(

            s.subSequence(0, 200));
            StoryReplyActivity.getReplyEdit(activity).setSelection(
                    200);
            activity.showToast("内容最多200个字！");
        } else {
            StoryReplyActivity.getWordCountText(activity).setText(
                    s.length() + "/200");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public final StoryReplyActivity activity;
}
