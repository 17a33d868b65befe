/*
 * On click, reads the groom, bride and table count fields as raw strings and passes them to the
 * activity's saveSeats, with no trimming or number parsing done here.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;

public class SeatSaveClickListener implements View.OnClickListener {
    public final EditWeddingSeatActivity activity;

    public SeatSaveClickListener(EditWeddingSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveSeats(activity.groomEdit.getText().toString(),
                activity.brideEdit.getText().toString(),
                activity.tableCountEdit.getText().toString());
    }
}
