/*
 * Builds one ListView row per calendar month, from the month of the minimum date to that of the
 * maximum. Each row is a Sunday-first grid of day cells that the inner adapter creates fresh. All
 * dates are normalized to midnight by dayOf, and days are compared by year and day of year, so the
 * time of day never matters. A tap on a cell calls selectDate, which updates selectedDays for the
 * current mode, refreshes the adapter and notifies the listeners; the grid reads selectedDays and
 * luckyDays again when it redraws. init must run first, because no day is selectable while the
 * bounds are null.
 */
package com.torvara.android.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Vertical list of months between a minimum and a maximum date. Tapping a day selects it
 * according to the selection mode (SINGLE, MULTIPLE or RANGE); a day outside min..max goes to the
 * invalid-date listener instead. Lucky days are marked.
 */
public class CalendarPickerView2 extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    /** Returned by init: sets the selection mode and the month shown first. */
    public class FluentInitializer {
        /**
         * Clears selectedDays directly, so switching mode sends no onDateUnselected calls for the
         * dropped days.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDays.clear();
            monthAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * An out-of-range date is not selected and goes to the invalid-date listener, but the list
         * still scrolls to its month if that month is shown.
         */
        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return withDisplayedDate(date);
        }

        public FluentInitializer withDisplayedDate(Date date) {
            if (date != null) {
                int index = monthIndexOf(date);
                if (index >= 0) {
                    // ListView positions count header views first, so the month index is shifted
                    // by their number; a date outside the shown months leaves the scroll
                    // unchanged.
                    setSelection(index + getHeaderViewsCount());
                }
            }
            return this;
        }
    }

    /**
     * First day of each shown month at midnight, one entry per adapter row, in ascending order.
     */
    private final List<Calendar> months = new ArrayList<Calendar>();
    /**
     * Selected days in the order they were added, which getSelectedDate relies on;
     * getSelectedDates sorts a copy.
     */
    private final List<Calendar> selectedDays = new ArrayList<Calendar>();
    private final List<Calendar> luckyDays = new ArrayList<Calendar>();
    /**
     * Inclusive selection bounds at midnight; both are null until init runs.
     */
    private Calendar minCal;
    private Calendar maxCal;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener dateListener;
    private OnInvalidDateSelectedListener invalidDateListener;
    private final MonthAdapter monthAdapter = new MonthAdapter();

    public CalendarPickerView2(Context context) {
        this(context, null);
    }

    public CalendarPickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No divider line between month rows.
        setDividerHeight(0);
    }

    /** Shows the months from minDate to maxDate (both inclusive). */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // Equal dates are accepted and give a single selectable day.
        if (minDate == null || maxDate == null || minDate.after(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate");
        }
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        // Running init again replaces the month list and drops the selection without listener
        // calls.
        months.clear();
        selectedDays.clear();
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Walks month starts until one passes maxCal. Example: min 15 Jan and max 3 Mar give 1
        // Jan, 1 Feb and 1 Mar; 1 Apr is after 3 Mar and ends the loop.
        while (!month.after(maxCal)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // The adapter is attached once; later init calls only refresh it.
        if (getAdapter() == null) {
            setAdapter(monthAdapter);
        }
        monthAdapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /** Days marked as lucky (auspicious) in the month grids. */
    public void initLuckydays(List<Calendar> days) {
        luckyDays.clear();
        if (days != null) {
            for (Calendar c : days) {
                if (c != null) {
                    // Each copy is normalized to midnight; null entries and a null list leave no
                    // marks.
                    luckyDays.add(dayOf(c.getTime()));
                }
            }
        }
        monthAdapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        this.invalidDateListener = listener;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    /**
     * Returns a new Calendar in the default time zone with the time of day zeroed, so before/after
     * checks against minCal and maxCal compare whole days.
     */
    private static Calendar dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Linear search by year and month; returns -1 when the date's month is not in the list.
     */
    private int monthIndexOf(Date date) {
        Calendar c = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            if (m.get(Calendar.YEAR) == c.get(Calendar.YEAR) && m.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSelectable(Date date) {
        // Nothing is selectable before init, and a null date never is.
        if (minCal == null || date == null) {
            return false;
        }
        Calendar c = dayOf(date);
        // Both bounds are inclusive because all three values sit at midnight.
        return !c.before(minCal) && !c.after(maxCal);
    }

    public boolean isLuckyDay(Date date) {
        Calendar c = dayOf(date);
        for (Calendar l : luckyDays) {
            if (sameDay(l, c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects a day as a tap would. Returns false (and tells the invalid-date listener) when the
     * day is outside min..max. SINGLE replaces the selection; MULTIPLE toggles the day; RANGE
     * starts a new range, or with one day already chosen selects every day between the two.
     */
    public boolean selectDate(Date date) {
        // The listener is told only about a non-null date, but false is returned either way.
        if (!isSelectable(date)) {
            if (invalidDateListener != null && date != null) {
                invalidDateListener.onInvalidDateSelected(date);
            }
            return false;
        }
        Calendar day = dayOf(date);
        switch (selectionMode) {
            case MULTIPLE:
                // Tapping a day that is already selected removes it and reports only
                // onDateUnselected, returning before the common onDateSelected call.
                for (int i = 0; i < selectedDays.size(); i++) {
                    if (sameDay(selectedDays.get(i), day)) {
                        Calendar removed = selectedDays.remove(i);
                        monthAdapter.notifyDataSetChanged();
                        if (dateListener != null) {
                            dateListener.onDateUnselected(removed.getTime());
                        }
                        return true;
                    }
                }
                selectedDays.add(day);
                break;
            case RANGE:
                // A second tap after the start day fills every following day up to and including
                // it. Example: start 3 Mar, tap 6 Mar adds 4, 5 and 6 Mar. A tap on or before the
                // start, or any tap once a range is complete, starts over.
                if (selectedDays.size() == 1 && day.after(selectedDays.get(0))) {
                    Calendar start = selectedDays.get(0);
                    Calendar c = (Calendar) start.clone();
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    while (!c.after(day)) {
                        selectedDays.add((Calendar) c.clone());
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    }
                } else {
                    clearSelection();
                    selectedDays.add(day);
                }
                break;
            case SINGLE:
            default:
                // clearSelection reports every previously selected day as unselected before the
                // new day is added.
                clearSelection();
                selectedDays.add(day);
                break;
        }
        monthAdapter.notifyDataSetChanged();
        if (dateListener != null) {
            // Only the tapped day is reported; days filled in by a range get no callback of their
            // own.
            dateListener.onDateSelected(day.getTime());
        }
        return true;
    }

    private void clearSelection() {
        // Copied first so the list is already empty while the listener is called for each old day.
        List<Calendar> old = new ArrayList<Calendar>(selectedDays);
        selectedDays.clear();
        if (dateListener != null) {
            for (Calendar c : old) {
                dateListener.onDateUnselected(c.getTime());
            }
        }
    }

    public Date getSelectedDate() {
        // First in insertion order. In RANGE mode that is the start day; in MULTIPLE it is the
        // earliest remaining tap, not the earliest date.
        return selectedDays.isEmpty() ? null : selectedDays.get(0).getTime();
    }

    /** Selected days in order. */
    public List<Date> getSelectedDates() {
        List<Calendar> sorted = new ArrayList<Calendar>(selectedDays);
        // Calendar compares by time instant, so this puts the days in date order.
        Collections.sort(sorted);
        List<Date> dates = new ArrayList<Date>();
        for (Calendar c : sorted) {
            dates.add(c.getTime());
        }
        return dates;
    }

    private boolean isSelected(Calendar day) {
        for (Calendar c : selectedDays) {
            if (sameDay(c, day)) {
                return true;
            }
        }
        return false;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view tree is built on every call; convertView is never reused.
            Context context = parent.getContext();
            Calendar month = months.get(position);
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            // The title holds the year and the 1-based month number.
            title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 20, 0, 20);
            monthView.addView(title);
            Calendar day = (Calendar) month.clone();
            // Offset of the 1st from Sunday, 0 to 6; stepping back that many days starts the grid
            // on a Sunday. Example: a month starting on Wednesday gives 4 - 1 = 3.
            int firstWeekday = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            day.add(Calendar.DAY_OF_MONTH, -firstWeekday);
            for (int week = 0; week < 6; week++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int d = 0; d < 7; d++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, 16, 0, 16);
                    // Cells outside the month stay blank and unclickable but still fill their
                    // column.
                    if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                        final Date date = day.getTime();
                        cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                        boolean selectable = isSelectable(date);
                        // Out-of-range days are gray yet still clickable, and selectDate sends
                        // them to the invalid-date listener.
                        cell.setTextColor(selectable ? (isLuckyDay(date) ? Color.rgb(0xFF, 0x5A, 0x5F) : Color.rgb(0x33, 0x33, 0x33)) : Color.LTGRAY);
                        if (isSelected(day)) {
                            cell.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xE0));
                        }
                        cell.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectDate(date);
                            }
                        });
                    }
                    // Zero width with weight 1 splits each row into seven equal columns.
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                monthView.addView(row);
                // Stops after the row that reaches the month's end, so a month takes 4 to 6 rows.
                // Example: a 31-day month starting on Saturday needs 6 + 31 = 37 cells, which is 6
                // rows.
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    break;
                }
            }
            return monthView;
        }
    }
}
