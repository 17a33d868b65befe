/*
 * ListView adapter that renders WeddingBizModel entries as business cards. getView inflates a row
 * once, caches its child views in a ViewHolder stored as the row's tag, and then rebinds
 * everything on each call. The rebound parts are cover, price, remark, activity rows, rating,
 * counts, a layer badge and coupon icons. Recycled rows keep their old children, so each dynamic
 * container is emptied before it is filled. The last step narrows the title by the number of
 * badges and icons added, so the title does not run into them.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;

public class WeddingBizListAdapter extends BaseAdapter {
	public BaseActivity activity;
	/**
	 * Must be non-null, since getCount and getView index into it directly. After setBizModels
	 * swaps it, the list view redraws only once notifyDataSetChanged is called.
	 */
	public ArrayList<WeddingBizModel> bizModels;
	/**
	 * Recomputed in each getView call, so after binding these hold the values of the last row
	 * drawn.
	 */
	public boolean hasLiCoupon;
	public boolean hasGiftCoupon;

	public WeddingBizListAdapter(ArrayList<WeddingBizModel> bizModels, BaseActivity activity) {
		this.bizModels = bizModels;
		this.activity = activity;
	}
	
	public void setBizModels(ArrayList<WeddingBizModel> bizModels){
		this.bizModels = bizModels;
	}

	@Override
	public int getCount() {
		return bizModels.size();
	}

	@Override
	public Object getItem(int position) {
		return bizModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 for every position, so item ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A fresh row is inflated and its lookups cached. A recycled row reuses the holder from
		// its tag, so the tag must always be a ViewHolder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.business_list_item_new, null);
			viewHolder.image = (DxlImageLayout) convertView.findViewById(R.id.image);
			viewHolder.recommendIcon = convertView.findViewById(R.id.iv_recommend);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.fanxianMoney = (TextView) convertView.findViewById(R.id.fanxian_money);
			viewHolder.money = (TextView) convertView.findViewById(R.id.money);
			viewHolder.remark = (TextView) convertView.findViewById(R.id.remark);
			viewHolder.iconLayout = (LinearLayout) convertView.findViewById(R.id.icon_layout);
			viewHolder.reviewCount = (TextView) convertView.findViewById(R.id.tv_review_count);
			viewHolder.goodsCount = (TextView) convertView.findViewById(R.id.tv_goods_count);
			viewHolder.albumCount = (TextView) convertView.findViewById(R.id.tv_album_count);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
			viewHolder.couponListLayout = (LinearLayout)convertView.findViewById(R.id.coupon_list_layout);
			viewHolder.iconLijuanLayout = (LinearLayout)convertView.findViewById(R.id.icon_lijuan_layout);
			viewHolder.couponView=(LinearLayout)convertView.findViewById(R.id.ll_coupon_view);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		WeddingBizModel bizModel = bizModels.get(position);
		
		// Absolute http(s) covers are shown as-is. Anything else is treated as a path and turned
		// into a small wedding-image URL by ImageUrlHelper.
		if (bizModel.getGoods_cover().startsWith("http")) {
			viewHolder.image.displayImage(bizModel.getGoods_cover());
		} else {
			viewHolder.image.displayImage(ImageUrlHelper.buildSourceUrl(ImageUrlHelper.ImageSize2.small, ImageUrlHelper.ImageSource.wedding, bizModel.getGoods_cover()));
		}
		
		viewHolder.title.setText(bizModel.getName());
        // For a minimum price of 3000 this gives "¥3000起"; the span covers index 0 to 1, so only
        // the ¥ sign gets the text_14_333333 style.
        SpannableString msp = new SpannableString("¥" + bizModel.getPrice_min() + "起");
        msp.setSpan(new TextAppearanceSpan(activity, R.style.text_14_333333), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.money.setText(msp);

		viewHolder.remark.setText(bizModel.getFeatures() + "    " + bizModel.getBranch_region());
		ArrayList<WeddingActivitys> activityses=bizModel.getActivityses();
		// Clears activity rows left by the previous binding of a recycled view before adding this
		// model's rows.
		viewHolder.couponListLayout.removeAllViews();
		if (activityses != null) {
			for (int i = 0; i < activityses.size(); i++) {
				WeddingActivitys weddingActivitys = activityses.get(i);
				View view = LayoutInflater.from(activity).inflate(R.layout.hs_coupon_item_layout, null);
				TextView liTagTextView = (TextView) view.findViewById(R.id.li_tag);
				liTagTextView.setText(weddingActivitys.getName());
				TextView liContent = (TextView) view.findViewById(R.id.li_content);
				liContent.setText(weddingActivitys.getTitle());
				liContent.setSingleLine(true);
				liContent.setEllipsize(TruncateAt.END);
				viewHolder.couponListLayout.addView(view);
			}
			// The coupon section shows only when there is at least one activity.
			if(activityses.size()>0){
				viewHolder.couponView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.couponView.setVisibility(View.GONE);
			}
		}
		// Null or empty reviewMain shows zero stars; otherwise the string is converted by
		// NumberUtils.toFloat.
		if (TextUtils.isEmpty(bizModel.getReviewMain())) {
			viewHolder.ratingBar.setRating((float) 0.0);
		}else {
			viewHolder.ratingBar.setRating(NumberUtils.toFloat(bizModel.getReviewMain()));
		}

		//商户卡片展示
		if (!TextUtils.isEmpty(bizModel.getAlbumCount())) {
			// For example, an albumCount of "12" shows "客照 12". An empty value blanks the label so
			// a recycled row shows no stale count; the two labels below follow the same rule.
			viewHolder.albumCount.setText("客照 " + bizModel.getAlbumCount());
		} else {
			viewHolder.albumCount.setText("");
		}

		if (!TextUtils.isEmpty(bizModel.getGoods_count())) {
			viewHolder.goodsCount.setText("套系 " + bizModel.getGoods_count());
		} else {
			viewHolder.goodsCount.setText("");
		}

		if (!TextUtils.isEmpty(bizModel.getReviewCount())) {
			viewHolder.reviewCount.setText("评价 " + bizModel.getReviewCount());
		} else {
			viewHolder.reviewCount.setText("");
		}
		//推荐标签
		int iconCount = 0;
		viewHolder.iconLayout.removeAllViews();
		// Sixteen dp in pixels, used as the square size of each coupon icon below.
		float dp16 = DisplayUtils.dpToPx(activity.getResources().getDisplayMetrics(), 16);
		// A non-empty layer of "1" shows one badge and "2" shows another. Any other value hides
		// the layout. iconCount becomes 1 only when a badge is actually added.
		if (!TextUtils.isEmpty(bizModel.getLayer())) {

			viewHolder.iconLayout.removeAllViews();
            viewHolder.iconLayout.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tvParams.rightMargin = 10;
			ImageView tv = new ImageView(activity);
			tv.setLayoutParams(tvParams);

			if (bizModel.getLayer().equals("1")) {
				tv.setImageResource(R.drawable.hs_home_icon_jinpai);
				iconCount = 1;
				viewHolder.iconLayout.addView(tv);
			} else if(bizModel.getLayer().equals("2")){
				tv.setImageResource(R.drawable.icon_mark_youxuanshanghu);
				iconCount = 1;
				viewHolder.iconLayout.addView(tv);
			}else{
				viewHolder.iconLayout.setVisibility(View.GONE);
			}
		}
		
		viewHolder.iconLijuanLayout.removeAllViews();
		// Reset before scanning, because these fields are shared by all rows.
		hasLiCoupon = false;
		hasGiftCoupon = false;
		if (activityses != null) {
				
			// An activity named exactly "优惠礼" sets the gift flag, any other non-null name sets the
			// li flag, and null names are skipped. For example, names ["优惠礼", "满减"] set both flags
			// and add two icons.
			for (int i = 0; i < activityses.size(); i++) {
				String name = activityses.get(i).getName();
				if (name != null) {
					if (name.equals("优惠礼")) {
						hasGiftCoupon = true;
					}else {
						hasLiCoupon = true;
					}
				}
			}
		}
		
		// Counts the coupon icons added below, for the title-width calculation.
		int istagCount = 0;
		if (hasLiCoupon) {
			LinearLayout.LayoutParams tvParamsli = new LinearLayout.LayoutParams(
					(int) dp16, (int) dp16);
			tvParamsli.rightMargin = 10;
			TextView tv = new TextView(activity);
		     tv.setBackgroundResource(R.drawable.hy_detail_icon_li_blue);
			tv.setLayoutParams(tvParamsli);
			viewHolder.iconLijuanLayout.addView(tv);
			istagCount++;
		}

		if (hasGiftCoupon) {
			LinearLayout.LayoutParams tvParamsli = new LinearLayout.LayoutParams(
					(int) dp16, (int) dp16);
			tvParamsli.rightMargin = 10;
			TextView tv = new TextView(activity);
		     tv.setBackgroundResource(R.drawable.hy_detail_icon_hui);
			tv.setLayoutParams(tvParamsli);
			viewHolder.iconLijuanLayout.addView(tv);
			istagCount++;
		}
		
		String couponExplicit =bizModel.getCouponExplicit();
		
        // A third icon is added only when couponExplicit is neither empty nor "0".
        if(!(TextUtils.isEmpty(couponExplicit)) && !("0".equals(couponExplicit))){
        	istagCount++;
        	 LinearLayout.LayoutParams tvParamsli = new LinearLayout.LayoutParams(
        			 (int) dp16, (int) dp16);
        	 tvParamsli.rightMargin = 10;
        	 TextView tv = new TextView(activity);
    	     tv.setBackgroundResource(R.drawable.hy_detail_icon_quan);
        	 tv.setLayoutParams(tvParamsli);
        	 viewHolder.iconLijuanLayout.addView(tv);	
        }

        DisplayMetrics dm = new DisplayMetrics();   
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		
		// If dip2px scales by 3, a 1080-pixel screen with one badge and two icons leaves 1080 −
		// 336 − 165 − 156 = 423 pixels for the title.
		int screenWidth = dm.widthPixels;
		
		// leave room on the title row for the layer badge and the coupon icons
		viewHolder.title.setMaxWidth(screenWidth - DisplayUtils.dip2px(activity, 112) - DisplayUtils.dip2px(activity, iconCount * 55) - DisplayUtils.dip2px(activity, istagCount * 26));
		return convertView;
	}

	/**
	 * Caches child lookups so that recycled rows skip findViewById on each bind.
	 */
	class ViewHolder {
		public DxlImageLayout image;
		public TextView title;
		public TextView albumCount;
		public TextView goodsCount;
		public TextView reviewCount;
		public TextView fanxianMoney;
		public TextView money;
		public TextView remark;
		public LinearLayout iconLayout;
		public LinearLayout couponView;
		public RatingBar ratingBar;
		public View recommendIcon;
		public LinearLayout couponListLayout;
		public LinearLayout iconLijuanLayout;
	}
}
