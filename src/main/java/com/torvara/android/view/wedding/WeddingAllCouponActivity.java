/*
 * Shows every offer attached to one wedding photo package and lets the user start a booking from
 * it. initView reads the series id from the intent and a coupon holder from the class registry,
 * then bindViews looks up the views and fillData copies the holder's detail model into them.
 * Optional offer rows are hidden when their text is null or empty, and extra benefit lines are
 * added as new text views. The order button logs an analytics event, then opens the booking
 * dialog.
 */
package com.torvara.android.view.wedding;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;

import unnamed.AnalyticsHelper;
import unnamed.ClassRegistry;
import unnamed.DetailImageDialogLauncher;
import unnamed.WeddingCouponHolder;

public class WeddingAllCouponActivity extends BaseActivity implements
		View.OnClickListener {

	public TextView seriesName;
	public LinearLayout tehuiLayout;
	public TextView tehui;
	public LinearLayout payLayout;
	public TextView pay;
	public LinearLayout daoDianLiLayout;
	public TextView daoDianLi;
	public LinearLayout youHuiLayout;
	public TextView youHui;
	public View chuLayout;
	public TextView chu;
	public TextView realPrice;
	public TextView originPrice;
	public String seriesId;
	public WeddingCouponHolder detail;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_all_coupon_layout);
		seriesId = getIntent().getStringExtra("series_id");
		// fillData and onClick both read the detail model through this holder, so it has to be set
		// before they run.
		detail = (WeddingCouponHolder) ClassRegistry.forCode("89");

		// Order matters: fillData writes into the fields that bindViews assigns, and would meet
		// null views if run first.
		bindViews();
		fillData();
	}

	/**
	 * Shows or hides a whole row by its text: a null or empty value sets the container GONE,
	 * anything else makes it VISIBLE and fills the text view.
	 */
	public final void showText(View layout, TextView view, String value) {
		if (TextUtils.isEmpty(value)) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
			view.setText(value);
		}
	}

	public final void bindViews() {
		seriesName = (TextView) findViewById(R.id.allCouponSeriesName);
		tehuiLayout = (LinearLayout) findViewById(R.id.allCouponTehuiLayout);
		tehui = (TextView) findViewById(R.id.allCouponTehui);
		payLayout = (LinearLayout) findViewById(R.id.allCouponPayLayout);
		pay = (TextView) findViewById(R.id.allCouponPay);
		daoDianLiLayout = (LinearLayout) findViewById(R.id.allCouponDaoDianLiLayout);
		daoDianLi = (TextView) findViewById(R.id.allCouponDaoDianLi);
		youHuiLayout = (LinearLayout) findViewById(R.id.allCouponYouHuiLayout);
		youHui = (TextView) findViewById(R.id.allCouponYouHui);
		chuLayout = findViewById(R.id.allCouponChuLayout);
		chu = (TextView) findViewById(R.id.allCouponChu);
		realPrice = (TextView) findViewById(R.id.include_coupon_order_realPrice);
		originPrice = (TextView) findViewById(R.id.include_coupon_order_originPrice);
		((Button) findViewById(R.id.include_coupon_order_btn))
				.setOnClickListener(this);
	}

	public final void fillData() {
		seriesName.setText(detail.getDetailModel().getSeriesName());
		WeddingCouponDetailModel.CouponMessage msg = detail.getDetailModel().getCouponMessage();
		showText(tehuiLayout, tehui, msg.getBottomDiscountContent());
		showText(payLayout, pay, msg.getBackValue());
		showText(daoDianLiLayout, daoDianLi, msg.getLiValue());
		// A null or empty benefit list hides the row. Otherwise the first entry goes into the
		// existing text view and each later entry gets its own new view appended to the coupon
		// layout, so three entries give one reused view plus two added ones.
		if (msg.getBenefitValue() != null) {

			if (msg.getBenefitValue().size() > 0) {
				LinearLayout mAllLayout = (LinearLayout) findViewById(R.id.wedding_coupon_layout);
				for (int i = 0; i < msg.getBenefitValue().size(); i++) {
					if (i == 0) {
						youHui.setPadding(0, -5, 0, 0);
						showText(youHuiLayout, youHui, msg.getBenefitValue()
								.get(i));
					} else {
						TextView mTextView = new TextView(this);
						mTextView.setPadding(27, 20, 0, 0);
						mTextView.setTextSize(15f);
						showText(youHuiLayout, mTextView, msg.getBenefitValue()
								.get(i));
						mAllLayout.addView(mTextView);
					}
				}
			} else {
				youHuiLayout.setVisibility(View.GONE);
			}

		} else {
			youHuiLayout.setVisibility(View.GONE);
		}
		// Prices are shown as the model gives them, so a price of 3999 becomes ￥3999; the market
		// price gets a prefix and a strikethrough.
		realPrice.setText(String.format("￥%s", detail.getDetailModel()
				.getPrice()));

		originPrice.setText(String.format("原价:￥%s", detail.getDetailModel()
				.getMarketPrice()));
		originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

	}

	@Override
	public Object initAnalyticsScreenName() {

		return "WeddingAllCouponActivity";
	}

	@Override
	public void onClick(View view) {
		AnalyticsHelper.logEvent(this, "婚纱摄影特惠套系底板页_优惠详情",
				"SheYingDetailTHTX_YouHui_Order", "抢订");
		String number = detail.getDetailModel().getBiz_call();
		// The booking dialog gets the business id, the series id from the intent and the business
		// call number from the detail model.
		DetailImageDialogLauncher.showDialog(this, detail.getDetailModel()
				.getBizId(), seriesId, number, 34);

	}
}
