/*
 * Lets the user edit a nickname. createView inflates the layout, looks up the edit bar and title
 * view, fills the bar with the stored "name" setting and installs the title listener.
 * validateNickName checks the length. saveNickName posts the new value as an "uptNickName" update
 * on the "edit_user_info" bus and closes the screen. The static isNickNameValid and submitNickName
 * forward to these two methods with the fragment passed in.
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

public class UpdateNickNameFragment extends BaseFragment {
    public View rootView;

    public DxlEditTextBar nickNameBar;

    public DxlTitleView titleView;

    public String nickName;

    public static boolean isNickNameValid(UpdateNickNameFragment fragment) {
        return fragment.validateNickName();
    }

    public static void submitNickName(UpdateNickNameFragment fragment) {
        fragment.saveNickName();
    }

    public final boolean validateNickName() {
        boolean res = false;
        try {
            // Each Chinese character becomes two bytes in GB2312, so the length counts them twice
            String nickName = new String(nickNameBar.getText().getBytes("gb2312"), "iso-8859-1");

            // Decoding the GB2312 bytes as ISO-8859-1 gives one char per byte, so the length is a
            // byte count. "abc" counts 3 and passes, two Chinese characters count 4 and pass, and
            // eight Chinese characters count 16 and fail. Text of only spaces is caught by the
            // trim check first.
            if (TextUtils.isEmpty(nickName.trim())) {
                showToast( "长度请设置在3-14个字符或2-7个汉字字符");
            } else if (nickName.length() < 3 || nickName.length() > 14) {
                showToast( "长度请设置在3-14个字符或2-7个汉字字符");
            } else {
                res = true;
            }

        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset the trace is printed and res stays false, so the name is
            // treated as invalid.
            e.printStackTrace();
        }

        return res;
    }

    public final void initTitleBar() {

        titleView.setOnTitleClickListener(new TitleBackListener(this));

    }

    public final void loadNickName() {
        nickName = DatabaseManager.getInstance().getSetting("name");
        nickNameBar.setValueText(nickName);
        // Places the cursor after the last character of the loaded name.
        nickNameBar.setSelection(nickName.length());
    }

    public final void saveNickName() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("upt_type", "uptNickName");
        // The raw text is sent; trimming happens only inside the length check.
        map.put("upt_value", nickNameBar.getText());
        EventBus.get("edit_user_info").post(map);
        finishActivity();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.update_nickname_layout, null);

        // The views are looked up before loadNickName and initTitleBar run, because both methods
        // use them.
        nickNameBar = rootView.findViewById(R.id.nick_name);
        titleView = rootView.findViewById(R.id.titleView);
        loadNickName();
        initTitleBar();
        return rootView;
    }

    @Override
    public String getStatisticsData() {
        return "UpdateNickNameFragment";
    }
}
