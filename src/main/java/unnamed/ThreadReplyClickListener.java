/*
 * Forwards a click to the thread detail activity's reply handler, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadReplyClickListener
implements View.OnClickListener {
    public final ThreadDetailActivity activity;

    public ThreadReplyClickListener(ThreadDetailActivity threadDetailActivity) {
        this.activity = threadDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onReplyThread(view);
    }
}
