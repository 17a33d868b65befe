/*
 * Lets the user request an SMS or voice verification code for a phone number and then submit that
 * code to start a password reset or a password change. initView finds the views, wires the clicks
 * and picks the mode from the launching intent. The resend button and the next button each
 * validate the phone field before calling PasswordRequest, whose replies come back through
 * VoiceCodeHandler and ForgetPswBusinessHandler. isGetVoice and mPhone are shared by the click
 * handler, the send step and onResume, so the kind of code alternates between sends and the button
 * label follows it.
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
import com.torvara.android.widget.DxlTitleView;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.ForgetPswBusinessHandler;
import unnamed.ForgetPswTitleListener;
import unnamed.NumberUtils;
import unnamed.PasswordRequest;
import unnamed.SessionState;
import unnamed.SmsCodeHandler;
import unnamed.UserSession;
import unnamed.VerifyCodeCountdown2;
import unnamed.VoiceCodeHandler;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener {

    public Button nextButton;
    public DxlEditTextBar phoneBar;
    public String mPhone;

    public boolean isGetVoice = false;
    /**
     * 0代表找回密码页面
     * 1代表修改密码页面
     */
    public int flag = 0;
    /**
     * Bound to the main looper, so whatever tickRunnable does runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Button resendButton;
    public SessionState service;
    public DxlEditTextBar verifyCodeBar;
    public DxlTitleView titleView;

    /**
     * Built with this activity so it can reach its state; it is posted from schedulePoll.
     */
    public Runnable tickRunnable = new VerifyCodeCountdown2(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.forget_psw_layout);

        service = (SessionState) ClassRegistry.forCode("51");

        titleView = (DxlTitleView)findViewById(R.id.titleView);
        verifyCodeBar = (DxlEditTextBar) findViewById(R.id.register_verify_code);
        phoneBar = (DxlEditTextBar) findViewById(R.id.user_phone);
        nextButton = (Button) findViewById(R.id.next_btn);
        resendButton = (Button) findViewById(R.id.resend_verify_code_psw);

        //填充资源
        bindListeners();
        setupTitle();
        schedulePoll();
    }
    public final void setupTitle() {
        verifyCodeBar.setBackground(0);
        phoneBar.setBackground(0);

        // Any extras bundle at all selects change-password mode (flag 1) and fills the phone from
        // the logged-in session; with no extras the screen is in forgot-password mode (flag 0).
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = 1;
            titleView.setTitle(R.string.change_psw);
            String phone = UserSession.getPhone();
            phoneBar.setValueText(phone);

        } else {
            flag = 0;
            titleView.setTitle(R.string.forget_psw_title);
        }

        schedulePoll();
    }

    /**
     * Does nothing while AppConfig.lastSyncTime is 0; otherwise it queues tickRunnable on the main
     * looper.
     */
    public final void schedulePoll() {
        if (AppConfig.lastSyncTime == 0) {
            return;
        }
        handler.post(tickRunnable);
    }

    /**
     * The current isGetVoice picks the channel and is then flipped, so sends alternate: the first
     * tap sends an SMS and sets it true, and the next tap sends a voice code and sets it false
     * again. Both replies go to VoiceCodeHandler.
     */
    public final void sendVerifyCode() {
        showProgress("正在发送验证码...");
        if (isGetVoice) {
            new PasswordRequest().sendEditPasswordVoice(new VoiceCodeHandler(this, this), mPhone);
        } else {
            new PasswordRequest().sendEditPasswordSms(new VoiceCodeHandler(this, this), mPhone);
        }
        isGetVoice = !isGetVoice;
    }

    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        titleView.setOnTitleClickListener(new ForgetPswTitleListener(this));
    }

    @Override
    public void onClick(View v) {
        String verifyCode;
        switch (v.getId()) {
            case R.id.next_btn:

                if(flag == 0){
                    AnalyticsHelper.logEvent(this, "忘记密码", "Forgotpwd_SMS_Next", "我的_修改密码_下一步");
                }else{
                    AnalyticsHelper.logEvent(this, "修改密码", "Setting_SMS_Next", "设置页_修改密码_下一步");
                }

                // Both inputs are trimmed, and mPhone is stored so that verifyCode() can send it.
                verifyCode = verifyCodeBar.getText().trim();
                mPhone = phoneBar.getText().trim();
                // The phone is rejected when it is empty, when NumberUtils.countDigits returns 0,
                // or when it is shorter than 11 characters. For example, "1381234567" (10
                // characters) fails. Only the lower bound on length is checked.
                if (TextUtils.isEmpty(mPhone) || NumberUtils.countDigits(mPhone) == 0 || mPhone.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(verifyCode) || NumberUtils.countDigits(verifyCode) == 0) {
                    showToast("请输入正确的验证码");
                    return;
                }

                // Reached only when both fields have passed; verifyCode reads the code field again
                // itself.
                verifyCode();

                break;
            case R.id.resend_verify_code_psw:

                if(flag == 0){
                    AnalyticsHelper.logEvent(this, "忘记密码", "Forgotpwd_SMS", "我的_修改密码_获取验证码");
                }else{
                    AnalyticsHelper.logEvent(this, "修改密码", "Setting_SMS", "设置页_修改密码_获取验证码");
                }

                // Resend checks only the phone, because no code has been entered at this point.
                mPhone = phoneBar.getText().trim();
                if (TextUtils.isEmpty(mPhone) || NumberUtils.countDigits(mPhone) == 0 || mPhone.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }
                sendVerifyCode();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. After an SMS send isGetVoice is true, so the button
        // offers a voice code; after a voice send it offers SMS again.
        resendButton.setText(getResources().getString(isGetVoice ? R.string.regist_get_voice_verify_code : R.string.regist_get_verify_code));
    }


    /**
     * Shows a progress indicator with an empty message, then sends mPhone and the trimmed code.
     * ForgetPswBusinessHandler handles the outcome.
     */
    public final void verifyCode() {
        showProgress("");
        String verifyCode = verifyCodeBar.getText().trim();

        new PasswordRequest().verifyCode(new ForgetPswBusinessHandler(this, this), mPhone, verifyCode);

    }

    @Override
    public String initAnalyticsScreenName() {
        return "ForgetPswActivity";
    }
}
