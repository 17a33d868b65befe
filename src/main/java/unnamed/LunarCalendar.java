/*
 * Works out the lunar date by counting whole days from the 1900 lunar new year to the given day.
 * It then subtracts the lengths of lunar years, and after that of months (leap month included),
 * until the remainder falls inside one month. yearDays, monthDays, leapMonth and leapDays all read
 * their lengths from LUNAR_INFO, so the year and month counting rest on that one table. dayName
 * and toString only format the fields that the constructor fills.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar date of a solar day, for the invitation text ("农历" + toString()), e.g.
 * 2024-05-15 gives "四月初八"; a leap month is written "闰二月". Covers 1900-02-01 (lunar new
 * year 1900 is 1900-01-31) to the end of 2100.
 */
public class LunarCalendar {

    /**
     * One entry per lunar year from 1900: bits 15..4 say whether months 1..12 have 30 days, bits
     * 3..0 give the leap month (0 for none) and bit 16 whether that leap month has 30 days.
     */
    public static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    /**
     * Indexed by month - 1; months eleven and twelve are written 冬 and 腊.
     */
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Prefix chosen by day / 10 in dayName.
     */
    public static final String[] TENS = {"初", "十", "廿", "三"};
    /**
     * Indexed by day % 10; entry 0 is 十, used when the day is a multiple of ten.
     */
    public static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Lunar year, or the solar year when the date falls outside the table.
     */
    public int year;
    /**
     * Lunar month 1..12, or the solar month in the fallback; for a leap month it holds the number
     * of the month it repeats.
     */
    public int month;
    public int day;
    /**
     * Only the month loop sets this; it stays false in the fallback.
     */
    public boolean leapMonth;

    public LunarCalendar(Calendar calendar) {
        // Both dates are set at midnight UTC, so their difference is an exact number of days
        // whatever the caller's time zone or daylight-saving shift.
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar base = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        // Days since the 1900 lunar new year: 1900-01-31 gives 0, and earlier days give a negative
        // value, which the check below rejects.
        int offset = (int) ((utc.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
        int y = 1900;
        // Peels off whole lunar years; the bound stops at the last table year rather than indexing
        // past the array.
        while (y < 1900 + LUNAR_INFO.length && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        if (offset < 0 || y >= 1900 + LUNAR_INFO.length) {
            // Outside the table: keep the solar date rather than a wrong lunar one.
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            return;
        }
        year = y;
        // Leap month number, 0 when none; since m starts at 1, a 0 never matches and the year has
        // exactly twelve months.
        int leap = leapMonth(y);
        int m = 1;
        boolean inLeap = false;
        while (true) {
            // Example: with leap month 2 the order is 1, 2, leap 2, 3 and so on; an offset of 35
            // with a 30-day month 1 leaves 5 in month 2, which gives day 6.
            int days = inLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            // After the regular month that has a leap twin, the next month is the leap copy with
            // the same number; after the leap copy the number moves on.
            if (leap == m && !inLeap) {
                inLeap = true;
            } else {
                inLeap = false;
                m++;
            }
        }
        month = m;
        leapMonth = inLeap;
        // The remainder is zero-based, so the first day of the month is day 1.
        day = offset + 1;
    }

    public static int leapMonth(int y) {
        // The low four bits give the leap month; y must lie in 1900..1900 + LUNAR_INFO.length - 1,
        // or the index throws.
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    public static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        // Bit 16 decides the length of the leap month.
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    public static int monthDays(int y, int m) {
        // 0x10000 >> m picks bit 16 - m: month 1 reads bit 15 (0x8000) and month 12 reads bit 4
        // (0x10).
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    public static int yearDays(int y) {
        // 348 is twelve 29-day months; the loop adds one day for each of bits 15..4 that marks a
        // 30-day month, and stops before 0x8, where the leap bits begin.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - 1900] & i) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    /** 初一..初十, 十一..十九, 二十, 廿一..廿九, 三十. */
    public static String dayName(int day) {
        // Without these cases, the tens-and-digits rule would give 十十 for 10 and 廿十 for 20.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Example: 8 gives 初八, 15 gives 十五 and 23 gives 廿三.
        return TENS[day / 10] + DIGITS[day % 10];
    }

    @Override
    public String toString() {
        // Example: month 11, day 1, not leap gives 冬月初一.
        return (leapMonth ? "闰" : "") + MONTH_NAMES[(month - 1) % 12] + "月" + dayName(day);
    }
}
