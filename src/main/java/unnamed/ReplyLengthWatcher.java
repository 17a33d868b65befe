/*
 * Shows a live "count/500" length label under the reply input. Each text change rebuilds the label
 * from the full current text and tints only the count part.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.torvara.android.view.social.SendReplyActivity;

public class ReplyLengthWatcher implements TextWatcher {
    public final SendReplyActivity activity;

    public ReplyLengthWatcher(SendReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the whole text length, not the number of characters just changed. For 42
        // characters the label reads "42/500" and only "42" gets the pink span.
        SpannableString ss = new SpannableString(s.length() + "/500");
        // The span covers from 0 up to the slash.
        ss.setSpan(new ForegroundColorSpan(Color.rgb(255, 109, 158)), 0, ss.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SendReplyActivity.getMsgLengthText(this.activity).setText(ss);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
