/*
 * Shows a gift-info dialog for one coupon when its view is clicked. It passes the coupon's name,
 * comment and end date, and gets the host activity from the adapter's owning fragment.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.pay.UsableDiscount;

public class CouponDiscountClickListener implements View.OnClickListener {
	public final CouponGiftFragment.CouponAdapter holder;
	public final UsableDiscount.CouponDiscount coupon;

	public CouponDiscountClickListener(CouponGiftFragment.CouponAdapter holder,
			UsableDiscount.CouponDiscount coupon) {
		this.holder = holder;
		this.coupon = coupon;
	}

	@Override
	public void onClick(View v) {
		DialogManager.getInstance().showGiftInfoDialog(CouponGiftFragment.getContextActivity(holder.owner), coupon.getName(), coupon.getComment(), coupon.getDate_to());
	}

}
