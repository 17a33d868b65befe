/*
 * Lets the user pick a travel month for a chosen honeymoon package and submit the order. The SKU
 * price model and order source arrive in the intent, and the package title comes from the
 * HoneymoonDetail registered under b1. The chosen month lives only in timeText: updateTimeText
 * fills it with the current month, and the picker dialog hands it to its confirm listener. Tapping
 * the finish button sends these values as a JSON string through HttpRequest2, and
 * OrderSubmitCallback3 handles the reply.
 */
package com.torvara.android.view.honeymoon;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.ItemPriceModel;
import com.torvara.android.model.more.StatModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import unnamed.HttpRequest2;
import unnamed.DateUtil;
import unnamed.ClassRegistry;
import unnamed.DateRangeProvider;
import unnamed.DatePickerView;
import unnamed.ApiClient;
import unnamed.TrackingPage;
import unnamed.HoneymoonDetail;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener4;
import unnamed.OrderSubmitCallback3;

public class HoneyMoonOrderSuccessActivity extends BaseActivity implements View.OnClickListener{
	
	public ItemPriceModel priceModel;
	
	public HoneymoonDetail honeyMoonModel;
	
	public int orderFrom;
	
	public String mobile;
	
	public LinearLayout calendarLayout;
	
	public TextView timeText;
	
	public Button finishButton;

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#initAnalyticsScreenName()
	 */
	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_MiYue_Success);
	}

	/* (non-Javadoc)
	 * @see com.torvara.android.BaseActivity#initView(android.os.Bundle)
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		
		setContentView(R.layout.honey_moon_order_success_layout);
		
		priceModel = (ItemPriceModel) getIntent().getSerializableExtra("model");
		mobile = getIntent().getStringExtra("mobile");
		// order_from is 22 when absent and is sent unchanged with the order.
		orderFrom = getIntent().getIntExtra("order_from", 22);
		honeyMoonModel = (HoneymoonDetail) ClassRegistry.forCode("b1");
		
		calendarLayout = (LinearLayout) findViewById(R.id.calendar_linearLayout);
		timeText = (TextView) findViewById(R.id.order_time_textView);
		finishButton = (Button) findViewById(R.id.finish_btn);
		
		Calendar calendar = Calendar.getInstance();
		// Starts with the current month, so an order can be submitted without opening the picker.
		updateTimeText(calendar);
		
		calendarLayout.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		

	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.calendar_linearLayout:
			//日期选择
			showDatePicker(timeText);
			break;
		case R.id.finish_btn:
			submitOrder();
			break;
		}
		
	}


	public void updateTimeText(Calendar calendar) {
		StringBuffer sb = new StringBuffer();
		// The month is not zero-padded: a MONTH value of 2 gives text ending in -3.
		sb.append(calendar.get(Calendar.YEAR)).append("-")
		.append((calendar.get(Calendar.MONTH) + 1));//月份必须比当前月份+1才能表示
		timeText.setText(sb.toString());
	}
	
	public final void submitOrder() {
		
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		HttpRequest2 http = new HttpRequest2(config);
		showProgress("");
		// If building the JSON throws, ext_data stays empty but the order is still sent, because
		// the send sits in finally.
		String ext_data = "";
		JSONObject jObject = new JSONObject();
		try {
			// ext_data carries the package title, the SKU name and display price, and the travel
			// date exactly as shown in timeText.
			jObject.put("_name", honeyMoonModel.getTitle());
			jObject.put("_skuname", priceModel.getName());
			jObject.put("_skudisplayprice", priceModel.getDisplayPrice());
			jObject.put("_traveldate", timeText.getText().toString());
			ext_data = jObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			//提交的两种情况
			http.send(new OrderSubmitCallback3(
					this, this), orderFrom, "9", ext_data);
		}
		
	}
	
	
	public final void showDatePicker(final TextView textView) {
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		LayoutInflater inflater = LayoutInflater.from(this);
        final View picker = inflater.inflate(R.layout.timepicker, null);
        
        DateRangeProvider provider = new DateRangeProvider(this);
        DatePickerView datePicker = new DatePickerView(picker);
        datePicker.screenWidth = provider.screenWidth;
        
        Calendar calendar = Calendar.getInstance();
        // Formatting now as yyyy-MM and parsing it back drops the day and time, so the calendar
        // lands on day 1 of the current month and curDay is 1; if the format check fails, the
        // calendar keeps the current instant.
        String curTime = sdf.format(new Date());
        if (DateUtil.isValidFormat(curTime, "yyyy-MM")) {
            try {
                calendar.setTime(sdf.parse(curTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int curYear = calendar.get(Calendar.YEAR);
		int curMonth = calendar.get(Calendar.MONTH);
		
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker starts from the current year and shows only year and month.
        DatePickerView.setMinYear(curYear);
        datePicker.setCurrentYearMode(true);
        datePicker.setDayHidden(true);
        datePicker.setDate(curYear, curMonth, curDay);
        
        // Confirming hands timeText and the picker to ConfirmClickListener4; cancelling goes to
        // CancelClickListener.
        new AlertDialog.Builder(this).setTitle("选择时间")
                .setView(picker)
                .setPositiveButton("确定", new ConfirmClickListener4(this, textView, datePicker))
                .setNegativeButton("取消", new CancelClickListener(this))
                .show();
	}
}
