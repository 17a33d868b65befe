/*
 * Holds a reply count and a list of discovery replies, and clears both when reset through
 * ActionListener.
 */
package unnamed;

import com.torvara.android.model.discovery.DiscoveryReply;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryReplyList implements ActionListener {
    public int count;
    public List<DiscoveryReply> replies = new ArrayList<>();

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public List<DiscoveryReply> getReplies() {
        return replies;
    }

    public void setReplies(List<DiscoveryReply> replies) {
        this.replies = replies;
    }

    @Override
    public void reset(String message) {
        // The message argument is ignored, and a new list replaces the old one, so a list passed
        // to setReplies is left as it was.
        count = 0;
        replies = new ArrayList<>();
    }
}
