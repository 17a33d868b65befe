// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.widgets.WheelMonthPicker), which no
// package registry serves: a wheel of the months 1 to 12 (Integer items).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<Integer>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        setData(months);
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Months below 1 or above 12 select the nearest end. */
    public void setSelectedMonth(int month) {
        setSelectedItemPosition(Math.max(1, Math.min(month, 12)) - 1);
    }

    public int getSelectedMonth() {
        return getSelectedItemPosition() + 1;
    }
}
