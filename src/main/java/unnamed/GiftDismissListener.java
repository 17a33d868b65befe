package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.card.GiftDialogActivity;

/**
 * The gift sheet is the whole screen: once it is dismissed the see-through activity closes too.
 */
public class GiftDismissListener implements DialogInterface.OnDismissListener {
    public final GiftDialogActivity activity;

    public GiftDismissListener(GiftDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finishActivity();
    }
}
