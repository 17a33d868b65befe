package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryKeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewStoryActivity storyActivity;

    // Smallest gap seen so far, taken as the part covered by system bars such as a navigation bar.
    private int minGap = Integer.MAX_VALUE;

    public StoryKeyboardLayoutListener2(NewStoryActivity storyActivity) {
        this.storyActivity = storyActivity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area still visible.
        storyActivity.rootLayout.getWindowVisibleDisplayFrame(r);
        // The height of the root view minus the visible bottom edge gives the gap, for
        // example 1920 - 1100 = 820; the gap beyond the system bar part is the keyboard height.
        int screenHeight = storyActivity.rootLayout.getRootView().getHeight();
        int gap = screenHeight - (r.bottom);
        minGap = Math.min(minGap, gap);
        storyActivity.keyboardHeight = gap - minGap;
        // Any non-zero keyboard height counts as the keyboard being shown.
        storyActivity.setInputShown(storyActivity.keyboardHeight != 0);
    }

}
