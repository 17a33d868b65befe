package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * The forum's answer to recommending a thread: on success the thread is loaded again, so the page
 * shows the new recommend count.
 */
public class ThreadRecommendHandler extends BusinessHandler {
    public final ThreadDetailActivity activity;

    public ThreadRecommendHandler(ThreadDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadFirstPage();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
