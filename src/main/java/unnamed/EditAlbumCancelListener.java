package unnamed;

import android.content.DialogInterface;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * "确定取消" of the leave-editor dialog: drops the edits and closes the editor (slides down).
 */
public class EditAlbumCancelListener implements DialogInterface.OnClickListener {
    public final HapyTimeEditAlbumActivity activity;

    public EditAlbumCancelListener(HapyTimeEditAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
}
