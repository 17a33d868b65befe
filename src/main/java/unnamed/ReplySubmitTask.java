/*
 * Validates and submits a reply or a new thread when the action callback fires. setLoading first
 * checks the draft's image upload state, then the subject and body lengths, and shows a toast and
 * returns at each failed check. If all checks pass, it marks the activity as submitting and sends
 * the emoji-converted text by the reply path or the post path. load only shows a toast.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.SendReplyActivity;

public class ReplySubmitTask implements ActionCallback3 {

    public final SendReplyActivity replyActivity;

    public ReplySubmitTask(SendReplyActivity replyActivity) {
        this.replyActivity = replyActivity;
    }

    @Override
    public void setLoading(boolean isPositive) {
        // Check upload state
        int uploadState = SendReplyActivity.getDraft(replyActivity).checkUploadState();
        // State 0 lets submission go on, while 1 and 2 each stop it with their own toast. Any
        // other value also falls through to validation.
        if (uploadState != 0) {
            if (uploadState == 1) {
                replyActivity.showToast("\u6b63\u5728\u4e0a\u4f20\u56fe\u7247\uff0c\u8bf7\u7a0d\u5019");
                return;
            }
            if (uploadState == 2) {
                replyActivity.showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
                return;
            }
        }
        // Get content text
        String text = SendReplyActivity.getMessageEdit(replyActivity).getText().toString();
        // emojiText is what gets sent, but the length checks below measure the raw text, not
        // emojiText.
        String emojiText = TextFormatUtils.getInstance().replaceEmoji(text, replyActivity.getResources().getString(R.string.emoji));
        try {
            // Check title length (if not in reply mode)
            if (SendReplyActivity.isReplyMode(replyActivity) || SendReplyActivity.getSubjectEdit(replyActivity).getText().toString().length() >= 3) {
                if (text == null || text.length() < 10) {
                    replyActivity.showToast("\u5185\u5bb9\u8fc7\u77ed");
                    return;
                }
                if (text.length() > 500) {
                    // Show max text message
                    replyActivity.showToast(R.string.text_max_500);
                    return;
                }
            } else {
                // Show title too short message
                replyActivity.showToast("\u6807\u9898\u8fc7\u77ed");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SendReplyActivity.setSubmitting(replyActivity, true);
        if (SendReplyActivity.isReplyMode(replyActivity)) {
            SendReplyActivity.invokeSubmitReply(replyActivity, emojiText);
        } else
            SendReplyActivity.invokePostThread(replyActivity, emojiText);
    }

    @Override
    public void load() {
        // Failed login
        replyActivity.showToast("\u793e\u533a\u767b\u9646\u5931\u8d25");
    }
}
