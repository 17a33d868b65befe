/*
 * Forwards a reply click to the thread detail activity's onReplyThread and passes the clicked view
 * along unchanged.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadReplyClickListener2 implements View.OnClickListener {
    public final ThreadDetailActivity activity;

    public ThreadReplyClickListener2(ThreadDetailActivity threadDetailActivity) {
        this.activity = threadDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onReplyThread(view);
    }
}
