/*
 * Logs the title bar's back tap for either the forgot-password or the change-password flow, picked
 * by the activity's flag; both right buttons do nothing.
 */
package unnamed;

import com.torvara.android.view.profile.ForgetPswActivity;
import com.torvara.android.widget.DxlTitleView;

public class ForgetPswTitleListener implements DxlTitleView.TitleClickListener {
    public final ForgetPswActivity activity;

    public ForgetPswTitleListener(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton1Click() {

    }

    @Override
    public void onRightButton2Click() {

    }

    @Override
    public boolean onLeftButtonClick() {
        // A flag of 0 means the forgot-password flow; any other value is logged as
        // change-password.
        if (activity.flag == 0) {
            AnalyticsHelper.logEvent(activity, "忘记密码", "Forgotpwd_Back", "返回");
        } else {
            AnalyticsHelper.logEvent(activity, "修改密码", "Updatepwd_Back", "返回");
        }

        return false;
    }
}
