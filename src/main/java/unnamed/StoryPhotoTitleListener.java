/*
 * Title bar handler for the story photo screen: the first right button toggles edit mode, the
 * second does nothing, and the left button returns false without acting.
 */
package unnamed;

import com.torvara.android.view.story.StoryPhotoManageActivity;
import com.torvara.android.widget.DxlTitleView;

public class StoryPhotoTitleListener implements DxlTitleView.TitleClickListener {
    public final StoryPhotoManageActivity activity;

    public StoryPhotoTitleListener(StoryPhotoManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        this.activity.toggleEditMode();
    }

    @Override
    public void onRightButton2Click() {

    }
}
