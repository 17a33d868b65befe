package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.WeddingMenuActivity;

/**
 * A tap on a menu row of the wedding menu screen opens that menu's dishes, or closes them when
 * they are already open (renderMenus toggles). The row index is the tag stored under the row's
 * own id.
 */
public class MenuRowClickListener implements View.OnClickListener {
    public final WeddingMenuActivity activity;

    public MenuRowClickListener(WeddingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(v.getId());
        if (tag instanceof Integer) {
            activity.renderMenus((Integer) tag);
        }
    }
}
