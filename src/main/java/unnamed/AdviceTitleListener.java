/*
 * Handles the feedback screen's title-bar buttons. The back and submit taps first log an analytics
 * event. Submit then checks the activity's content and mobile fields before asking the activity to
 * send the feedback.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.more.AdviceActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * AdviceActivity 的 TitleClickListener：
 *   onRightButton1Click -> "立即提交" 统计，校验内容与手机号后提交
 *   onLeftButtonClick -> "返回" 统计
 *   onRightButton2Click 空
 */
public class AdviceTitleListener implements DxlTitleView.TitleClickListener
{

    public final AdviceActivity activity;

    public AdviceTitleListener(AdviceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRightButton1Click()
    {
        AnalyticsHelper.logEvent(this.activity, "意见反馈", "Feedback_ImSubmit", "立即提交");
        // The content is trimmed, so input made only of whitespace counts as empty and blocks
        // submission.
        if (AdviceActivity.getContentEdit(this.activity).getText().toString().trim().isEmpty()) {
            this.activity.showToast("先输入才能提交喔");
        } else {
            if (TextUtils.isEmpty(AdviceActivity.getUserMobileBar(this.activity).getText())) {
                this.activity.showToast("请输入手机");
            } else if (!NumberUtils.isPhoneNumber(AdviceActivity.getUserMobileBar(this.activity).getText())) {
                this.activity.showToast("请输入11位正确的手机号码");
            } else {
                // Submission happens only after all three checks pass; each failed check shows a
                // toast and stops.
                AdviceActivity.invokeSubmitAdvice(this.activity);
            }
        }
    }


    @Override
    public boolean onLeftButtonClick()
    {
        AnalyticsHelper.logEvent(this.activity, "意见反馈", "Feedback_Back", "返回");
        return false;
    }

    @Override
    public void onRightButton2Click() {}
}
