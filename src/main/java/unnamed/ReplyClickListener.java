/*
 * Click handler bound to one Reply. A click forwards that reply to the adapter's reply listener
 * and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.social.Reply;

public class ReplyClickListener implements View.OnClickListener {
    public final MyReplyAdapter owner;
    public final Reply reply;

    public ReplyClickListener(MyReplyAdapter owner, Reply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        if (MyReplyAdapter.getReplyListener(this.owner) != null) {
            MyReplyAdapter.getReplyListener(this.owner).onReplyClick(this.reply);
        }

    }
}
