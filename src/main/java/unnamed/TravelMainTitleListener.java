/*
 * Handles title bar clicks on the travel main screen. Only the first right button acts: it logs an
 * analytics event, then opens the search container with a pending menu page. The second right
 * button does nothing and the left button returns false.
 */
package unnamed;

import com.torvara.android.view.SearchFragmentContainerActivity;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.widget.DxlTitleView;

public class TravelMainTitleListener implements DxlTitleView.TitleClickListener {

    public final TravelMainActivity mainActivity;

    public TravelMainTitleListener(TravelMainActivity travelMainActivity) {
        this.mainActivity = travelMainActivity;
    }

    @Override
    public void onRightButton1Click() {
        // Analytics and jump to search
        AnalyticsHelper.logEvent(mainActivity, "\u65c5\u62cd\u5217\u8868", "B_LvPai_List_Search", "\u641c\u7d22");
        AnalyticsHelper.logEvent(mainActivity, "\u65c5\u62cd\u5217\u8868", "B_LvPai_List_Search", "\u641c\u7d22");
        // pendingFragment is static and is set before the jump, so each click replaces any page
        // left pending by an earlier one.
        SearchFragmentContainerActivity.pendingFragment = MenuPage.newInstance(555);
        mainActivity.jumpActivity(SearchFragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
