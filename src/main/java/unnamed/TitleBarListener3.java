/*
 * Title bar handler for the wedding seat list. The left button is not consumed. The first right
 * button opens a share sheet with SMS for the seating page, and the second opens the seat edit
 * screen.
 */
package unnamed;

import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;
import com.torvara.android.widget.DxlTitleView;

public class TitleBarListener3 implements DxlTitleView.TitleClickListener {
    public final WeddingSeatListFragment owner;

    public TitleBarListener3(WeddingSeatListFragment owner2) {
        owner = owner2;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // Without loaded seat info, nothing is shared.
        if (WeddingSeatListFragment.getSeatInfo(owner) != null) {
            String url = WeddingSeatListFragment.getSeatInfo(owner).getWap_seat_url();
            // The tracking query joins with & when the URL already has a query, e.g. page?a=1
            // becomes page?a=1&utm_source=SNS&utm_medium=share, and page becomes
            // page?utm_source=SNS&utm_medium=share.
            String append = url.contains("?") ? "&" : "?";
            ShareManager.getInstance().showShareSheetWithSms(WeddingSeatListFragment.getHostActivity(owner),
                    new SeatingShareItemListener(WeddingSeatListFragment.getSeatInfo(owner).getGroom_name(),
                            WeddingSeatListFragment.getSeatInfo(owner).getBride_name(),
                            WeddingSeatListFragment.getHostActivity(owner),
                            WeddingSeatListFragment.getSeatInfo(owner).getWap_seat_url() + append + "utm_source=SNS&utm_medium=share", ""));
        }
    }

    @Override
    public void onRightButton2Click() {
        owner.jumpActivity(EditWeddingSeatActivity.class);
    }
}
