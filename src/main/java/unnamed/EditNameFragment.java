/*
 * Lets the user edit their real name. createView loads the stored name into the edit bar and wires
 * up the title bar. isValidName checks the name's length, and submitEdit posts the new value on
 * the "edit_user_info" bus and closes the screen. The static validate and submit wrappers forward
 * to these two methods. submitEdit does not run the check itself, so validation has to be called
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlTitleView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑姓名界面
 */
public class EditNameFragment extends BaseFragment {
    public View view;
    public String realName;
    public DxlEditTextBar nameBar;
    public DxlTitleView titleView;

    public static boolean validate(EditNameFragment fragment) {
        return fragment.isValidName();
    }

    public static void submit(EditNameFragment fragment) {
        fragment.submitEdit();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // loadName and bindTitle both read the view fields, so they must run after the
        // findViewById calls.
        view = inflater.inflate(R.layout.update_name_layout, null);
        nameBar = (DxlEditTextBar) view.findViewById(R.id.name);
        titleView = (DxlTitleView) view.findViewById(R.id.titleView);
        loadName();
        bindTitle();
        return view;
    }

    // 按 gb2312 编码的字节数计算长度，一个汉字占两个字符
    public final boolean isValidName() {
        boolean isValid = false;
        String newName;
        try {
            // Re-decoding the GB2312 bytes as ISO-8859-1 gives one char per byte, so length equals
            // byte count. Two Chinese characters give 4 and pass, while "abc" gives 3 and fails.
            newName = new String(nameBar.getText().getBytes("gb2312"), "iso-8859-1");
            // A name made only of whitespace is rejected with the same message as a bad length.
            if (TextUtils.isEmpty(newName.trim())) {
                showToast("长度请设置在4-16个字符或2-8个汉字字符");
            }
            else if (newName.length() < 4 || newName.length() > 16) {
                showToast("长度请设置在4-16个字符或2-8个汉字字符");
            }
            else {
                isValid = true;
            }
        }
        catch (UnsupportedEncodingException e) {
            // If the encoding is unsupported, the method returns false without showing a toast.
            e.printStackTrace();
        }

        return isValid;
    }

    @Override
    public String getStatisticsData() {
        return "UpdateNameFragment";
    }

    public final void bindTitle() {
        titleView.setOnTitleClickListener(new EditNameTitleListener(this));
    }

    public final void loadName() {
        realName = DatabaseManager.getInstance().getSetting("real_name");
        nameBar.setValueText(realName);
        nameBar.setSelection(nameBar.getEditText().length());
    }

    public final void submitEdit() {
        Map<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("upt_type", "uptName");
        mapParam.put("upt_value", nameBar.getText());

        EventBus.get("edit_user_info").post(mapParam);
        finishActivity();
    }

}
