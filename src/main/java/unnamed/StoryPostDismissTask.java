/*
 * Runnable that, when run, first dismisses the posting progress dialog of the listener's
 * StoryPostActivity and then calls its onPostFinished.
 */
package unnamed;

import com.torvara.android.view.story.StoryPostActivity;

/**
 * 关闭 StoryPostActivity 的进度框后继续处理
 */
public class StoryPostDismissTask implements
        Runnable {
    public final StoryPostProgressListener presenter;

    public StoryPostDismissTask(StoryPostProgressListener listener) {
        this.presenter = listener;
    }

    @Override
    public void run() {
        this.presenter.activity.progressDialog
                .dismiss();
        this.presenter.activity.onPostFinished();

    }
}
