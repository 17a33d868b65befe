package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.card.SurveyDialogActivity;

/**
 * The survey dialog is the whole screen: once it goes away the see-through activity closes too.
 */
public class SurveyDismissListener2 implements DialogInterface.OnDismissListener {
    public final SurveyDialogActivity activity;

    public SurveyDismissListener2(SurveyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing()) {
            activity.finishActivity();
        }
    }
}
