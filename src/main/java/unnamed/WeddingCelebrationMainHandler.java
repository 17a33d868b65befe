/*
 * Business handler that passes the request callback to its base class and routes the tag list
 * request's outcome to the main activity: a success renders the list, and a failure hides the tag
 * container.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class WeddingCelebrationMainHandler extends BusinessHandler {
    /**
     * 活动
     */
    public final WeddingCelebrationMainActivity activity;

    /**
     * 构造
     *
     * @param weddingCelebrationMainActivity activity
     * @param requestCallback3               callback
     */
    public WeddingCelebrationMainHandler(WeddingCelebrationMainActivity weddingCelebrationMainActivity, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        activity = weddingCelebrationMainActivity;
    }

    @Override
    public void onSuccess(Object weddingTagList) {
        // The result is cast to a raw List with no check, so a non-List result throws
        // ClassCastException here.
        activity.renderTagList((List) weddingTagList);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // On failure the container is hidden, so the page shows no tag area at all.
        activity.tagContainer.setVisibility(View.GONE);
    }
}
