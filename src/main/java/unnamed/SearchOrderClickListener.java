package unnamed;

import android.view.View;

public class SearchOrderClickListener implements View.OnClickListener {

    public final SearchOrderView host;

    public final String showKey;

    public SearchOrderClickListener(SearchOrderView host, String showKey) {
        this.host = host;
        this.showKey = showKey;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // [没有档期]被点击
        AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(host.fragment),
                "", "1Steps_SearchBut_Needs_Order", "");
        HotelFilterFragment.invokeShowNoResultDialog(host.fragment);

        PrefsStore.get("user_order_flag").putBoolean(showKey + "show", true);
    }
}
