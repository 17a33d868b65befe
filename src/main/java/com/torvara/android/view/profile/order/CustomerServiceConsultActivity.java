/*
 * Shows a consult screen for one appointment service type taken from the intent, with its title
 * text and a fixed image. serviceListener is registered on the "activity_exorder" event bus
 * channel in initView and that same instance is unregistered in onDestroy. Button and title clicks
 * go to listener objects built around this activity, which read its state through getServiceType.
 */
package com.torvara.android.view.profile.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.profile.order.AppointmentServiceTypeModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlTitleView;

import unnamed.ConsultClickListener;
import unnamed.CustomerServiceCallback;
import unnamed.CustomerServiceTitleListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.TrackingPage;

/**
 * 客服顾问咨询
 */
public class CustomerServiceConsultActivity extends BaseOrderActivity {
	/**
	 * Intent extra key for a serializable AppointmentServiceTypeModel; the extra is required,
	 * since initView calls getServiceTypeTitle on the result directly.
	 */
	public static String serviceTypeKey = "service_type";
	public AppointmentServiceTypeModel serviceType;
	public DxlTitleView titleView;
	public TextView consultButton;
	public TextView hotelConsultText;
	public ImageView consultImage;
	public View.OnClickListener consultClickListener = new ConsultClickListener(
			CustomerServiceConsultActivity.this);

	/**
	 * Static accessor for the listener classes that hold this activity.
	 */
	public static AppointmentServiceTypeModel getServiceType(CustomerServiceConsultActivity activity) {
		return activity.serviceType;
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_Consult_Single);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_service_consult);
		EventBus.channel("activity_exorder").register(
				serviceListener);
		serviceType = (AppointmentServiceTypeModel) getIntent()
				.getSerializableExtra(serviceTypeKey);
		titleView = (DxlTitleView) findViewById(R.id.titleView);
		consultButton = (TextView) findViewById(R.id.btn_consult);
		consultButton.setOnClickListener(consultClickListener);
		hotelConsultText = (TextView) findViewById(R.id.tv_hotelconsult);
		hotelConsultText.setText(serviceType.getServiceTypeTitle());
		consultImage = (ImageView) findViewById(R.id.imageview);
		consultImage.setImageResource(R.drawable.guwen);
		titleView.setOnTitleClickListener(new CustomerServiceTitleListener(
				CustomerServiceConsultActivity.this));
	}

	/**
	 * Field initializers run at construction, so this exists before initView registers it even
	 * though it is declared later.
	 */
	public EventListener serviceListener = new CustomerServiceCallback(
			CustomerServiceConsultActivity.this);

	
	@Override
	public void onDestroy() {
		EventBus.channel("activity_exorder").unregister(
				serviceListener);
		super.onDestroy();
	}

}
