/*
 * When the comment input gains focus, sizes a spacer anchor to fill the screen height left below
 * the title and content areas, then posts a scroll task so scrolling runs after that layout
 * change. Losing focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.torvara.android.view.wedding.WeddingCommentActivity;

public class CommentFocusListener implements View.OnFocusChangeListener {
    public final WeddingCommentActivity activity;

    public CommentFocusListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Example: a 1920 px screen, a 144 px title and 600 px of content give an anchor 1176 px
        // high.
        if (hasFocus) {
            // 锚点的高度等于屏幕高度减去titleBarView高度以及contentLayout高度
            int identifier2Height = DisplayUtils.getScreenHeight()
                    - activity.titleView.getHeight()
                    - WeddingCommentActivity.getContentLayout(activity).getHeight();
            // The height must be set before the posted scroll task
            // runs so it scrolls over the new layout.
            WeddingCommentActivity.getScrollAnchorView(activity).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, identifier2Height));
            // post queues the task on the view's message queue, so it runs after this focus
            // callback returns.
            WeddingCommentActivity.getScrollView(activity).post(new WeddingCommentScrollTask(this));
        }
    }
}
