package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * Gives focus to the comment field while the keyboard is open and clears it when the keyboard
 * closes, then scrolls.
 */
public class WeddingCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeddingCommentActivity activity;

    public WeddingCommentLayoutListener(WeddingCommentActivity weddingCommentActivity) {
        this.activity = weddingCommentActivity;
    }

    @Override
    public void onGlobalLayout() {
        // a height difference above 100 means the soft keyboard is showing
        if (WeddingCommentActivity.getMainLayout(this.activity).getRootView().getHeight() - WeddingCommentActivity.getMainLayout(this.activity).getHeight() > 100) {
            WeddingCommentActivity.getContentEdit(this.activity).requestFocus();
            return;
        }
        WeddingCommentActivity.getContentEdit(this.activity).clearFocus();
        // Makes the container focusable so it can take the focus the edit field gives up.
        WeddingCommentActivity.getContentLayout(this.activity).setFocusable(true);
        WeddingCommentActivity.getContentLayout(this.activity).setFocusableInTouchMode(true);
        WeddingCommentActivity.getScrollView(this.activity).post(new CommentScrollRunnable(this));
    }
}
