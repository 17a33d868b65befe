package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.torvara.android.view.social.SendReplyActivity;

/**
 * 根据软键盘的显示与否自动调整emojiContainer的高度
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Sizes the emoji panel to match the soft keyboard's height.
     */
    public final SendReplyActivity activity;

    public KeyboardLayoutListener(SendReplyActivity activity) {
        this.activity = activity;
    }

    public int lastHeight;

    // Smallest gap seen so far, taken as the part covered by system bars such as a navigation bar.
    private int minGap = Integer.MAX_VALUE;

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        SendReplyActivity.getRootLayout(activity).getWindowVisibleDisplayFrame(r);
        // The height difference is the root view height minus the bottom of the visible frame.
        // With a 1920 px root and the visible bottom at 1100, the gap is 820 px; the gap beyond
        // the system bar part is the keyboard.
        int heightDiff = SendReplyActivity.getRootLayout(activity).getRootView().getHeight() - (r.bottom);
        minGap = Math.min(minGap, heightDiff);
        lastHeight = heightDiff - minGap;
        // The panel height is set only when the keyboard covers something, so a zero difference
        // leaves the last height in place.
        if (lastHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) SendReplyActivity.getEmojiArea(activity).getLayoutParams();
            params.height = lastHeight;
            SendReplyActivity.getEmojiArea(activity).setLayoutParams(params);
        }
    }
}
