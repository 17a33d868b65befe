/*
 * Acts on one thread detail image click. setLoading(false) reloads the thread's first page.
 * setLoading(true) opens the reply editor, quoting the clicked post. load() does nothing.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ReplyDialogListener implements ActionCallback3{
    public final ImageClickRunnable owner;

    public ReplyDialogListener(ImageClickRunnable adapter) {
        this.owner = adapter;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean toggle) {
        if (!toggle) {
            this.owner.holder.activity.loadFirstPage();
            return;
        }
        // The pid, username, quoted message and dateline from the owner go into the map under the
        // keys that invokeOpenReply receives.
        Map info = new HashMap();
        info.put("key_reply_pid", owner.pid);
        info.put("key_reply_username", owner.username);
        info.put("key_reply_quote_message", owner.quoteMessage);
        info.put("key_reply_dateline", owner.dateline);
        ThreadDetailActivity.invokeOpenReply(this.owner.holder.activity, info);
    }
}
