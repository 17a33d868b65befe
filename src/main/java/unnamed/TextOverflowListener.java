package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.android.widget.DxlEmojiDisplayView;

/**
 * The reply / new thread text went past 500 characters: tells the user.
 */
public class TextOverflowListener implements DxlEmojiDisplayView.OnTextSizeOverflowListener {
    public final SendReplyActivity activity;

    public TextOverflowListener(SendReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOverflow() {
        activity.showToast(R.string.text_max_500);
    }
}
