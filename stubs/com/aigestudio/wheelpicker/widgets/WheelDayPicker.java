// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.widgets.WheelDayPicker), which no
// package registry serves: a wheel of the days (Integer items) of one month of one year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    private int year;
    private int month;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        setYearAndMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        setSelectedDay(now.get(Calendar.DAY_OF_MONTH));
    }

    /** Rebuilds the days for that month (1-12); the selected day stays, cut to the month's end. */
    public void setYearAndMonth(int year, int month) {
        int selected = getData().isEmpty() ? 1 : getSelectedDay();
        this.year = year;
        this.month = Math.max(1, Math.min(month, 12));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, this.month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<Integer>();
        for (int d = 1; d <= days; d++) {
            list.add(d);
        }
        setData(list);
        setSelectedDay(selected);
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(Math.max(1, day) - 1);
    }

    public int getSelectedDay() {
        return getSelectedItemPosition() + 1;
    }

    public int getCurrentDay() {
        return getSelectedDay();
    }
}
