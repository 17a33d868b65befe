/*
 * Text watcher that caps the gift order's personal message at 100 characters and shows a toast
 * when the input runs over.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;

/**
 * "个性化留言"输入框对应的文本监听器，主要用于控制字数限制，不让超过100字
 *
 */
public class MaxLengthTextWatcher implements TextWatcher {
    public final OrderGiftAddressSubmitActivity activity;

    public MaxLengthTextWatcher(OrderGiftAddressSubmitActivity orderGiftAddressSubmitActivity) {
        activity = orderGiftAddressSubmitActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 100) {
            // Setting the trimmed text fires this watcher again, but at exactly 100 characters the
            // check fails, so it stops; pasting 130 characters keeps the first 100.
            OrderGiftAddressSubmitActivity.getRemarksEdit(activity).setText(s.subSequence(0, 100));
            activity.showToast("您输入的字数已达到上限100字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
