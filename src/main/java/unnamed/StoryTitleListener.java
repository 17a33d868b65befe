/*
 * Title bar handler for the story list. The first right button resets the activity's
 * selectedPosition to -1 and opens the new-story screen. The left button returns false, and the
 * second right button does nothing.
 */
package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;
import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.android.widget.DxlTitleView;

public class StoryTitleListener implements DxlTitleView.TitleClickListener {

    public final MyStoryListActivity activity;


    public StoryTitleListener(MyStoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        this.activity.selectedPosition = -1;
        this.activity.jumpActivity(NewStoryActivity.class);
    }
}
