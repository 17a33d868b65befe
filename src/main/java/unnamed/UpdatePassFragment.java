/*
 * Collects and submits a new password. createView inflates the form and finds both password fields
 * and the submit button, then initData reads the mobile number and type from the arguments and
 * initListeners wires the button. A click logs an analytics event chosen by type and runs
 * submitPassword. submitPassword validates both fields and only then sends the mobile number and
 * password through StatsRequest while a loading layout is shown.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBar;

public class UpdatePassFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public SessionState presenter;
    public DxlEditTextBar newPasswordInput;
    public DxlEditTextBar confirmPasswordInput;
    public Button submitButton;
    public String mobile;
    /**
     * 0 selects the forgot-password analytics event in onClick and any other value selects the
     * settings one; initData overwrites this value.
     */
    public int type = 0;

    public static SessionState getPresenter(UpdatePassFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View createView(LayoutInflater layoutInflate, ViewGroup viewGroup, Bundle bundle) {
        presenter = (SessionState) ClassRegistry.forCode("51");
        rootView = layoutInflate.inflate(R.layout.update_pass_layout, null);
        newPasswordInput = (DxlEditTextBar) rootView.findViewById(R.id.new_password);
        newPasswordInput.setBackground(0);
        confirmPasswordInput = (DxlEditTextBar) rootView.findViewById(R.id.new_password_confirm);
        confirmPasswordInput.setBackground(0);
        submitButton = (Button) rootView.findViewById(R.id.update_pass_btn);
        initData();
        initListeners();
        return rootView;
    }

    public final void initListeners() {
        submitButton.setOnClickListener(this);
    }

    public final void initData() {
        mobile = getArguments().getString("mMobile");
        // The type argument is a string; if it is absent or not a number, parseInt throws
        // NumberFormatException and createView fails.
        type = Integer.parseInt(getArguments().getString("type"));
        SpannableString s = new SpannableString(getResources().getString(R.string.new_password));
        newPasswordInput.setLeftHint(s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_pass_btn) {
            if (type == 0) {
                AnalyticsHelper.logEvent(this.activity, "忘记密码", "Forgotpwd_SMS_Edit", "我的_修改密码_提交");
            } else {
                AnalyticsHelper.logEvent(this.activity, "修改密码", "Setting_SMS_Edit", "设置页_修改密码_提交");
            }
            submitPassword();
        }
    }

    public final void submitPassword() {
        String inputPass = newPasswordInput.getText();
        String confirmPass = confirmPasswordInput.getText();
        // Checks run in order and stop at the first failure: spaces in either field, then a length
        // outside 6 to 18, then a mismatch. For example, "abc12" (5 chars) fails the length check
        // even when both fields match.
        if (inputPass.contains(" ") || confirmPass.contains(" ")) {
            showToast("请填写密码，必须6-18位");
        } else if (inputPass.length() < 6 || confirmPass.length() < 6) {
            showToast("请填写密码，必须6-18位");
        } else if (inputPass.length() > 18 || confirmPass.length() > 18) {
            showToast("请填写密码，必须6-18位");
        } else if (inputPass.equals(confirmPass)) {
            RequestConfig.LoadingBuilder loadingBuilder = new RequestConfig.LoadingBuilder();
            loadingBuilder.addLoadingLayout(new ActivityHolder(this.activity, "正在提交..."));
            new StatsRequest(loadingBuilder).submit(new ResetPasswordHandler(this, this), mobile, inputPass);
        } else {
            showToast("两次密码输入不一致");
        }
    }

    @Override
    public String getStatisticsData() {
        return "UpdatePassFragment";
    }
}
