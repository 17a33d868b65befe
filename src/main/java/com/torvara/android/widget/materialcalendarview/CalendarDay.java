/*
 * Holds one day as year, month counted from 0 and day of month. Ordering, equality and the Parcel
 * form are all built on these three numbers. Converting to Calendar or Date gives midnight in the
 * default time zone. The static from methods return null for null input, while the constructors do
 * not check.
 */
package com.torvara.android.widget.materialcalendarview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import unnamed.CalendarDayCreator;

/**
 * One calendar day (year, month counted from 0, day of month), immutable.
 */
public final class CalendarDay implements Parcelable {

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CalendarDay> CREATOR = new CalendarDayCreator();

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay() {
        this(Calendar.getInstance());
    }

    public CalendarDay(Calendar calendar) {
        // Calendar already counts months from 0, so the month is stored unchanged.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDay(Date date) {
        this(calendarOf(date));
    }

    public CalendarDay(Parcel in) {
        // Java evaluates the arguments left to right, so the values are read in the order
        // writeToParcel wrote them: year, month, day.
        this(in.readInt(), in.readInt(), in.readInt());
    }

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static CalendarDay today() {
        return new CalendarDay();
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Calendar calendar) {
        return calendar == null ? null : new CalendarDay(calendar);
    }

    public static CalendarDay from(Date date) {
        return date == null ? null : new CalendarDay(date);
    }

    public int getYear() {
        return year;
    }

    /** Month counted from 0 (January = 0), as in java.util.Calendar. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Midnight of this day in the default time zone. */
    public Calendar getCalendar() {
        Calendar c = Calendar.getInstance();
        copyTo(c);
        return c;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    /** Sets calendar to midnight of this day. */
    public void copyTo(Calendar calendar) {
        // clear() first zeroes the time fields, so the result is midnight. set is lenient by
        // default, so an out-of-range day rolls into the next month.
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isBefore(CalendarDay other) {
        return compareKey() < other.compareKey();
    }

    public boolean isAfter(CalendarDay other) {
        return compareKey() > other.compareKey();
    }

    public boolean isInRange(CalendarDay min, CalendarDay max) {
        // A null bound leaves that side open; both bounds are inclusive.
        return !(min != null && isBefore(min)) && !(max != null && isAfter(max));
    }

    private int compareKey() {
        // Packs the day into one ordered number. Month and day both stay below 100, so neither
        // spills into the next digit group: month 1 day 5 adds 105, and month 11 day 30 adds 1130.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal days give equal keys, so this agrees with equals.
        return compareKey();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }
}
