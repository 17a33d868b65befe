package unnamed;

import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.android.widget.DxlEmojiDisplayView;

/**
 * Emoji panel listener for the subject reply screen; dismissing the panel does nothing.
 */
public class SubjectReplyEmojiListener implements DxlEmojiDisplayView.EmojiListener {

    public final SubjectReplyActivity activity;

    public SubjectReplyEmojiListener(SubjectReplyActivity subjectreplyactivity) {
        this.activity = subjectreplyactivity;
    }


    @Override
    public void onDismiss() {

    }

}
