/*
 * Routes title-bar clicks on the album edit screen to the activity: the first right button saves
 * after validation and the left button asks to confirm leaving.
 */
package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.android.widget.DxlTitleView;

public class EditAlbumTitleListener implements DxlTitleView.TitleClickListener {
    public final HapyTimeEditAlbumActivity activity;

    public EditAlbumTitleListener(HapyTimeEditAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton1Click() {
        activity.validateAndSave();
    }

    /**
     * The second right button is deliberately inert.
     */
    @Override
    public void onRightButton2Click() {
        // nop
    }

    @Override
    public boolean onLeftButtonClick() {
        activity.confirmExit();
        // Reports the back click as handled once the exit prompt is shown.
        return true;
    }
}
