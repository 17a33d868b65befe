/*
 * Runs the submit step of SubjectReplyActivity. load reports a community login failure, while
 * setLoading checks the image upload state and the text, then sends either a reply or a new post.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.SubjectReplyActivity;

public class SubjectReplySubmitCallback implements ActionCallback3 {
    public final SubjectReplyActivity activity;

    public SubjectReplySubmitCallback(SubjectReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
        activity.showToast("社区登陆失败");

    }

    @Override
    public void setLoading(boolean hasPrivilege) {
        // State 0 allows submitting, while 1 (still uploading) and 2 (an upload failed) stop here
        // with a toast; any other value falls through to submit.
        int state = activity.uploader.checkUploadState();
        if (state == 0) {
            // 上传完毕，可以开始提交
        } else if (state == 1) {
            // 正在上传图片
            activity.showToast("正在上传图片，请稍候");
            return;
        } else if (state == 2) {
            // 上传有图片上传失败
            activity.showToast("图片上传失败，请检查后重试");
            return;
        }

        String input = activity.messageInput.getText().toString();
        TextFormatUtils tf = TextFormatUtils.getInstance();
        // Emoji are replaced in the text that is sent, but the length limits below are checked on
        // the raw input.
        String finalMessage = tf.replaceEmoji(input, activity.getResources().getString(R.string.emoji));

        try {
            // Example: 9 characters are rejected as too short, 10 to 500 pass, and 501 are
            // rejected as too long.
            if (input == null || input.length() < 10) {
                activity.showToast("内容过短");
                return;
            }

            if (input.length() > 500) {
                activity.showToast(R.string.text_max_500);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The posting flag is set only after every check has passed.
        SubjectReplyActivity.setPosting(activity, true);

        // isReply chooses between replying to the subject and creating a new post.
        if (activity.isReply) {
            activity.submitReply(finalMessage);
        } else {
            activity.submitNewPost(finalMessage);
        }
    }
}
