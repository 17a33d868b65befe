package unnamed;

import android.view.View;

import com.torvara.android.view.card.SurveyDialogActivity;

/**
 * 点击关闭对话框
 */
public class SurveyDismissListener implements View.OnClickListener {
    public final SurveyDialogActivity activity;

    public SurveyDismissListener(SurveyDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        SurveyDialogActivity.getDialog(activity).dismiss();
    }
}
