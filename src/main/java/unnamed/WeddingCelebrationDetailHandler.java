/*
 * Request handler for a works detail screen. On success it shows the content container, and if the
 * result is a series detail model and the activity is not finishing, it copies the model's
 * favourite flag into the activity and refreshes the favourite icon. Failures are ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCelebrationDetailHandler extends BusinessHandler {
    
    public final FavorLoginCallback detailHost;
    
    public WeddingCelebrationDetailHandler(FavorLoginCallback wcsHotelWorksDetailFrament,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        this.detailHost = wcsHotelWorksDetailFrament;
    }
    
    @Override
    public void onSuccess(Object addition) {
        // The container is shown before the type check, so it appears even when the result is of
        // an unexpected type.
        detailHost.activity.findViewById(R.id.containerLayout).setVisibility(View.VISIBLE);
        
        if (addition instanceof WeddingCelebrationSeriesDetailModel && !detailHost.activity.isFinishing()) {
            detailHost.activity.collectState = ((WeddingCelebrationSeriesDetailModel) addition).getIsFav();
            WeddingCelebrationSimpleWorksDetailActivity.refreshFavorIconOf(detailHost.activity);
        }
    }
    
    @Override
    public void onFailure(ResultCode resultCode) {
    }
    
}
