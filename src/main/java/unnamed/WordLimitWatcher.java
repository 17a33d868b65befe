/*
 * Enforces a 200-character limit on the reply field and keeps the counter and send button in step
 * with its length. Text longer than 200 is cut to its first 200 characters, the cursor is set at
 * the end and a toast is shown. Otherwise the counter shows length + "/200". The counter and send
 * button are shown for non-empty text and hidden when the text is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class WordLimitWatcher implements TextWatcher {
    public final SelfMessageDetailActivity activity;

    public WordLimitWatcher(final SelfMessageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // For 205 characters, the text becomes characters 0 to 199 and the cursor moves to
        // position 200. The return skips the counter update in this call.
        if (charSequence.length() > 200) {
            SelfMessageDetailActivity.getReplyEdit(this.activity).setText(charSequence.subSequence(0, 200));
            SelfMessageDetailActivity.getReplyEdit(this.activity).setSelection(200);
            this.activity.showToast("\u5185\u5bb9\u6700\u591a200\u4e2a\u5b57\uff01");
            return;
        }
        // For example, 37 characters show "37/200", and an empty field shows "0/200" before both
        // views are hidden.
        SelfMessageDetailActivity.getWordCount(this.activity).setText(charSequence.length() + "/200");
        if (charSequence.length() > 0) {
            SelfMessageDetailActivity.getSendButton(this.activity).setVisibility(View.VISIBLE);
            SelfMessageDetailActivity.getWordCount(this.activity).setVisibility(View.VISIBLE);
            return;
        }
        SelfMessageDetailActivity.getSendButton(this.activity).setVisibility(View.GONE);
        SelfMessageDetailActivity.getWordCount(this.activity).setVisibility(View.GONE);
    }
}
