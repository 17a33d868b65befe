/*
 * Shows a bottom dialog with year, month, day, hour and minute wheels, preset from the intent's
 * string extras when a year extra is present. Every wheel reports selections to onItemSelected,
 * which writes the value back to its wheel and, for year or month, passes the new year and month
 * to the day wheel. Cancel, confirm and dismiss are handled by listener objects built with this
 * activity, which can reach the dialog through dialogOf.
 */
package com.torvara.android.view.invitations;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

import java.util.Arrays;
import java.util.List;

import unnamed.DatePickerDismissListener;
import unnamed.InvitationDatePickerClickListener;
import unnamed.InvitationDatePickerConfirmListener;

/**
 * 选择日期和时间
 */
public class InvitationDatePickerActivity extends BaseActivity implements
        WheelPicker.OnItemSelectedListener {

    public WheelYearPicker yearPicker; // 年份选择
    public WheelMonthPicker monthPicker; // 月份选择
    public WheelDayPicker dayPicker; // 日期选择
    public WheelPicker hourPicker;  // 小时
    public WheelPicker minutePicker;  // 分钟

    public Dialog dialog;
    public TextView cancelButton; // 取消
    public TextView okButton; // 确定

    /**
     * Static accessor for the dialog field, which is null until showDatePicker has run.
     */
    public static Dialog dialogOf(InvitationDatePickerActivity activity) {
        return activity.dialog;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "InvitationDatePickerActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTheme(R.style.Transparent);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  // 隐藏软键盘
        showDatePicker();
    }

    // 日期
    public final void showDatePicker() {

        int year, month, day, hour, minute;
        // Presets apply only when a year extra exists, and each value passes through parseNumber,
        // so a missing or empty extra counts as 0.
        if (getIntent().hasExtra("year")) {
            year = parseNumber(getIntent().getStringExtra("year"));
            month = parseNumber(getIntent().getStringExtra("month"));
            day = parseNumber(getIntent().getStringExtra("day"));
            hour = parseNumber(getIntent().getStringExtra("hour"));
            minute = parseNumber(getIntent().getStringExtra("minute"));
        } else {
            year = 0;
            month = 0;
            day = 0;
            hour = 0;
            minute = 0;
        }

        View view = LayoutInflater.from(this)
                .inflate(R.layout.invitation_datepicker_layout, null);

        // Hour labels run from "0" to "23" and minute labels from "0" to "59", so each label's
        // index equals its value and positions can be set from the numbers directly.
        final String hourDatas[] = new String[24];
        for(int i=0;i<24;i++){
            hourDatas[i] = i+"";
        }
        List<String> hourList = Arrays.asList(hourDatas);

        final String minuteDatas[] = new String[60];
        for(int i=0;i<60;i++){
            minuteDatas[i] = i+"";
        }

        List<String> minuteList = Arrays.asList(minuteDatas);

        yearPicker = (WheelYearPicker)view.findViewById(R.id.main_wheel_year);
        yearPicker.setOnItemSelectedListener(this);
        // The year wheel offers only 2016 through 2049.
        yearPicker.setYearFrame(2016, 2049);

        monthPicker = (WheelMonthPicker)view.findViewById(R.id.main_wheel_month);
        monthPicker.setOnItemSelectedListener(this);

        dayPicker = (WheelDayPicker)view.findViewById(R.id.main_wheel_day);
        dayPicker.setOnItemSelectedListener(this);

        hourPicker = (WheelPicker)view.findViewById(R.id.main_hour);
        hourPicker.setOnItemSelectedListener(this);
        hourPicker.setData(hourList);

        minutePicker = (WheelPicker)view.findViewById(R.id.main_minute);
        minutePicker.setOnItemSelectedListener(this);
        minutePicker.setData(minuteList);

        // A year of 0, from absent extras or an empty year string, leaves every wheel at its
        // default. updateDayPicker runs after year and month are set but before the day, so the
        // day wheel already has that year and month when the day is chosen.
        if (year != 0) {
            yearPicker.setSelectedYear(year);
            monthPicker.setSelectedMonth(month);
            updateDayPicker();
            dayPicker.setSelectedDay(day);
            hourPicker.setSelectedItemPosition(hour);
            minutePicker.setSelectedItemPosition(minute);
        }

        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        okButton = (TextView) view.findViewById(R.id.btn_ok);

        cancelButton.setOnClickListener(new InvitationDatePickerClickListener(this));
        okButton.setOnClickListener(new InvitationDatePickerConfirmListener(this));

        // The window sits at the bottom with zero decor padding and full width, with its height
        // wrapping the wheel layout.
        dialog = new Dialog(this, R.style.TorvaraDialog_Alert);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.onWindowAttributesChanged(params);
        // A touch outside the panel does not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        dialog.setOnDismissListener(new DatePickerDismissListener(this));

    }

    /**
     * Gives the day wheel the year and month now selected; call it after either of them changes.
     */
    public final void updateDayPicker() {
        dayPicker.setYearAndMonth(yearPicker.getSelectedYear(), monthPicker.getSelectedMonth());
    }

    /**
     * Hour and minute wheels carry strings, so the data is turned into text and parsed; "7"
     * selects position 7, which holds label "7".
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.main_wheel_year:
                yearPicker.setSelectedYear((Integer) data);
                break;
            case R.id.main_wheel_month:
                monthPicker.setSelectedMonth((Integer) data);
                break;
            case R.id.main_wheel_day:
                dayPicker.setSelectedDay((Integer) data);
                break;
            case R.id.main_hour:
                hourPicker.setSelectedItemPosition(Integer.valueOf(data + ""));
                break;
            case R.id.main_minute:
                minutePicker.setSelectedItemPosition(Integer.valueOf(data + ""));
                break;
        }

        if (picker.getId() == R.id.main_wheel_year || picker.getId() == R.id.main_wheel_month) {
            updateDayPicker();
        }
    }

    /**
     * Drops one leading zero from a string longer than one character, so "07" gives 7, "00" gives
     * 0 and "12" gives 12. Null or empty gives 0, and text that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    public final int parseNumber(String numberString) {
        if (!TextUtils.isEmpty(numberString)) {
            if (numberString.length() > 1 && numberString.startsWith("0")) {
                return Integer.valueOf(numberString.substring(1));
            } else {
                return Integer.valueOf(numberString);
            }
        } else {
            return 0;
        }
    }

}
