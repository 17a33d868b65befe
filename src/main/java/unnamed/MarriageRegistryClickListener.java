/*
 * Dispatches taps on the marriage registry screen by view id. The back layout finishes the
 * activity. The city name logs an analytics event and then opens CityListActivity with both "flag"
 * and "fromMarriage" set to true. Any other view id falls through the switch and does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.CityListActivity;
import com.torvara.android.view.more.MarriageRegistryActivity;

public class MarriageRegistryClickListener implements View.OnClickListener {
    public final MarriageRegistryActivity activity;

    public MarriageRegistryClickListener(final MarriageRegistryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_layout: {
                this.activity.finishActivity();
                break;
            }
            case R.id.city_name: {
                AnalyticsHelper.logEvent(this.activity, "\u7ed3\u5a5a\u767b\u8bb0", "dengji_ChangeCity", "\u9009\u62e9\u57ce\u5e02");
                final Intent intent = new Intent(this.activity, CityListActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("fromMarriage", true);
                this.activity.jumpActivity(intent);
                break;
            }
        }
    }
}
