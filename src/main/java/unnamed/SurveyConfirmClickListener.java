package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.card.SurveyDialogActivity;

import java.util.ArrayList;

/**
 * "确定" of the needs survey: at least one option must be ticked; the ticked ones are kept in the
 * settings ("survey_needs", joined by ","), logged, and the survey closes.
 */
public class SurveyConfirmClickListener implements View.OnClickListener {
    public final SurveyDialogActivity activity;

    public SurveyConfirmClickListener(SurveyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<?> selected = SurveyDialogActivity.getSelected(activity);
        if (selected == null || selected.isEmpty()) {
            activity.showToast("请至少选择一项");
            return;
        }
        String needs = TextUtils.join(",", selected);
        DatabaseManager.getInstance().saveSetting("survey_needs", needs);
        AnalyticsHelper.logEvent(activity, "需求调查", "Survey_Confirm", needs);
        activity.showToast("感谢您的参与");
        SurveyDialogActivity.dismissSurvey(activity);
    }
}
