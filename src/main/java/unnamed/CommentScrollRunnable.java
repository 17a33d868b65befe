package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * Once the keyboard has closed on the comment screen, the page scrolls back to its top.
 */
public class CommentScrollRunnable implements Runnable {
    public final WeddingCommentLayoutListener owner;

    public CommentScrollRunnable(WeddingCommentLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WeddingCommentActivity.getScrollView(owner.activity).fullScroll(View.FOCUS_UP);
    }
}
