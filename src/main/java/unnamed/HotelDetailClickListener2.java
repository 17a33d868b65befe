/*
 * Copies the tapped hotel's fields into the hotel info object held by HotelDetailActivity, then
 * starts HotelDetailActivity with the hotel id in the extra "hotel_id".
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelDetailClickListener2 implements View.OnClickListener {

	public final HotelDetailActivity activity;
	public final Hotel hotel;

	public HotelDetailClickListener2(HotelDetailActivity activity,
			Hotel hotel) {
		this.activity = activity;
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		HotelDetailActivity.getHotelInfo(activity).setCity(AppConfig.getCity());
		HotelDetailActivity.getHotelInfo(activity).setHotelId(hotel.getHotelId());
		HotelDetailActivity.getHotelInfo(activity).setHotelUrl(hotel.getHotelUrl());
		// Booleans are stored as the strings "1" for true and "-1" for false.
		HotelDetailActivity.getHotelInfo(activity).setHasYouhui(hotel.isHasYouhui() ? "1" : "-1");
		HotelDetailActivity.getHotelInfo(activity).setHasGift(hotel.isHasGift() ? "1" : "-1");
		HotelDetailActivity.getHotelInfo(activity).setHotelName(hotel.getHotelName());
		HotelDetailActivity.getHotelInfo(activity).setMinPrice(hotel.getMinPrice());
		HotelDetailActivity.getHotelInfo(activity).setMaxPrice(hotel.getMaxPrice());
		// The image count is stored as a decimal string, e.g. 3 images gives "3".
		HotelDetailActivity.getHotelInfo(activity).setImageCount(hotel.getImages().size() + "");
		// Coupon and gift text are written only when non-empty; otherwise the value the info
		// object already held stays in place.
		if(!TextUtils.isEmpty(hotel.getCouponText())){
			HotelDetailActivity.getHotelInfo(activity).setCouponText(hotel.getCouponText());
		}
		if(!TextUtils.isEmpty(hotel.getGift_text())){
			HotelDetailActivity.getHotelInfo(activity).setGiftText(hotel.getGift_text());
		}

		Intent intent = new Intent(activity, HotelDetailActivity.class);
		intent.putExtra("hotel_id", hotel.getHotelId());
		activity.jumpActivity(intent);
	}
}
