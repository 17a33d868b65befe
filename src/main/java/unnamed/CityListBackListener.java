/*
 * Title-bar click listener for the city list screen: a left-button click logs an analytics event
 * for the activity and returns false, while both right-button clicks do nothing.
 */
package unnamed;

import com.torvara.android.view.CityListActivity;
import com.torvara.android.widget.DxlTitleView;

public class CityListBackListener implements DxlTitleView.TitleClickListener {

    public final CityListActivity activity;

    public CityListBackListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        AnalyticsHelper.logEvent(activity,
                "结婚登记", "dengji_ChangeCity_Back", "返回");

        return false;
    }

    @Override
    public void onRightButton1Click() {
    }

    @Override
    public void onRightButton2Click() {
    }
}
