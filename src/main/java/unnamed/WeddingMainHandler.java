/*
 * Handles the wedding main list request. Both outcomes end the loading state with a success flag;
 * on success the filter result registered under code "81" supplies the business list, which is
 * stored on the activity and shown with its page number.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingMainHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {
        activity.finishLoad(false);
    }

    @Override
    public void onSuccess(Object obj) {
        activity.finishLoad(true);
        // The list is read from the registry rather than from obj, which this method does not use.
        FilterModule filterModule = (FilterModule) ClassRegistry.forCode("81");
        activity.bizModels = filterModule.getCommonBizList();
        activity.showBizList(filterModule.getPage(), activity.bizModels);
    }

    public WeddingMainHandler(
            WeddingMainActivity weddingMainActivity,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        activity = weddingMainActivity;
    }

    public final WeddingMainActivity activity;
}
