/*
 * Watches the reply input and asks the activity to refresh its hint whenever the trimmed text is
 * empty. Only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplyTextWatcher implements TextWatcher {
    public final SubjectReplyActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public SubjectReplyTextWatcher(SubjectReplyActivity subjectReplyActivity) {
        this.activity = subjectReplyActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the input field itself rather than the charSequence argument; text made only of
        // whitespace counts as empty.
        if (SubjectReplyActivity.getMessageInput(this.activity).getText().toString().trim().isEmpty()) {
            SubjectReplyActivity.invokeRefreshHint(this.activity);
        }
    }
}
