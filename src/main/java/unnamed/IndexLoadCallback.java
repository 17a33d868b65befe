package unnamed;

import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Honeymoon home reply: the parser has filled the shared honeymoon model, which the screen then
 * binds. A failure is shown by the loading layout the request drives.
 */
public class IndexLoadCallback extends BusinessHandler {
    public final HoneyMoonIndexActivity activity;

    public IndexLoadCallback(HoneyMoonIndexActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.honeyMoonModel == null || activity.honeyMoonModel.getFeatured() == null
                || activity.honeyMoonModel.getRelated() == null) {
            activity.loadingLayout.showErrorLoadFail();
            return;
        }
        activity.bindIndexData();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
