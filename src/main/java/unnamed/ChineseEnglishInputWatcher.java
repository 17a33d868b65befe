/*
 * Text watcher for the order gift form's user name field that keeps only Chinese characters and
 * ASCII letters. On each change it scans just the newly inserted chunk; at the first disallowed
 * character it strips that whole chunk from the text, moves the cursor to the end and shows a
 * warning toast.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

public class ChineseEnglishInputWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable txt) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}

    @Override
    public void onTextChanged(CharSequence txt, int start, int before,
            int count) {
        if (!TextUtils.isEmpty(txt)) {
            // start to start + count is the freshly inserted range; pasting "a1" gives tmpStr
            // "a1", and the '1' causes the whole "a1" to be removed, letter included.
            String tmpStr = txt.subSequence(start, start + count)
                    .toString();
            char[] ac = tmpStr.toCharArray();
            for (int j = 0; j < ac.length; j++) {
                char c = ac[j];
                // Digits, spaces and punctuation fail all three tests and trigger removal.
                if (!OrderGiftSubmitActivity.callIsChineseChar(
                        this.activity, c)
                        && (c < 'a' || c > 'z')
                        && (c < 'A' || c > 'Z')) {
                    // String.replace removes every occurrence of the chunk, not only the one at
                    // start, so an identical earlier run in the text is removed as well.
                    OrderGiftSubmitActivity
                            .getUserNameEdit(this.activity)
                            .setText(
                                    txt.toString().replace(
                                            tmpStr, ""));
                    OrderGiftSubmitActivity
                            .getUserNameEdit(this.activity)
                            .setSelection(
                                    OrderGiftSubmitActivity
                                            .getUserNameEdit(
                                                    this.activity)
                                            .length());
                    activity.showToast("请勿填写汉字/英文以外的字符");
                    // Returns after the first bad character, since the text has already been
                    // rewritten and the rest of the chunk is gone.
                    return;
                }
            }
        }
    }

    public ChineseEnglishInputWatcher(
            OrderGiftSubmitActivity orderGiftSubmitActivity) {
        activity = orderGiftSubmitActivity;
    }

    public final OrderGiftSubmitActivity activity;
}
