/*
 * Shows the platform date dialog set up through Builder: the builder collects the context,
 * listener, date type, year range and optional start date, build copies them into a new picker,
 * and show opens the dialog. Each pick becomes a Date at midnight that goes to the listener with
 * the picker view, and it is also kept as the date the next show opens on.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog built with a Builder: start date, year range and a listener that gets the
 * picked day as a Date. Only the day types are supported (the order gift form picks a day).
 */
public class DatePicker2 {

    public enum DateType {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnDateSetListener {
        void onDateSet(Date date, View view);
    }

    public final Context context;
    public final OnDateSetListener listener;
    /**
     * Now when the builder had no date; replaced by every pick, so reopening the dialog starts on
     * the last picked day.
     */
    public Calendar date = Calendar.getInstance();
    public int minYear = 1900;
    public int maxYear = 2100;
    public DateType type = DateType.YEAR_MONTH_DAY;

    public DatePicker2(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.type = builder.type;
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        if (builder.date != null) {
            setDate(builder.date);
        }
    }

    public void setDate(Calendar calendar) {
        // Cloned, so later changes to the caller's calendar do not move the dialog's start date.
        date = (Calendar) calendar.clone();
    }

    /** Opens the dialog on the current date, limited to the year range. */
    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear drops the current hour, minute, second and millisecond, so the Date handed
                // out is the picked day at 00:00 local time.
                picked.clear();
                // In YEAR_MONTH mode the day is forced to 1, e.g. a pick of 14 May 2026 gives 1
                // May 2026.
                picked.set(year, month, type == DateType.YEAR_MONTH ? 1 : dayOfMonth);
                date = picked;
                if (listener != null) {
                    listener.onDateSet(picked.getTime(), view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Range from 1 January of minYear to 31 December of maxYear at 00:00, given to the picker
        // in milliseconds.
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(minYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(maxYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    public static class Builder {
        public final Context context;
        public final OnDateSetListener listener;
        public Calendar date;
        public int minYear = 1900;
        public int maxYear = 2100;
        public DateType type = DateType.YEAR_MONTH_DAY;
        public int textColor;
        public int accentColor;
        public String[] labels;

        public Builder(Context context, OnDateSetListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setAccentColor(int color) {
            this.accentColor = color;
            return this;
        }

        public Builder setType(DateType type) {
            this.type = type;
            return this;
        }

        /** Unit labels after the year, month, day, hour, minute and second columns. */
        public Builder setLabels(String... labels) {
            this.labels = labels;
            return this;
        }

        /**
         * Kept as given; the DatePicker2 constructor takes its own copy.
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public DatePicker2 build() {
            return new DatePicker2(this);
        }
    }
}
