package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

/**
 * Builds one red swipe action, 60dp wide, with the white delete label at size 15, for each
 * shopping cart row.
 */
public class ShopcartSwipeMenuCreator implements Qm {
	public final WeddingCarShopcartActivity activity;

	public ShopcartSwipeMenuCreator(WeddingCarShopcartActivity weddingCarShopcartActivity) {
		this.activity = weddingCarShopcartActivity;
	}

	@Override
	public void a(Om menu) {
		Rm item = new Rm(activity.getApplicationContext());
		item.a(new ColorDrawable(Color.parseColor("#FF3366")));
		// The width is given in dp and converted to pixels for the current screen density.
		item.c(DisplayUtils.dpToPx(activity, 60.0F));
		item.a("删除");
		item.b(15);
		item.a(Color.parseColor("#FFFFFF"));
		menu.a(item);
	}
}
