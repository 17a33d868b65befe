package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * Gives focus to the comment field when the keyboard opens and clears it when the keyboard
 * closes, then scrolls; a layout that leaves the keyboard as it was changes nothing.
 */
public class WeddingCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeddingCommentActivity activity;
    public boolean keyboardShown;

    public WeddingCommentLayoutListener(WeddingCommentActivity weddingCommentActivity) {
        this.activity = weddingCommentActivity;
    }

    @Override
    public void onGlobalLayout() {
        // a height difference above 100 means the soft keyboard is showing
        boolean shown = WeddingCommentActivity.getMainLayout(this.activity).getRootView().getHeight() - WeddingCommentActivity.getMainLayout(this.activity).getHeight() > 100;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (shown) {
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
