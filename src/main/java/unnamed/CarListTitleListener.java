package unnamed;

import com.torvara.android.view.SearchFragmentContainerActivity;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar handler for the wedding car list; the left button returns false so its default
 * handling is left in place.
 */
public class CarListTitleListener implements DxlTitleView.TitleClickListener {
    public final WeddingCarListActivity activity;

    public CarListTitleListener(WeddingCarListActivity activity2) {
        activity = activity2;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // The pending fragment must be set before the jump so the search container can pick it up
        // when it starts.
        SearchFragmentContainerActivity.pendingFragment = MenuPage.createPage(11);
        activity.jumpActivity(SearchFragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }

}
