package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.android.widget.DxlEmojiDisplayView;

/**
 * Text of the subject reply screen went past its limit (500): tells the user.
 */
public class SubjectReplyEmojiListener implements DxlEmojiDisplayView.OnTextSizeOverflowListener {

    public final SubjectReplyActivity activity;

    public SubjectReplyEmojiListener(SubjectReplyActivity subjectreplyactivity) {
        this.activity = subjectreplyactivity;
    }


    @Override
    public void onOverflow() {
        activity.showToast(R.string.text_max_500);
    }

}
