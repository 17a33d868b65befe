/*
 * Receives a magazine detail response for its activity. When the result is a Magzine, it stores
 * it, builds the pager and marks the loading layout as loaded. A failure, or a result of any other
 * type, leaves the screen unchanged and the loading layout as it was.
 */
package unnamed;

import com.torvara.android.model.discovery.Magzine;
import com.torvara.android.view.discovery.MagzineDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class MagazineDetailHandler extends BusinessHandler {
    public final MagzineDetailActivity activity;

    public MagazineDetailHandler(MagzineDetailActivity activity2, RequestCallback3 c) {
        super(c);
        this.activity = activity2;
    }

    @Override
    public void onSuccess(Object o) {
        if (o != null && (o instanceof Magzine)) {
            MagzineDetailActivity.setMagzine(activity, (Magzine) o);
            MagzineDetailActivity.doSetupPager(activity);
            MagzineDetailActivity.getLoadingLayout(activity).loadSuccess();
        }
    }

    @Override
    public void onFailure(ResultCode code) {
    }
}
