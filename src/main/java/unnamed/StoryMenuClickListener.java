/*
 * Acts on the story editor's action sheet selection by index. 0 opens the story detail screen in
 * preview mode with the editor's story; 1 calls showImageChooser; 2 asks for confirmation before
 * deleting. Other indices are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.android.view.story.StoryDetailActivity;

/**
 * Menu of the story editor's title button: 0 preview, 1 share, 2 delete (after a confirmation).
 */
public class StoryMenuClickListener implements ActionSheetDialog.ClickCallback {
    public final StoryTitleActionListener owner;

    public StoryMenuClickListener(StoryTitleActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int which) {
        // The activity is declared final so the anonymous confirm listener below can capture it.
        final NewStoryActivity activity = owner.activity;
        switch (which) {
            case 0:
                Intent intent = new Intent(activity, StoryDetailActivity.class);
                // The preview flag and the story object travel as intent extras, so the detail
                // screen receives the unsaved story.
                intent.putExtra("preview", true);
                intent.putExtra("story", activity.story);
                activity.jumpActivity(intent);
                break;
            case 1:
                activity.showImageChooser();
                break;
            case 2:
                // deleteStory runs only from the confirm button's listener; the cancel button is
                // passed a null listener, so it only dismisses the box.
                activity.showExcutePopbox("", "确定删除这个结婚故事吗？", "取消", "删除", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.deleteStory();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
