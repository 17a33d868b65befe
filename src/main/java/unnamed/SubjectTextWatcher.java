/*
 * Caps the story message text at maxLength characters and keeps the counter label current.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.story.NewStoryActivity;

public class SubjectTextWatcher implements TextWatcher {
    public final NewStoryActivity activity;
    public final int maxLength;

    public SubjectTextWatcher(NewStoryActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Longer input is cut to its first maxLength characters, and the cursor is moved to the
        // end.
        if (s.length() > this.maxLength) {
            activity.messageEdit.setText(s.subSequence(0, this.maxLength));
            activity.messageEdit.setSelection(this.maxLength);
        }
        // The counter uses the edit's current length, for example "12/30" for twelve characters
        // with a limit of 30.
        activity.messageSize.setText(activity.messageEdit.getText().length() + "/" + this.maxLength);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
