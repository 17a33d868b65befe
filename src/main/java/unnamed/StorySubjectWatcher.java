/*
 * Caps the story subject at 18 characters and copies the text into the activity's story after
 * every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.story.StorySettingActivity;

public class StorySubjectWatcher implements TextWatcher {

    public final StorySettingActivity activity;

    public StorySubjectWatcher(StorySettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String subject = s.toString();
        // Past 18 characters, the text is cut and written back, which fires this watcher again. On
        // that pass the length is 18, so the branch is skipped and the recursion stops. Example:
        // pasting 20 characters leaves the first 18, with the cursor at the end.
        if (s.length()>18) {
            subject = subject.substring(0, 18);
            StorySettingActivity.getSubjectEdit(activity).setText(subject);
            StorySettingActivity.getSubjectEdit(activity).setSelection(18);
        }

        activity.story.setSubject(subject);
    }
}
