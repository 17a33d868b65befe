package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class TableCountWatcher implements TextWatcher {

	public final ToastShower toastShower;

	public TableCountWatcher(ToastShower toastShower) {
		this.toastShower = toastShower;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(s)) {
			String noticeStr = null;
			// Rejects "0" and anything above 199, so 1 to 199 tables are accepted; text that is not
			// an integer or exceeds the int range is rejected too.
			if ("0".equals(s.toString())) {
				noticeStr = "输入有误，婚宴桌数只能在1-199之间!";
			} else {
				try {
					if (Integer.parseInt(s.toString()) > 199) {
						noticeStr = "输入有误，婚宴桌数只能在1-199之间!";
					}
				} catch (NumberFormatException e) {
					noticeStr = "输入有误，婚宴桌数只能在1-199之间!";
				}
			}
			// 显示提示
			if (!TextUtils.isEmpty(noticeStr)) {
				toastShower.showToast(noticeStr);
			}
		}
	}
}
