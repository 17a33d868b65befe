/*
 * Confirms a phone number during login by sending an SMS code as soon as the screen opens, then
 * letting the user resend or submit it. initView reads the number from the "mMobile" intent extra
 * before the first send. The click handler reads and validates the phone field again before each
 * resend or check. Replies to a send go to SmsCodeHandler2, and verification goes through
 * AccountPresenter with a LoginVerifiedCallback receiving the result.
 */
package com.torvara.android.view.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBar;

import unnamed.AccountPresenter;
import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.LoginRequest;
import unnamed.LoginVerifiedCallback;
import unnamed.LoginVerifiedCallback2;
import unnamed.NumberUtils;
import unnamed.ResendCodeCountdown;
import unnamed.SessionState;
import unnamed.SmsCodeHandler2;
import unnamed.UserSession;

@Deprecated
public class LoginVerifiedActivity extends BaseActivity implements View.OnClickListener {

    public Button nextButton;
    public DxlEditTextBar phoneBar;
    public String mobile;
    public Button resendButton;
    public DxlEditTextBar verifyCodeBar;
    public SessionState service;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickRunnable = new ResendCodeCountdown(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.login_verified_layout);

        service = (SessionState) ClassRegistry.forCode("51");

        verifyCodeBar = (DxlEditTextBar) findViewById(R.id.register_verify_code);
        phoneBar = (DxlEditTextBar) findViewById(R.id.user_phone);
        nextButton = (Button) findViewById(R.id.next_btn);
        resendButton = (Button) findViewById(R.id.resend_verify_code_psw);

        //填充资源
        bindListeners();
        // Must run before sendVerifyCode below, which sends whatever mobile holds at that moment.
        initInputs();
        schedulePoll();

        // Sends a code right away, without a tap, using the number taken from the intent.
        sendVerifyCode();
    }
    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
    }

    public final void initInputs() {
        verifyCodeBar.setBackground(0);
        phoneBar.setBackground(0);

        // If the "mMobile" extra is absent, getStringExtra gives null, and the first automatic
        // send uses that null.
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mMobile");
            phoneBar.setValueText(mobile);
        }

        schedulePoll();
    }

    /**
     * Uses the same gate as the other screens: tickRunnable is posted only when
     * AppConfig.lastSyncTime is nonzero.
     */
    public final void schedulePoll() {
        if( AppConfig.lastSyncTime == 0) {
            return;
        }
        handler.post(tickRunnable);
    }

    /**
     * Always uses the SMS channel; this screen has no voice alternation.
     */
    public final void sendVerifyCode() {
        showProgress("正在发送验证码...");
        new LoginRequest().sendSmsCode(new SmsCodeHandler2(this, this), mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                String verifyCode = verifyCodeBar.getText().trim();
                mobile = phoneBar.getText().trim();
                // The phone is rejected when it is empty, when countDigits returns 0, or when it
                // is under 11 characters; e.g. a 10-character entry shows the toast and stops.
                if (TextUtils.isEmpty(mobile) || NumberUtils.countDigits(mobile) == 0 || mobile.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }

                // The code is only checked for being non-empty with a nonzero digit count; its
                // length is not checked.
                if (TextUtils.isEmpty(verifyCode) || NumberUtils.countDigits(verifyCode) == 0) {
                    showToast("请输入6位正确的验证码");
                    return;
                }

                verifyCode();
                break;
            case R.id.resend_verify_code_psw:
                mobile = phoneBar.getText().trim();
                if (TextUtils.isEmpty(mobile) || NumberUtils.countDigits(mobile) == 0 || mobile.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }
                sendVerifyCode();
                break;
        }
    }


    /**
     * Reads the code field again and verifies it against mobile as stored by the last validated
     * click.
     */
    public final void verifyCode() {
        String verifyCode = verifyCodeBar.getText().trim();
        new AccountPresenter(this).verifyCode(mobile, verifyCode, new LoginVerifiedCallback(this));
    }

    /**
     * Works like verifyCode, but also passes the scene that UserSession.sceneFrom derives from the
     * "reg_scene" extra. LoginVerifiedCallback2 receives the result.
     */
    public final void verifyCodeWithScene(){
        String verifyCode = verifyCodeBar.getText().trim();
        new AccountPresenter(this).verifyCodeWithScene(mobile,
                                                       verifyCode,
                                                       UserSession.sceneFrom(getIntent().getStringExtra("reg_scene")),
                                                       new LoginVerifiedCallback2(this));
    }

    @Override
    public String initAnalyticsScreenName() {
        return "ForgetPswActivity";
    }
}
