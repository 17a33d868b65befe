/*
 * On click, hides the guide overlay it was given and writes false under "show_story_edit_guide" in
 * the shared preference store.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.view.story.NewStoryActivity;

/**
 * 结婚故事编辑引导隐藏监听器
 */
public class GuideDismissListener implements View.OnClickListener {


    public final NewStoryActivity activity;
    public final ViewGroup guideView;

    public GuideDismissListener(NewStoryActivity activity, ViewGroup guideView) {
        this.activity = activity;
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        guideView.setVisibility(View.GONE);
        PrefsStore.getInstance().putBoolean("show_story_edit_guide", false);
    }
}
