package unnamed;

import android.content.DialogInterface;

import com.torvara.android.BaseActivity;

/**
 * "确定放弃" in the discard dialog of the invitation editors: leaves without saving.
 */
public class DiscardClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public DiscardClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishActivity();
    }
}
