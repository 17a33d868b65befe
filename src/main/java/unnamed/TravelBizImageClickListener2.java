/*
 * On a photo click, runs a login check for the travel business image activity. A
 * TravelImageCallback wrapping this listener is handed over, so any follow-up action lives in that
 * callback.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizImageActivity;

/**
 * 照片点击监听
 *
 */
public class TravelBizImageClickListener2 implements
        View.OnClickListener {

    public final TravelBizImageActivity bizImageActivity;

    public TravelBizImageClickListener2(
            TravelBizImageActivity bizImageActivity) {
        this.bizImageActivity = bizImageActivity;
    }

    @Override
    public void onClick(View v) {
        UserSession.checkLogin(bizImageActivity,
                new TravelImageCallback(this));
    }

}
