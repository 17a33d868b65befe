package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.widget.DxlEmojiDisplayView;

/**
 * The quick reply of a thread went past 500 characters: tells the user.
 */
public class TextOverflowCallback implements DxlEmojiDisplayView.OnTextSizeOverflowListener {
    public final ThreadDetailActivity activity;

    public TextOverflowCallback(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOverflow() {
        activity.showToast(R.string.text_max_500);
    }
}
