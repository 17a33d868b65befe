package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryKeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewStoryActivity storyActivity;

    public StoryKeyboardLayoutListener2(NewStoryActivity storyActivity) {
        this.storyActivity = storyActivity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area still visible.
        storyActivity.rootLayout.getWindowVisibleDisplayFrame(r);
        // The height of the root view minus the visible bottom edge gives the keyboard height, for
        // example 1920 - 1100 = 820.
        int screenHeight = storyActivity.rootLayout.getRootView().getHeight();
        storyActivity.keyboardHeight = screenHeight - (r.bottom);
        // Any non-zero gap counts as the keyboard being shown.
        storyActivity.setInputShown(storyActivity.keyboardHeight != 0);
    }

}
