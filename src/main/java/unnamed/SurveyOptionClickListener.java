/*
 * Toggles one survey option in the activity's selected collection. It removes the option if it is
 * present and adds it otherwise. Then it refreshes the adapter so the rows redraw their selection
 * state.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.SurveyDialogActivity;

public class SurveyOptionClickListener implements View.OnClickListener {
    public final SurveyDialogActivity.SurveyAdapter adapter;
    public final String option;

    public SurveyOptionClickListener(SurveyDialogActivity.SurveyAdapter adapter, String option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (SurveyDialogActivity.getSelected(adapter.outer).contains(option)) {
            SurveyDialogActivity.getSelected(adapter.outer).remove(option);
        } else {
            SurveyDialogActivity.getSelected(adapter.outer).add(option);
        }
        // The refresh runs after either branch, so the list always shows the new state.
        adapter.notifyDataSetChanged();
    }
}
