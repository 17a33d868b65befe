/*
 * Callback for the community login step in the topic plate fragment: load() reports a failed login
 * with a toast, while setLoading opens the reply screen for the fragment's forum id.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.social.SendReplyActivity;

public class LoginCallback implements ActionCallback3 {
    @Override
    public void load() {
        owner.showToast("社区登陆失败");
    }

    @Override
    public void setLoading(boolean flag) {
        Intent intent = new Intent(owner.getActivity(),
                SendReplyActivity.class);
        intent.putExtra("fid", owner.forumId);
        owner.jumpActivity(intent);
    }

    public LoginCallback(TopicPlateFragment topicPlateFragment) {
        owner = topicPlateFragment;
    }

    public final TopicPlateFragment owner;
}
