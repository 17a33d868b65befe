/*
 * Handles the title bar of the new story screen. Only the first right button acts, opening an
 * action sheet with preview, share and delete options whose taps go to StoryMenuClickListener.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * 新娘故事的标题栏按钮处理
 *
 */
public class StoryTitleActionListener implements DxlTitleView.TitleClickListener {
    public final NewStoryActivity activity;

    public StoryTitleActionListener(NewStoryActivity newStoryActivity) {
        this.activity = newStoryActivity;
    }

    @Override
    public boolean onLeftButtonClick() {
        // The left button does no work here and reports false to the title view.
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // 输出如ActionSheet类型的对话框
        ActionSheetDialog.showMenuDialog(
                activity, "",
                new String[]{activity.getString(R.string.preview_story),
                        activity.getString(R.string.share_story),
                        activity.getString(R.string.delete_story)},
                null,
                new StoryMenuClickListener(this),
                null, true);

    }

    @Override
    public void onRightButton2Click() {
    }
}
