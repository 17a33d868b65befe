package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.story.NewStoryActivity;

/**
 * On every global layout pass, moves the activity's message sender so that it sits just above the
 * keyboard.
 */
public class StoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewStoryActivity activity;

    public StoryLayoutListener(NewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The offset is screen height minus keyboard height, sender height and status bar height;
        // for example 1920 − 800 − 120 − 60 = 940.
        activity.messageSender.setTranslationY(DisplayUtils.getScreenHeight()
                - activity.keyboardHeight - activity.messageSender.getHeight()
                - DisplayUtils.getStatusBarHeight());
    }
}
