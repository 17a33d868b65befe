/*
 * Handles a page of series for the wedding main screen. Both outcomes first end the loading state,
 * with true on success and false on failure; a KeyValuePair result has its second value appended
 * to the activity's series list, and its first value is passed as an int together with the whole
 * list.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

/**
 * 婚礼首页
 */
public class WeddingMainHandler2 extends BusinessHandler {
    public final WeddingMainActivity activity;

    public WeddingMainHandler2(WeddingMainActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.finishLoad(true);
        if (result instanceof KeyValuePair) {
            KeyValuePair value = (KeyValuePair) result;
            activity.seriesModels.addAll((Collection) value.second);
            activity.showSeriesList((int) value.first, activity.seriesModels);
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        activity.finishLoad(false);
    }
}
