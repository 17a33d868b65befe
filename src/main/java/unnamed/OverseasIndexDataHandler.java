package unnamed;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Ads of the overseas wedding index (slot "85"): the banner shows them, or folds away when the
 * reply has none.
 */
public class OverseasIndexDataHandler extends BusinessHandler {
    public final OverseasWeddingIndexActivity activity;

    public OverseasIndexDataHandler(OverseasWeddingIndexActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        if (result instanceof Map) {
            activity.showAds((Map<String, AdMasModel>) result);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
