/*
 * Handles the single-table title bar: right button 1 builds the table's page link with share
 * tracking parameters and opens the share sheet with SMS. The left and second right buttons do
 * nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.view.weddingSeats.ShowSingleWeddingSeatActivty;

/**
 * Title bar of the single-table screen: the right button shares the table's page.
 */
public class SingleSeatTitleListener implements DxlTitleView.TitleClickListener {
    public final ShowSingleWeddingSeatActivty activity;

    public SingleSeatTitleListener(ShowSingleWeddingSeatActivty activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        com.torvara.android.model.weddingSeat.WeddingSeatModel seat = activity.seatManager.getSingleSeat();
        // Nothing is shared when no table is loaded or it has no page link.
        if (seat != null && seat.getWap_desk_url() != null) {
            String url = seat.getWap_desk_url();
            // Example: ".../desk" gets "?" appended, while ".../desk?id=3" gets "&", so the
            // tracking parameters always join the query correctly.
            String append = url.contains("?") ? "&" : "?";
            ShareManager.getInstance().showShareSheetWithSms(activity, new SeatingShareItemListener(seat.getGroom_name(), seat.getBride_name(), activity, url + append + "utm_source=SNS&utm_medium=share", ""));
        }
    }

    @Override
    public void onRightButton2Click() {
    }
}
