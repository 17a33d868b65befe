/*
 * Base screen for a successful submission, which subclasses finish in setupContent. createView
 * inflates the layout, binds every view, fills texts, the icon and the fav flag from the arguments
 * bundle, clears the user's order flag, and only then calls setupContent. Subclasses use
 * setFavState for the favorite button and createRecItemView for recommendation rows. Each row
 * stores its target Intent as the view tag and shares one click listener. The back key posts an
 * activity_exorder event and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlTitleView;

public abstract class SubmitSuccessFragment extends BaseFragment {

	public DxlTitleView titleView;
	public ImageView successIcon;
	public TextView titleText;
	public TextView descText;
	public TextView callText;
	public Button favButton;
	public LinearLayout recLayout;
	public LinearLayout recContainer;
	public TextView recTitleText;
	/**
	 * Comes from the is_show_fav_btn argument, which defaults to true, and decides the button's
	 * final visibility in setFavState.
	 */
	public boolean showFavButton;
	/**
	 * Set in createView and used to inflate views, so createRecItemView must only be called after
	 * createView.
	 */
	public FragmentActivity activity2;
	/**
	 * One listener serves all recommendation rows; each row gets its own destination from its tag.
	 */
	public View.OnClickListener itemClickListener = new OrderSuccessClickListener(this);

	/**
	 * Called last in createView, after every view field and argument value is set, so
	 * implementations can use them.
	 */
	public abstract void setupContent();

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity2 = getActivity();
		View view = LayoutInflater.from(activity2).inflate(R.layout.view_submit_sucess, null);

		titleView = (DxlTitleView) view.findViewById(R.id.titleView);
		successIcon = (ImageView) view.findViewById(R.id.submit_success_icon);
		titleText = (TextView) view.findViewById(R.id.submit_sucess_title);
		descText = (TextView) view.findViewById(R.id.submit_sucess_des);
		callText = (TextView) view.findViewById(R.id.submit_sucess_call);
		favButton = (Button) view.findViewById(R.id.submit_success_fav_btn);
		recLayout = (LinearLayout) view.findViewById(R.id.submit_success_rec_layout);
		recContainer = (LinearLayout) view.findViewById(R.id.submit_success_rec_container);
		recTitleText = (TextView) view.findViewById(R.id.submit_success_recomment_title);

		// The arguments bundle must be non-null, or the reads below throw NullPointerException.
		Bundle bundle = getArguments();
		String title = bundle.getString("title");
		// A missing or empty title falls back to "提交成功".
		titleView.setTitle(TextUtils.isEmpty(title) ? "提交成功" : title);
		
		// getInt returns 0 when resourceId is absent.
		successIcon.setBackgroundResource(bundle.getInt("resourceId"));
		titleText.setText(bundle.getString("successTitle"));
		descText.setText(bundle.getString("successDes"));
		showFavButton = bundle.getBoolean("is_show_fav_btn", true);
		
		String descCall = bundle.getString("descCall");
		// An empty descCall leaves whatever text the layout holds.
		if (!TextUtils.isEmpty(descCall)) {
			callText.setText(bundle.getString("descCall"));
		}
		
		String recTitle = bundle.getString("recommendTitle");
		if (!TextUtils.isEmpty(recTitle)) {
			recTitleText.setText(bundle.getString("recommendTitle"));
		}
		
		// Writes false under the user id followed by "show", so user id "42" writes key "42show"
		// in the user_order_flag store.
		String userId = DatabaseManager.getInstance().getSetting("user_id");
		PrefsStore.get("user_order_flag").putBoolean(userId + "show", false);

		titleView.setOnTitleClickListener(new ExOrderTitleListener(this));

		setupContent();
		return view;
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_Sys_Success);
	}

	public void trackEvent(String TrackEvent, String labelEvent) {
		HotCardHandler dHandler = new HotCardHandler(this, activity);
		ApiRequest dApiRequest = new ApiRequest();
		String city = AppConfig.getCity().getShortName();
		dApiRequest.sendTrackEvent(dHandler, city, TrackEvent, labelEvent);
	}

	/**
	 * Cost "0" shows the fav-seller text, keeps the button clickable and wraps clicks in
	 * ConfirmClickListener3. Cost "1" shows already-favorited text and disables clicks. Any other
	 * value leaves the text alone. In every case the last line makes visibility depend on
	 * showFavButton only.
	 */
	public void setFavState(String cost, View.OnClickListener clickListener) {
		if ("0".equals(cost)) {
			setFavEnabled(false);
			favButton.setOnClickListener(new ConfirmClickListener3(this, clickListener));
			favButton.setVisibility(View.VISIBLE);
		} else if ("1".equals(cost)) {
			setFavEnabled(true);
			favButton.setVisibility(View.VISIBLE);
		}
		favButton.setVisibility(showFavButton ? View.VISIBLE : View.GONE);
	}

	/**
	 * The flag is inverted from what the name suggests: true means already favorited, so the
	 * button becomes unclickable.
	 */
	public void setFavEnabled(boolean isEnabled) {
		if (isEnabled) {
			favButton.setClickable(false);
			favButton.setText(R.string.already_fav);
		} else {
			favButton.setText(R.string.fav_seller);
			favButton.setClickable(true);
		}
	}

	/**
	 * The type must be "hotel", "wedding" or "hunqing", and obj must be the matching model, or the
	 * cast throws. Any other type returns null, so callers must check the result.
	 */
	public final View createRecItemView(String type, Object obj) {
		View view = LayoutInflater.from(activity2).inflate(R.layout.submit_success_rec_item, null);
		
		TextView title = (TextView) view.findViewById(R.id.submit_success_rec_title);
		TextView priceText = (TextView) view.findViewById(R.id.submit_success_rec_price);
		TextView typeText = (TextView) view.findViewById(R.id.submit_success_rec_type);
		DxlImageLayout image = (DxlImageLayout) view.findViewById(R.id.submit_success_rec_pic);
		// The thumbnail is square at screen width / 3.7, so a 1080-pixel screen gives 291 pixels
		// because the cast truncates 291.89.
		int imageWidth = (int) (DisplayUtils.getScreenWidth() / 3.7);
		image.setLayoutSize(imageWidth, imageWidth);
				
		if ("hotel".equals(type)) {
			Hotel hotel = (Hotel) obj;
			image.displayImage(hotel.getImageUrl());
			title.setText(hotel.getHotelName());
			// A hotel with min 3000 and max 5000 shows "¥3000-5000/桌", meaning per table. The
			// other two types omit that suffix.
			priceText.setText("¥" + hotel.getMinPrice() + "-" + hotel.getMaxPrice() + "/桌");
			typeText.setText(hotel.getType());
			
			Intent intent = new Intent(activity, HotelDetailActivity.class);
			intent.putExtra("hotel_id", hotel.getHotelId());
			view.setTag(intent);
			view.setOnClickListener(itemClickListener);
			
			return view;
		} else if ("wedding".equals(type)) {
			WeddingBizModel weddingbizmodel = (WeddingBizModel) obj;
			image.displayImage(weddingbizmodel.getGoods_cover());
			title.setText(weddingbizmodel.getName());
			priceText.setText("¥" + weddingbizmodel.getPrice_min() + "-" + weddingbizmodel.getPrice_max());
			typeText.setText(weddingbizmodel.getFeatures());
			
			Intent intent = new Intent(activity, WeddingBizDetailActivity.class);
			intent.putExtra("biz_id", weddingbizmodel.getBiz_id());
			view.setTag(intent);
			view.setOnClickListener(itemClickListener);
			
			return view;
		} else if ("hunqing".equals(type)) {
			WeddingCelebrationModel weddingcelebration = (WeddingCelebrationModel) obj;
			image.displayImage(weddingcelebration.getCover());
			title.setText(weddingcelebration.getName());
			priceText.setText("¥" + weddingcelebration.getPrice_min() + "-" + weddingcelebration.getPrice_max());
			typeText.setText(weddingcelebration.getRegion());
			
			Intent intent = new Intent(activity, WeddingCelebrationDetailActivity.class);
			intent.putExtra("biz_id", weddingcelebration.getBiz_id());
			view.setTag(intent);
			view.setOnClickListener(itemClickListener);
			
			return view;
		}
		return null;
	}

	/**
	 * The exorder event is posted before finishing, so listeners react while this activity is
	 * still closing.
	 */
	@Override
	public void handleKeyDown(int p_nKeyCode, KeyEvent ev) {
		super.handleKeyDown(p_nKeyCode, ev);
		EventBus.get("activity_exorder").post(null);
		finishActivity();
	}
}
