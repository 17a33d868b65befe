/*
 * Adds one styled delete item to the given swipe menu each time create is called.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.torvara.android.view.invitations.GuestReplyActivity;

/**
 * Swipe menu of a guest reply row: one red "删除" button, 60dp wide.
 */
public class GuestReplyMenuCreator implements SwipeMenuCreator {
    public final GuestReplyActivity activity;

    public GuestReplyMenuCreator(GuestReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(ContextHolder menu) {
        ContextListener item = new ContextListener(activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.parseColor("#FF3366")));
        // The width is given in dp and converted to pixels, so the button keeps the same physical
        // size on screens of different density.
        item.setWidth(DisplayUtils.dpToPx(activity, 60.0F));
        item.setTitle("删除");
        item.setTitleSize(15);
        item.setTitleColor(Color.WHITE);
        menu.addListener(item);
    }
}
