/*
 * For the activity held by the JS callback, advances the thread detail page index and then calls
 * loadPage with 2.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadRefreshRunnable implements Runnable {

    public final ThreadDetailJsCallback owner;

    public ThreadRefreshRunnable(ThreadDetailJsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ThreadDetailActivity.getAndIncrementPageIndex(owner.activity);
        owner.activity.loadPage(2);
    }
}
