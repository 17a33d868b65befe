// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.widgets.WheelYearPicker), which no
// package registry serves: a wheel of years (Integer items) between a start and an end year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        updateYears();
        setSelectedYear(year);
    }

    public void setYearFrame(int start, int end) {
        int selected = getSelectedYear();
        yearStart = start;
        yearEnd = end;
        updateYears();
        setSelectedYear(selected);
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<Integer>();
        for (int y = yearStart; y <= yearEnd; y++) {
            years.add(y);
        }
        setData(years);
    }

    /** A year outside the frame selects the nearest end of it. */
    public void setSelectedYear(int year) {
        setSelectedItemPosition(Math.max(yearStart, Math.min(year, yearEnd)) - yearStart);
    }

    public int getSelectedYear() {
        Object item = getSelectedItem();
        return item == null ? yearStart : (Integer) item;
    }
}
