/*
 * Shown after an overseas wedding order is submitted. It lets the user pick a year and month for
 * the schedule and sends a follow-up order carrying that choice in a remark. initView reads the
 * package, price, mobile and order source extras and shows the current year-month. Tapping the
 * calendar row opens a month picker whose confirm listener receives the picker and the text view.
 * The finish button builds the remark from date when a setter has filled it, or else from the
 * displayed text, and creates the order through OverseasOrderHandler.
 */
package com.torvara.android.view.overseaswedding;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.DateRangeProvider;
import unnamed.DateUtil;
import unnamed.DatePickerView;
import unnamed.DialogConfirmListener;
import unnamed.LeadDetailFormatter;
import unnamed.OverseasOrderDialogListener;
import unnamed.OverseasOrderHandler;
import unnamed.RequestConfig;

/**
 * 海外婚礼提交成功界面，选择档期
 */
public class OverseasWeddingOrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set outside this class, likely by the date dialog listener; while still null the remark uses
     * the displayed month.
     */
    public String date;//档期
    public String mobile;//手机号,从上个界面传过来
    public TextView orderTimeText;
    public LinearLayout calendarLayout;
    public Button finishButton;

    /**
     * Falls back to 64 when the "order_from" extra is absent; it is sent unchanged with the
     * follow-up order.
     */
    public int orderFrom;
    public OverseasWeddingModel model;
    public WeddingPriceModel priceModel;

    @Override
    public Object initAnalyticsScreenName() {
        return "OverseasWeddingOrderSuccessActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.overseas_wedding_order_success_layout);
        model = (OverseasWeddingModel) getIntent().getSerializableExtra("model");
        priceModel = (WeddingPriceModel) getIntent().getSerializableExtra("model_price");
        mobile = getIntent().getStringExtra("mobile");
        orderFrom = getIntent().getIntExtra("order_from", 64);
        calendarLayout = (LinearLayout) findViewById(R.id.calendar_linearLayout);
        orderTimeText = (TextView) findViewById(R.id.order_time_textView);
        finishButton = (Button) findViewById(R.id.finish_btn);
        // The text always starts at the current month, so the remark has a value even if the
        // picker is never opened.
        showDate(Calendar.getInstance());
        calendarLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_linearLayout:
                showDatePicker(orderTimeText);
                break;
            case R.id.finish_btn:
                submitOrder();
                break;
        }
    }

    public final void submitOrder() {
        ApiRequest request = new ApiRequest(new RequestConfig.LoadingBuilder().enableForceNetwork().build());
        showProgress("");
        Map<String, String> params = new HashMap<>();
        // With date still null, the remark is the fixed prefix followed by the shown text, for
        // example the current year, a dash and the month number.
        params.put("remark", "海外婚礼" + "-档期" + (date != null ? date : orderTimeText.getText().toString()));
        // The map holds only the remark; LeadDetailFormatter turns it into the string passed as
        // the order detail, with the same "9" argument used elsewhere.
        request.createOrder(new OverseasOrderHandler(this, this), orderFrom, "9", LeadDetailFormatter.format(params));
    }

    public void showDate(Calendar calendar) {
        StringBuffer sb = new StringBuffer();
        // Calendar.MONTH is zero-based, hence the +1. For example, MONTH 2 is written as 3, with
        // no leading zero, unlike the picker's "yyyy-MM".
        sb.append(calendar.get(Calendar.YEAR)).append("-")
                .append((calendar.get(Calendar.MONTH) + 1));
        orderTimeText.setText(sb.toString());
    }

    /**
     * 显示对话框
     */
    public final void showDatePicker(final TextView dateTime) {
        // The format uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        final View picker = LayoutInflater.from(this).inflate(
                R.layout.timepicker, null);
        DateRangeProvider dateRangeProvider = new DateRangeProvider(this);
        DatePickerView datePicker = new DatePickerView(picker);
        datePicker.screenWidth = dateRangeProvider.screenWidth;

        Calendar cal = Calendar.getInstance();
        // Formatting now as "yyyy-MM" and parsing it back moves cal to midnight on the first day
        // of the current month, so day below becomes 1.
        String lastTime = sdf.format(new Date());
        // Parses only when DateUtil.isValidFormat accepts the string for "yyyy-MM"; otherwise cal keeps the
        // current time.
        if (DateUtil.isValidFormat(lastTime, "yyyy-MM")) {
            // The parse can still throw ParseException; it is only logged, and cal keeps the
            // current time.
            try {
                cal.setTime(sdf.parse(lastTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Called on the class, so the minimum year is set for the picker type as a whole rather
        // than for this instance; earlier years cannot be chosen.
        DatePickerView.setMinYear(year);
        datePicker.setCurrentYearMode(true);
        datePicker.setDayHidden(true);

        // Month is passed zero-based, as Calendar returns it; the day is hidden by the call above.
        datePicker.setDate(year, month, day);

        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(picker)
                .setPositiveButton("确定", new DialogConfirmListener(this, datePicker, dateTime))
                .setNegativeButton("取消", new OverseasOrderDialogListener(this))
                .show();
    }

    // Static accessors used by this screen's listener and handler classes.
    public static void setDate(OverseasWeddingOrderSuccessActivity f, String date) {
        // Lets other classes, such as the dialog listeners, store the chosen schedule; submitOrder
        // prefers it over the displayed text.
        f.date = date;
    }
}
