package unnamed;

import com.torvara.android.view.travel.TravelDetailAlbumActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the travel album page: back closes the page, the share button opens the share
 * panel.
 */
public class TravelAlbumTitleListener implements DxlTitleView.TitleClickListener {
    public final TravelDetailAlbumActivity activity;

    public TravelAlbumTitleListener(TravelDetailAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        activity.showSharePanel();
    }

    @Override
    public void onRightButton2Click() {
    }
}
