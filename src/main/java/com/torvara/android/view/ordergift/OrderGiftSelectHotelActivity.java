/*
 * Lets the user pick a hotel from a list of OrderGift entries passed in the intent extras as a
 * Serializable ArrayList under "key_datas". Each row shows the hotel name, plus the date and city
 * on a second line. Item clicks go to OrderGiftItemClickListener, which can read the same list
 * through getHotels.
 */
package com.torvara.android.view.ordergift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.ordergift.OrderGift;

import java.util.ArrayList;

import unnamed.OrderGiftItemClickListener;

public class OrderGiftSelectHotelActivity extends BaseActivity {

	public ListView hotelListView;
	public ArrayList<OrderGift> hotels;

	// Accessor used by the item click listener
	public static ArrayList getHotels(OrderGiftSelectHotelActivity activity) {
		return activity.hotels;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.order_gift_select_hotel);
		hotelListView = (ListView) findViewById(R.id.listview);
		// The adapter calls hotels.size(), so this screen must be launched with extras. Without
		// them hotels stays null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			hotels = (ArrayList<OrderGift>) bundle.getSerializable("key_datas");
			// A missing "key_datas" entry gives an empty list, so the ListView just shows no rows.
			if (hotels == null) {
				hotels = new ArrayList<OrderGift>();
			}
		}
		HotelAdapter adapter = new HotelAdapter();
		hotelListView.setAdapter(adapter);
		hotelListView.setOnItemClickListener(new OrderGiftItemClickListener(this));
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "P_Gift_DingDanLi_Hotel";
	}

	private class HotelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return hotels.size();
		}

		@Override
		public Object getItem(int position) {
			return hotels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HotelViewHolder viewHolder = null;
			// Rows are inflated once and then reused through the HotelViewHolder stored as the
			// tag.
			if (convertView == null) {
				viewHolder = new HotelViewHolder();
				convertView = LayoutInflater.from(OrderGiftSelectHotelActivity.this)
					.inflate(R.layout.order_gift_select_hotel_item, null);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
				viewHolder.remarkView = (TextView) convertView.findViewById(R.id.remark);
				viewHolder.divider = convertView.findViewById(R.id.divider);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (HotelViewHolder) convertView.getTag();
			}
			OrderGift hotel = hotels.get(position);
			// Null entries skip text binding but still get their divider set below.
			if (hotel != null) {
				viewHolder.nameView.setText(hotel.getHotelName());
				StringBuffer sb = new StringBuffer();
				// Date and city are joined with three spaces, e.g. date D and city C give "D   C".
				sb.append(hotel.getDate()).append("   ")
					.append(hotel.getCity());
				viewHolder.remarkView.setText(sb.toString());
			}
			//last one hide divider;
			if (position < hotels.size() - 1) {
				viewHolder.divider.setVisibility(View.VISIBLE);
			} else {
				viewHolder.divider.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	private class HotelViewHolder {

		public TextView nameView;
		public TextView remarkView;
		public View divider;
	}

}
