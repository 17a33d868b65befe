/*
 * Shows a gift hub with five tappable entries and sends each tap to its own screen after logging
 * an analytics event under the "领取礼包" category. initView inflates the layout and looks up the five
 * views, then makes this activity their shared click listener. bindClickListeners must run after
 * those lookups because it dereferences every field. onClick maps the tapped view's id to an
 * Intent, or launches the web entry directly and returns; the store-gift entry only logs.
 */
package com.torvara.android.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;

/**
 * 领取礼包
 */
public class GiftCenterActivity extends BaseActivity implements
		View.OnClickListener {

	public ImageView orderGiftIcon;
	public ImageView storeGiftIcon;
	public ImageView registerGiftIcon;
	public ImageView recommendGiftIcon;
	public TextView giftCenterIcon;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.gift_center_layout);
		giftCenterIcon = (TextView) findViewById(R.id.gift_center_icon);
		orderGiftIcon = (ImageView) findViewById(R.id.gift_center_icon1);
		storeGiftIcon = (ImageView) findViewById(R.id.gift_center_icon2);
		registerGiftIcon = (ImageView) findViewById(R.id.gift_center_icon3);
		recommendGiftIcon = (ImageView) findViewById(R.id.gift_center_icon4);

		bindClickListeners();

	}

	public final void bindClickListeners() {
		giftCenterIcon.setOnClickListener(this);
		orderGiftIcon.setOnClickListener(this);
		storeGiftIcon.setOnClickListener(this);
		registerGiftIcon.setOnClickListener(this);
		recommendGiftIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Stays null for the store-gift case and for unknown ids, so the final check skips
		// navigation.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.gift_center_icon:
			AnalyticsHelper.logEvent(GiftCenterActivity.this, "领取礼包",
					"B_Gift_LiQuanCenter", "礼券中心");
			// 礼券中心打开“已领取”页
			intent = new Intent(this, GiftZhuCeListActivity.class);
			// The coupon-center entry and the register entry both open GiftZhuCeListActivity; this
			// extra picks its starting tab, 1 here and 0 for the register entry.
			intent.putExtra("position", 1);
			break;
		case R.id.gift_center_icon1:
			AnalyticsHelper.logEvent(GiftCenterActivity.this, "领取礼包",
					"B_Gift_DingDanLi", "订单礼");
			intent = new Intent(this, OrderGiftMainActivity.class);
			break;
		case R.id.gift_center_icon2:
			AnalyticsHelper.logEvent(GiftCenterActivity.this, "领取礼包",
					"B_Gift_DaoDianLi", "到店礼");
			// Returns right after logging, so this entry opens no screen.
			return;
		case R.id.gift_center_icon3:
			AnalyticsHelper.logEvent(GiftCenterActivity.this, "领取礼包", "B_Gift_ZhuCeLi",
					"注册礼");
			intent = new Intent(this, GiftZhuCeListActivity.class);
			intent.putExtra("position", 0);
			break;
		case R.id.gift_center_icon4:
			AnalyticsHelper.logEvent(GiftCenterActivity.this, "领取礼包",
					"B_Gift_TuiJianLi", "推荐礼");
			Intent data = new Intent(this, BaseWebViewActivity.class);
			data.putExtra("title", "推荐礼");
			// The query carries the current city's short name from AppConfig, read at tap time
			// rather than when the view was built.
			data.putExtra("url", "http://event.example/M-Marketing/TuiJianYouLi?city="
					+ AppConfig.getCity().getShortName());
			data.putExtra("titleRightIconShow", false);
			data.putExtra("statString", "P_Gift_TuiJianLi");
			// Launched here rather than through the shared jump at the end, which is why this case
			// returns instead of breaking.
			jumpActivity(data);
			return;
		default:
			break;
		}
		if (intent != null)
			jumpActivity(intent);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "P_Gift_Home";
	}

}
