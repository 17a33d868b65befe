package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.SplashIntroActivity;

/**
 * The mobile field of the sign-up form: "get code" is enabled once 11 digits are typed, unless the
 * 40-second wait after the last code is still running.
 */
public class SplashIntroTextWatcher implements TextWatcher {

    public final SplashIntroActivity activity;

    public SplashIntroTextWatcher(SplashIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean complete = s != null && s.toString().trim().length() == 11;
        SplashIntroActivity.getVerifyCodeButton(activity).setEnabled(complete && AppConfig.lastLaunchTime == 0);
    }
}
