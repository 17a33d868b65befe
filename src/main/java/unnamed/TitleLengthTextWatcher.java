/*
 * Text watcher that caps a reply's subject at 24 characters: it trims longer input, keeps the
 * cursor at the end and shows a toast.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.social.SendReplyActivity;

/**
 * "回复标题"的输入框对应的文本监听器，主要用于控制字数限制
 *
 */
public class TitleLengthTextWatcher implements TextWatcher {
    public final SendReplyActivity activity;

    public TitleLengthTextWatcher(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before,
                              int count) {
        if (chars.length() > 24) {
            // The trimmed 24-character text fires this watcher again but passes the check, so it
            // ends; pasting 30 characters keeps the first 24.
            SendReplyActivity.getSubjectEdit(activity).setText(
                    chars.subSequence(0, 24));
            SendReplyActivity.getSubjectEdit(activity)
                    .setSelection(24);
            activity.showToast("标题最多24个字！");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
