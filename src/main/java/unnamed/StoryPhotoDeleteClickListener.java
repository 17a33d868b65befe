/*
 * Asks for confirmation before deleting the selected story photos; with nothing selected the tap
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryPhotoManageActivity;

public class StoryPhotoDeleteClickListener implements View.OnClickListener {
    public final StoryPhotoManageActivity activity;

    public StoryPhotoDeleteClickListener(StoryPhotoManageActivity storyPhotoManageActivity) {
        this.activity = storyPhotoManageActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.adapter.getSelectedCount() == 0) {
            return;
        }
        // The title is empty; ListRefreshClickListener and StoryPhotoSaveClickListener are passed
        // in the same order as the two button labels.
        this.activity.showExcutePopbox("", "确认删除照片么？照片的描述也会一起被删除哦。", "取消", "删除", new ListRefreshClickListener(this), new StoryPhotoSaveClickListener(this));
    }
}
