/*
 * Keeps a name field limited to characters that checkChineseChar accepts plus ASCII letters.
 * onTextChanged checks only the span just inserted. On any other character it removes that text
 * from the activity's name field and shows a toast, while the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;

public class ChineseOnlyTextWatcher implements TextWatcher {
    public final OrderGiftAddressSubmitActivity activity;

    public ChineseOnlyTextWatcher(OrderGiftAddressSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            // The inserted span runs from start to start+count, so a pure deletion (count 0) gives
            // an empty string, and the loop has nothing to reject.
            String inputStr = s.subSequence(start, count + start).toString();
            boolean isOk = true;
            char[] ch = inputStr.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char cc = ch[i];
                if ((!OrderGiftAddressSubmitActivity.checkChineseChar(activity, cc)) && (cc < 'a' || cc > 'z') && (cc < 'A' || cc > 'Z')) {
                    isOk = false;
                    break;
                }
            }
            if (!isOk) {
                // Every occurrence of the inserted text is removed from the whole content, e.g.
                // typing '1' after 'ab' turns 'ab1' back into 'ab'. The cursor is then moved to
                // the end.
                String input_copy = s.toString().replace(inputStr, "");
                OrderGiftAddressSubmitActivity.getNameEdit(activity).setText(input_copy);
                OrderGiftAddressSubmitActivity.getNameEdit(activity).setSelection(OrderGiftAddressSubmitActivity.getNameEdit(activity).length());
                activity.showToast("请勿填写汉字/英文以外的字符");
            }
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
