/*
 * Builds the shopping-cart swipe menu with a single delete item: fixed background color, 60dp
 * width and a white title of size 15, added to the given holder.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

public class ShopcartSwipeMenuCreator implements SwipeMenuCreator {
	public final WeddingCarShopcartActivity activity;

	public ShopcartSwipeMenuCreator(WeddingCarShopcartActivity weddingCarShopcartActivity) {
		this.activity = weddingCarShopcartActivity;
	}

	@Override
	public void create(ContextHolder menu) {
		ContextListener item = new ContextListener(activity.getApplicationContext());
		item.setBackground(new ColorDrawable(Color.parseColor("#FF3366")));
		// The width is converted from dp so the item keeps the same physical size across screen
		// densities.
		item.setWidth(DisplayUtils.dpToPx(activity, 60.0F));
		item.setTitle("删除");
		item.setTitleSize(15);
		item.setTitleColor(Color.parseColor("#FFFFFF"));
		menu.addListener(item);
	}
}
