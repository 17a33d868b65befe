/*
 * On each global layout pass, measures how much of the root view lies below the visible window
 * frame and sizes the emoji container to the soft keyboard's height.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.torvara.android.view.social.SubjectReplyActivity;

public class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final SubjectReplyActivity activity;

    private int keyboardHeight;
    // Smallest gap seen so far, taken as the part covered by system bars such as a navigation bar.
    private int minGap = Integer.MAX_VALUE;
    public KeyboardResizeListener( SubjectReplyActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // 1. 窗口可视区域大小。
        Rect r = new Rect();
        SubjectReplyActivity.getRootLayout(activity).getWindowVisibleDisplayFrame( r );
        // 2. 软键盘高度。
        int gap = SubjectReplyActivity.getRootLayout(activity).getRootView().getHeight() - r.bottom;
        // The smallest gap seen so far is the baseline: a first pass with gap 96 sets minGap 96,
        // and a later pass with gap 896 gives keyboardHeight 800.
        minGap = Math.min(minGap, gap);
        keyboardHeight = gap - minGap;
        // When the keyboard closes the height drops to 0 and the container keeps its last height,
        // so the emoji panel stays the keyboard's size.
        if (keyboardHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) SubjectReplyActivity.getEmojiContainer(activity).getLayoutParams();
            params.height = keyboardHeight;
            SubjectReplyActivity.getEmojiContainer(activity).setLayoutParams(params);
        }
    }
}
