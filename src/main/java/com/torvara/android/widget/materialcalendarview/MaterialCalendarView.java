/*
 * Draws one month at a time from currentMonth, which is always kept on the first day of its month.
 * updateUi rebuilds the title and every day cell after each change. The navigation buttons,
 * setCurrentDate and State commits change currentMonth, but only the buttons and commit check the
 * date bounds. setSelectedDate (also reached by tapping a cell) or selectRange replaces the
 * selection list. Listeners hear of month changes through setCurrentDate and of selections after
 * the grid is redrawn.
 */
package com.torvara.android.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar: a header with previous / next buttons and the month title, and a grid of the
 * month's days. Tapping a day (within the minimum / maximum dates) selects it and tells the
 * date-changed listener; selectRange selects every day between two days.
 */
public class MaterialCalendarView extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(MaterialCalendarView widget, CalendarDay date);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    /** Current settings; edit() starts a change that commit() applies. */
    public class State {
        /**
         * Values are copied from the view when state() runs; later changes to the view do not
         * alter them.
         */
        public final CalendarDay minimumDate;
        public final CalendarDay maximumDate;
        public final int firstDayOfWeek;

        State(CalendarDay min, CalendarDay max, int firstDayOfWeek) {
            this.minimumDate = min;
            this.maximumDate = max;
            this.firstDayOfWeek = firstDayOfWeek;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarDay min;
        private CalendarDay max;
        private int firstDayOfWeek;

        /**
         * Starts from the snapshot's values, so settings not changed through the builder keep
         * their current values.
         */
        StateBuilder(State state) {
            min = state.minimumDate;
            max = state.maximumDate;
            firstDayOfWeek = state.firstDayOfWeek;
        }

        public StateBuilder setMinimumDate(Calendar calendar) {
            // A null Calendar clears the minimum, since CalendarDay.from returns null for it.
            min = CalendarDay.from(calendar);
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(Calendar calendar) {
            max = CalendarDay.from(calendar);
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(int day) {
            firstDayOfWeek = day;
            return this;
        }

        public void commit() {
            // StateBuilder is an inner class, so these names refer to the view's fields.
            // firstDayOfWeek needs the qualified form because the builder has its own field of
            // that name.
            minimumDate = min;
            maximumDate = max;
            MaterialCalendarView.this.firstDayOfWeek = firstDayOfWeek;
            // If the shown month is before the minimum's month, the view jumps to the first day of
            // that month. No month-changed event is sent for this move, and the maximum is not
            // checked.
            if (minimumDate != null && currentMonth.isBefore(CalendarDay.from(minimumDate.getYear(), minimumDate.getMonth(), 1))) {
                currentMonth = CalendarDay.from(minimumDate.getYear(), minimumDate.getMonth(), 1);
            }
            updateUi();
        }
    }

    public CalendarDay currentMonth;
    public CalendarDay minimumDate;
    public CalendarDay maximumDate;
    /**
     * Uses Calendar's day constants, where SUNDAY is 1 and SATURDAY is 7; updateUi's offset
     * depends on this.
     */
    public int firstDayOfWeek = Calendar.SUNDAY;
    public final Button buttonPast;
    public final Button buttonFuture;
    public final TextView title;
    private final LinearLayout grid;
    /**
     * Holds days in the order they were selected; for a range, in date order.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<CalendarDay>();
    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new Button(context);
        buttonPast.setText("<");
        buttonFuture = new Button(context);
        buttonFuture.setText(">");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(buttonPast, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(buttonFuture, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        buttonPast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevious();
            }
        });
        buttonFuture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNext();
            }
        });
        CalendarDay today = CalendarDay.today();
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        // Draws the grid once so the view is not empty before any setting is made.
        updateUi();
    }

    /**
     * Makes a new snapshot on each call; edits made through it reach the view only on commit.
     */
    public State state() {
        return new State(minimumDate, maximumDate, firstDayOfWeek);
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            // Normalized to day 1 so comparisons and grid drawing work by month. Bounds are not
            // checked here.
            currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
            updateUi();
            dispatchOnMonthChanged(currentMonth);
        }
    }

    public void goToPrevious() {
        Calendar c = currentMonth.getCalendar();
        c.add(Calendar.MONTH, -1);
        CalendarDay previous = CalendarDay.from(c);
        // Compares the first days of months, so the minimum's own month stays reachable even when
        // the minimum falls later in that month.
        if (minimumDate == null || !previous.isBefore(CalendarDay.from(minimumDate.getYear(), minimumDate.getMonth(), 1))) {
            setCurrentDate(previous);
        }
    }

    public void goToNext() {
        Calendar c = currentMonth.getCalendar();
        c.add(Calendar.MONTH, 1);
        CalendarDay next = CalendarDay.from(c);
        // next is a first day. Example: with a maximum on day 20 of month 5, day 1 of month 5 is
        // not after it and is shown, while day 1 of month 6 is blocked.
        if (maximumDate == null || !next.isAfter(maximumDate)) {
            setCurrentDate(next);
        }
    }

    public void dispatchOnMonthChanged(CalendarDay month) {
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, month);
        }
    }

    /** The selected day, or null when none is selected. With a range, the last day tapped or the range's end. */
    public CalendarDay getSelectedDate() {
        // Takes the list's last entry.
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<CalendarDay>(selectedDates);
    }

    public boolean isSelectable(CalendarDay day) {
        // Null never qualifies; a missing minimum or maximum leaves that side open.
        return day != null && day.isInRange(minimumDate, maximumDate);
    }

    /** Selects one day (replacing the selection) and reports it; days out of range are ignored. */
    public void setSelectedDate(CalendarDay day) {
        // The grid wires clicks only on selectable cells; this check also covers direct calls.
        if (!isSelectable(day)) {
            return;
        }
        selectedDates.clear();
        selectedDates.add(day);
        updateUi();
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, day);
        }
    }

    /** Selects every selectable day from first to last (either order). */
    public void selectRange(CalendarDay first, CalendarDay last) {
        if (first == null || last == null) {
            return;
        }
        // The loop below needs from to be no later than to; equal days give a one-day range.
        CalendarDay from = first.isAfter(last) ? last : first;
        CalendarDay to = first.isAfter(last) ? first : last;
        selectedDates.clear();
        Calendar c = from.getCalendar();
        CalendarDay day = from;
        // Steps with Calendar so month ends roll over: day 30 of month 0 to day 2 of month 1
        // visits 30, 31, 1, 2. Days out of range are skipped, and the loop does not stop at them.
        while (!day.isAfter(to)) {
            if (isSelectable(day)) {
                selectedDates.add(day);
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
            day = CalendarDay.from(c);
        }
        updateUi();
        // The listener hears only the last selected day, and hears nothing when every day in the
        // range was out of bounds.
        if (dateChangedListener != null && !selectedDates.isEmpty()) {
            dateChangedListener.onDateChanged(this, getSelectedDate());
        }
    }

    public void clearSelection() {
        selectedDates.clear();
        updateUi();
    }

    /** Rebuilds the title and the day grid of the current month. */
    public void updateUi() {
        title.setText(currentMonth.getYear() + "年" + (currentMonth.getMonth() + 1) + "月");
        grid.removeAllViews();
        Context context = getContext();
        Calendar c = currentMonth.getCalendar();
        // DAY_OF_WEEK runs from 1 to 7, and the offset is how many days before the 1st the grid
        // starts. A month starting on Wednesday (4) with Sunday (1) first gives 3. A month
        // starting on Sunday with Monday (2) first gives (1 - 2 + 7) % 7 = 6.
        int offset = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                final CalendarDay day = CalendarDay.from(c);
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                // 12 raw pixels, not scaled for density.
                cell.setPadding(0, 12, 0, 12);
                // Cells from neighbouring months stay blank and unclickable but keep their width,
                // so the columns line up.
                if (day.getMonth() == currentMonth.getMonth()) {
                    cell.setText(String.valueOf(day.getDay()));
                    boolean selectable = isSelectable(day);
                    cell.setTextColor(selectable ? Color.rgb(0x33, 0x33, 0x33) : Color.LTGRAY);
                    // Relies on CalendarDay.equals, which compares year, month and day.
                    if (selectedDates.contains(day)) {
                        cell.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xE0));
                    }
                    if (selectable) {
                        // day is final, so each listener keeps its own cell's day; setSelectedDate
                        // then rebuilds the whole grid.
                        cell.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setSelectedDate(day);
                            }
                        });
                    }
                }
                row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
            // Stops after the row in which the month ends, so a month takes four to six rows.
            // Comparing months alone is enough, as c is never more than a week past the month's
            // end.
            if (c.get(Calendar.MONTH) != currentMonth.getMonth()) {
                break;
            }
        }
    }
}
