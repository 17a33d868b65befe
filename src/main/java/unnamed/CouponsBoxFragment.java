/*
 * Shows a list of coupon types as styled rows. createView inflates the layout, attaches the item
 * click listener and calls loadCoupons, which fills coupons with four fixed sample entries and
 * sets a CouponAdapter on the list. The adapter reads coupons for its row count and names, and
 * picks each row's icon and background by position from two resource arrays.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CouponsCardModel;

import java.util.ArrayList;
import java.util.List;

public class CouponsBoxFragment extends BaseFragment {

	public enum CouponType {
		COUPON, // 优惠券
		CashCard, // 返现券
		RewardCard,
		DiscountCard,

		GIFT_COUPON

	};

	public ListView couponList;

	public AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);

	public List<CouponsCardModel> coupons;
	/**
	 * Both arrays hold five entries and are indexed by row position modulo their length, not by
	 * coupon type; row 6, for instance, would use index 1 in each.
	 */
	public int[] bgResIds = { R.drawable.bg_item0_coupons_,
			R.drawable.bg_item1_coupons_, R.drawable.bg_item3_coupons_,
			R.drawable.bg_item2_coupons_, R.drawable.bg_item4_coupons_ };
	public int[] iconResIds = { R.drawable.personal_list_icon_youhui,
			R.drawable.icon_coupons_fan_xian, R.drawable.icon_coupons_liquan,
			R.drawable.icon_coupons_zhe_kou, R.drawable.icon_coupons_li_quan };

	/**
	 * Kept in each row view's tag so a recycled row reuses its child views instead of calling
	 * findViewById again.
	 */
	static class CouponViewHolder {
		public ImageView icon;
		public TextView name;
		public View background;
	}

	class CouponAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// coupons must be set before the adapter is asked for rows; loadCoupons assigns it
			// before calling setAdapter.
			return coupons.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the CouponsCardModel; code that needs the model has
			// to read coupons at that index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponViewHolder holder;
			final CouponsCardModel coupon = coupons.get(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.item_coupons_box_view, null);

				holder = new CouponViewHolder();
				holder.icon = (ImageView) convertView
						.findViewById(R.id.iv_coupon_img);
				holder.name = (TextView) convertView
						.findViewById(R.id.tv_coupon_name);
				holder.background = convertView
						.findViewById(R.id.ll_coupon_bg);
				convertView.setTag(holder);
			} else {
				holder = (CouponViewHolder) convertView.getTag();

			}
			// 设置名称
			holder.name.setText(coupon.getCouponsName());
			// 设置图片

			holder.icon.setBackgroundResource(iconResIds[position
					% iconResIds.length]);
			holder.background.setBackgroundResource(bgResIds[position
					% bgResIds.length]);

			return convertView;
		}

	}// end of adapter

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_coupons_box, null);
		couponList = (ListView) view.findViewById(R.id.lv_coupons_box);
		couponList.setOnItemClickListener(itemClickListener);
		loadCoupons();
		return view;
	}

	/**
	 * 模拟加载数据
	 */
	public final void loadCoupons() {
		// couponList must already be found, as createView does before calling this; each call
		// replaces the earlier list with a new one.
		coupons = new ArrayList<CouponsCardModel>();
		CouponsCardModel coupon = new CouponsCardModel();
		coupon.setCouponsName("优惠券");
		coupon.setCouponsType(CouponType.COUPON);
		coupons.add(coupon);

		CouponsCardModel coupon2 = new CouponsCardModel();
		coupon2.setCouponsName("返现券");
		coupon2.setCouponsType(CouponType.CashCard);
		coupons.add(coupon2);

		CouponsCardModel coupon3 = new CouponsCardModel();
		coupon3.setCouponsName("礼券");
		coupon3.setCouponsType(CouponType.GIFT_COUPON);
		coupons.add(coupon3);

		CouponsCardModel coupon4 = new CouponsCardModel();
		coupon4.setCouponsName("奖励券");
		coupon4.setCouponsType(CouponType.RewardCard);
		coupons.add(coupon4);

		couponList.setAdapter(new CouponAdapter());
	}

	@Override
	public Object getStatisticsData() {
		return "mCouponsBoxFragment";
	}
}
