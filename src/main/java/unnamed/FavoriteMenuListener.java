/*
 * Handles the title bar buttons of WeddingMenuActivity. The left button returns false and the
 * second right button does nothing. The first right button logs a favourite event with the product
 * id, then hands a HotelCollectListener wrapping this listener to UserSession.checkLogin.
 */
package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;
import com.torvara.android.widget.DxlTitleView;

import java.util.HashMap;
import java.util.Map;

public class FavoriteMenuListener implements DxlTitleView.TitleClickListener {
    public final WeddingMenuActivity activity;

    public FavoriteMenuListener(WeddingMenuActivity weddingMenuActivity) {
        this.activity = weddingMenuActivity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        Map<String, String> map;
        map = new HashMap<>();
        map.put("itemId", WeddingMenuActivity.getProductId(activity));
        AnalyticsHelper.logEventWithScore(activity, "酒店详情",
                "HotelDetail_Menu_Favorite", "详情页_菜单_收藏", map);
        UserSession.checkLogin(activity, new HotelCollectListener(this));
    }

    @Override
    public void onRightButton2Click() {
    }
}
