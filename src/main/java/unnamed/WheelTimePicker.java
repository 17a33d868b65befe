/*
 * Drives six numeric wheel views (year, month, day, hour, minute, second) found in a host view,
 * keeping year, month and day inside a configurable start/end range. The range fields are set
 * first through setStartYear, setEndYear or setRange. setupWheels then looks up the wheels, fills
 * their adapters, selects the initial values and hides wheels by pickerType. The style setters,
 * setLabels and setCyclic act on the wheel fields, which stay null until setupWheels has run.
 * refreshDayWheel rebuilds the day list for another year or month, and getSelectedTime turns wheel
 * positions back into a date-time string.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WheelTimePicker {
    /**
     * The wheel fields are assigned only in setupWheels, by id lookup in view, and are null before
     * that.
     */
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minWheel;
    public WheelView secondWheel;
    public View view;
    /**
     * Range bounds are inclusive: years are calendar years, months run 1-12 and days 1-31.
     * setRange overwrites them, and setupWheels may lower endDay to the month's length.
     */
    public int startYear = 1900;
    /**
     * Shared by all instances and set once in the static initializer.
     */
    public static DateFormat dateFormat;
    public int endYear = 2100;
    public int startMonth = 1;
    public int endMonth = 12;
    public int startDay = 1;
    public int endDay = 31;
    public int textSize = 18;
    /**
     * Decides which wheels setupWheels hides.
     */
    public TimePickerPopup.PickerType pickerType;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public WheelView.DividerType dividerType;
    /**
     * Handed to every wheel's setGravity in setupWheels.
     */
    public int gravity;
    /**
     * The year given to setupWheels; getSelectedTime compares it with startYear to choose how
     * month and day indexes map back to values.
     */
    public int selectedYear;

    /**
     * Only stores the layout options and looks up no wheels, so setupWheels must run before any
     * method that touches a wheel.
     */
    public WheelTimePicker(View view, TimePickerPopup.PickerType pickerType, int gravity, int textSize) {
        this.view = view;
        this.pickerType = pickerType;
        this.gravity = gravity;
        this.textSize = textSize;
        this.setView(view);
    }

    /**
     * Copies textSize to all six wheels; setupWheels calls it as its last step.
     */
    public final void applyTextSize() {
        this.dayWheel.setTextSize(this.textSize);
        this.monthWheel.setTextSize(this.textSize);
        this.yearWheel.setTextSize(this.textSize);
        this.hourWheel.setTextSize(this.textSize);
        this.minWheel.setTextSize(this.textSize);
        this.secondWheel.setTextSize(this.textSize);
    }

    /**
     * Each apply method copies one stored field to all six wheels and dereferences them. It
     * therefore throws NullPointerException if setupWheels has not run yet.
     */
    public final void applyDividerColor() {
        this.dayWheel.setDividerColor(this.dividerColor);
        this.monthWheel.setDividerColor(this.dividerColor);
        this.yearWheel.setDividerColor(this.dividerColor);
        this.hourWheel.setDividerColor(this.dividerColor);
        this.minWheel.setDividerColor(this.dividerColor);
        this.secondWheel.setDividerColor(this.dividerColor);
    }

    public final void applyDividerType() {
        this.dayWheel.setDividerType(this.dividerType);
        this.monthWheel.setDividerType(this.dividerType);
        this.yearWheel.setDividerType(this.dividerType);
        this.hourWheel.setDividerType(this.dividerType);
        this.minWheel.setDividerType(this.dividerType);
        this.secondWheel.setDividerType(this.dividerType);
    }

    public final void applyLineSpacing() {
        this.dayWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.monthWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.yearWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.hourWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.minWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.secondWheel.setLineSpacingMultiplier(this.lineSpacingMultiplier);
    }

    public final void applyTextColorCenter() {
        this.dayWheel.setTextColorCenter(this.textColorCenter);
        this.monthWheel.setTextColorCenter(this.textColorCenter);
        this.yearWheel.setTextColorCenter(this.textColorCenter);
        this.hourWheel.setTextColorCenter(this.textColorCenter);
        this.minWheel.setTextColorCenter(this.textColorCenter);
        this.secondWheel.setTextColorCenter(this.textColorCenter);
    }

    public final void applyTextColorOut() {
        this.dayWheel.setTextColorOut(this.textColorOut);
        this.monthWheel.setTextColorOut(this.textColorOut);
        this.yearWheel.setTextColorOut(this.textColorOut);
        this.hourWheel.setTextColorOut(this.textColorOut);
        this.minWheel.setTextColorOut(this.textColorOut);
        this.secondWheel.setTextColorOut(this.textColorOut);
    }

    /**
     * month is zero-based, as from Calendar.MONTH, while year, day, hour, minute and second are
     * taken as shown. The range fields must already hold their final values, because every adapter
     * and selected index is derived from them.
     */
    public void setupWheels(int year, int month, int day, int hour, int min, int second) {
        String[] numArrayMonth = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] numArrayNoMonth = new String[]{"4", "6", "9", "11"};
        // The 31-day and 30-day months are held as strings so they can be matched with
        // String.valueOf of a month number. February is the month found in neither list.
        final List<String> mListBigMonth = Arrays.asList(numArrayMonth);
        final List<String> mListLittleMonth = Arrays.asList(numArrayNoMonth);
        this.view.getContext();
        this.selectedYear = year;
        this.yearWheel = (WheelView)this.view.findViewById(PickerIds.year);
        this.yearWheel.setAdapter(new NumericWheelAdapter(this.startYear, this.endYear));
        // A wheel's current item is an index counted from its adapter's first value: with
        // startYear 1900 and year 1950, the index is 50.
        this.yearWheel.setCurrentItem(year - this.startYear);
        this.yearWheel.setGravity(this.gravity);
        this.monthWheel = (WheelView)this.view.findViewById(PickerIds.month);
        int i;
        // Month bounds depend on where the year sits in the range. A single-year range uses
        // startMonth..endMonth, the start year startMonth..12, the end year 1..endMonth, and any
        // other year 1..12. With startMonth 3 and month 4 (zero-based, so May), the index is 4 + 1
        // - 3 = 2, the third entry, 5.
        if(this.startYear == this.endYear) {
            this.monthWheel.setAdapter(new NumericWheelAdapter(this.startMonth, this.endMonth));
            this.monthWheel.setCurrentItem(month + 1 - this.startMonth);
        } else if(year == this.startYear) {
            this.monthWheel.setAdapter(new NumericWheelAdapter(this.startMonth, 12));
            this.monthWheel.setCurrentItem(month + 1 - this.startMonth);
        } else if(year == this.endYear) {
            this.monthWheel.setAdapter(new NumericWheelAdapter(1, this.endMonth));
            // This list starts at 1, so the zero-based month is already the index.
            this.monthWheel.setCurrentItem(month);
        } else {
            this.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            this.monthWheel.setCurrentItem(month);
        }

        this.monthWheel.setGravity(this.gravity);
        this.dayWheel = (WheelView)this.view.findViewById(PickerIds.day);
        // The month length comes from the two lists and the leap-year rule: divisible by 4 but not
        // by 100, or divisible by 400. So 2000 and 1996 are leap years, 1900 is not, and the month
        // has 31, 30, 29 or 28 days.
        if(this.startYear == this.endYear && this.startMonth == this.endMonth) {
            i = month + 1;
            if(mListBigMonth.contains(String.valueOf(i))) {
                // In a single-month range, the endDay field itself is lowered to the month length
                // and keeps the lowered value after this call.
                if(this.endDay > 31) {
                    this.endDay = 31;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, this.endDay));
            } else if(mListLittleMonth.contains(String.valueOf(i))) {
                if(this.endDay > 30) {
                    this.endDay = 30;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, this.endDay));
            } else if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                if(this.endDay > 29) {
                    this.endDay = 29;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, this.endDay));
            } else {
                if(this.endDay > 28) {
                    this.endDay = 28;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, this.endDay));
            }

            this.dayWheel.setCurrentItem(day - this.startDay);
        } else if(year == this.startYear && (i = month + 1) == this.startMonth) {
            if(mListBigMonth.contains(String.valueOf(i))) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, 31));
            } else if(mListLittleMonth.contains(String.valueOf(i))) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, 30));
            } else if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, 29));
            } else {
                this.dayWheel.setAdapter(new NumericWheelAdapter(this.startDay, 28));
            }

            this.dayWheel.setCurrentItem(day - this.startDay);
        } else if(year == this.endYear && (i = month + 1) == this.endMonth) {
            if(mListBigMonth.contains(String.valueOf(i))) {
                if(this.endDay > 31) {
                    this.endDay = 31;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(1, this.endDay));
            } else if(mListLittleMonth.contains(String.valueOf(i))) {
                if(this.endDay > 30) {
                    this.endDay = 30;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(1, this.endDay));
            } else if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                if(this.endDay > 29) {
                    this.endDay = 29;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(1, this.endDay));
            } else {
                if(this.endDay > 28) {
                    this.endDay = 28;
                }

                this.dayWheel.setAdapter(new NumericWheelAdapter(1, this.endDay));
            }

            this.dayWheel.setCurrentItem(day - 1);
        } else {
            // Any other month shows its full length, starting at day 1.
            i = month + 1;
            if(mListBigMonth.contains(String.valueOf(i))) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if(mListLittleMonth.contains(String.valueOf(i))) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }

            this.dayWheel.setCurrentItem(day - 1);
        }

        this.dayWheel.setGravity(this.gravity);
        this.hourWheel = (WheelView)this.view.findViewById(PickerIds.hour);
        // Hour (0-23), minute and second (0-59) lists start at 0, so the given values are used
        // directly as indexes.
        this.hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        this.hourWheel.setCurrentItem(hour);
        this.hourWheel.setGravity(this.gravity);
        this.minWheel = (WheelView)this.view.findViewById(PickerIds.min);
        this.minWheel.setAdapter(new NumericWheelAdapter(0, 59));
        this.minWheel.setCurrentItem(min);
        this.minWheel.setGravity(this.gravity);
        this.secondWheel = (WheelView)this.view.findViewById(PickerIds.second);
        this.secondWheel.setAdapter(new NumericWheelAdapter(0, 59));
        this.secondWheel.setCurrentItem(second);
        this.secondWheel.setGravity(this.gravity);
        // Both listeners receive this picker and the two month-length lists, and they are attached
        // only to the year and month wheels.
        YearChangeListener yearChangeListener = new YearChangeListener(this, mListBigMonth, mListLittleMonth);
        MonthChangeListener monthChangeListener = new MonthChangeListener(this, mListBigMonth, mListLittleMonth);
        this.yearWheel.setOnItemSelectedListener(yearChangeListener);
        this.monthWheel.setOnItemSelectedListener(monthChangeListener);
        // YEAR_MONTH has no break and falls into the next case, which hides the second wheel
        // again. Any other type keeps all six wheels visible.
        switch(this.pickerType) {
            case YEAR_MONTH_DAY:
                this.hourWheel.setVisibility(View.GONE);
                this.minWheel.setVisibility(View.GONE);
                this.secondWheel.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                this.yearWheel.setVisibility(View.GONE);
                this.monthWheel.setVisibility(View.GONE);
                this.dayWheel.setVisibility(View.GONE);
                this.secondWheel.setVisibility(View.GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                this.yearWheel.setVisibility(View.GONE);
                this.secondWheel.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                this.dayWheel.setVisibility(View.GONE);
                this.hourWheel.setVisibility(View.GONE);
                this.minWheel.setVisibility(View.GONE);
                this.secondWheel.setVisibility(View.GONE);
            case YEAR_MONTH_DAY_HOUR_MIN:
                this.secondWheel.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Only the text size is applied here. Colors, divider and line spacing are applied by
        // their setters, which therefore must be called after this method.
        this.applyTextSize();
    }

    /**
     * The range setters only store values, which take effect on the next setupWheels call.
     */
    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        this.applyTextColorCenter();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        this.applyTextColorOut();
    }

    /**
     * Unlike in setupWheels, month here is one-based and is matched directly against the lists;
     * endDay is clamped only as a local copy. The current index is kept unless the new list is
     * shorter. For example, index 30 in a 1-31 list, moved to February of a non-leap year, becomes
     * 27, the last of 28 items.
     */
    public final void refreshDayWheel(int year, int month, int startDay, int endDay, List<String> mListBigMonth, List<String> mListLittleMonth) {
        int maxItem = this.dayWheel.getCurrentItem();
        if(mListBigMonth.contains(String.valueOf(month))) {
            if(endDay > 31) {
                endDay = 31;
            }

            this.dayWheel.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else if(mListLittleMonth.contains(String.valueOf(month))) {
            if(endDay > 30) {
                endDay = 30;
            }

            this.dayWheel.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            if(endDay > 29) {
                endDay = 29;
            }

            this.dayWheel.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else {
            if(endDay > 28) {
                endDay = 28;
            }

            this.dayWheel.setAdapter(new NumericWheelAdapter(startDay, endDay));
        }

        if(maxItem > this.dayWheel.getAdapter().getItemsCount() - 1) {
            maxItem = this.dayWheel.getAdapter().getItemsCount() - 1;
            this.dayWheel.setCurrentItem(maxItem);
        }

    }

    /**
     * A null label falls back to the picker's string resource for that unit, so every wheel gets a
     * label whether it is shown or not.
     */
    public void setLabels(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minLabel, String secondLabel) {
        if(yearLabel != null) {
            this.yearWheel.setLabel(yearLabel);
        } else {
            this.yearWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_year));
        }

        if(monthLabel != null) {
            this.monthWheel.setLabel(monthLabel);
        } else {
            this.monthWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_month));
        }

        if(dayLabel != null) {
            this.dayWheel.setLabel(dayLabel);
        } else {
            this.dayWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_day));
        }

        if(hourLabel != null) {
            this.hourWheel.setLabel(hourLabel);
        } else {
            this.hourWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_hours));
        }

        if(minLabel != null) {
            this.minWheel.setLabel(minLabel);
        } else {
            this.minWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_minutes));
        }

        if(secondLabel != null) {
            this.secondWheel.setLabel(secondLabel);
        } else {
            this.secondWheel.setLabel(this.view.getContext().getString(PickerStrings.pickerview_seconds));
        }

    }

    /**
     * Applied to all six wheels, hidden ones included.
     */
    public void setCyclic(boolean cyclic) {
        this.yearWheel.setCyclic(cyclic);
        this.monthWheel.setCyclic(cyclic);
        this.dayWheel.setCyclic(cyclic);
        this.hourWheel.setCyclic(cyclic);
        this.minWheel.setCyclic(cyclic);
        this.secondWheel.setCyclic(cyclic);
    }

    /**
     * Builds year-month-day hour:min:sec with no zero padding, so nine o'clock prints as 9, not
     * 09. Each value is the wheel's index plus its list's first value.
     */
    public String getSelectedTime() {
        StringBuffer sb = new StringBuffer();
        int i;
        // The start-year mapping is chosen from selectedYear, the year given to setupWheels, not
        // from the year wheel's current position.
        if(this.selectedYear == this.startYear) {
            i = this.monthWheel.getCurrentItem() + this.startMonth;
            System.out.println("i:" + i);
            // The condition reduces to the month index being 0. In the start year's first month
            // the day list begins at startDay, so startDay is added; in later months the list
            // begins at 1. With startMonth 3 and startDay 10, month index 0 and day index 2 give
            // month 3, day 12.
            if((this.monthWheel.getCurrentItem() + this.startMonth) == this.startMonth) {
                sb.append((this.yearWheel.getCurrentItem() + this.startYear)).append("-").append((this.monthWheel.getCurrentItem() + this.startMonth)).append("-").append(((this.dayWheel.getCurrentItem() + this.startDay))).append(" ").append(this.hourWheel.getCurrentItem()).append(":").append(this.minWheel.getCurrentItem()).append(":").append(this.secondWheel.getCurrentItem());
            } else {
                sb.append((this.yearWheel.getCurrentItem() + this.startYear)).append("-").append((this.monthWheel.getCurrentItem() + this.startMonth)).append("-").append(((this.dayWheel.getCurrentItem() + 1))).append(" ").append(this.hourWheel.getCurrentItem()).append(":").append(this.minWheel.getCurrentItem()).append(":").append(this.secondWheel.getCurrentItem());
            }
        } else {
            // Outside the start year the month list begins at 1, so index + 1 is the month.
            sb.append((this.yearWheel.getCurrentItem() + this.startYear)).append("-").append((this.monthWheel.getCurrentItem() + 1)).append("-").append(((this.dayWheel.getCurrentItem() + 1))).append(" ").append(this.hourWheel.getCurrentItem()).append(":").append(this.minWheel.getCurrentItem()).append(":").append(this.secondWheel.getCurrentItem());
        }

        return sb.toString();
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1, and days come from Calendar.DATE. A null
     * argument leaves that bound unchanged, and two nulls change nothing.
     */
    public void setRange(Calendar startDate, Calendar endDate) {
        int currentDay;
        int currentMonth;
        int currentYear;
        // An end date given alone is kept only if it is strictly later than the current start,
        // compared by year, then month, then day. Otherwise the call is silently ignored, so an
        // end on the same day as the start leaves the old end in place.
        if(startDate == null && endDate != null) {
            currentYear = endDate.get(Calendar.YEAR);
            currentMonth = endDate.get(Calendar.MONTH) + 1;
            currentDay = endDate.get(Calendar.DATE);
            if(currentYear > this.startYear) {
                this.endYear = currentYear;
                this.endMonth = currentMonth;
                this.endDay = currentDay;
            } else if(currentYear == this.startYear) {
                if(currentMonth > this.startMonth) {
                    this.endYear = currentYear;
                    this.endMonth = currentMonth;
                    this.endDay = currentDay;
                } else if(currentMonth == this.startMonth && currentDay > this.startDay) {
                    this.endYear = currentYear;
                    this.endMonth = currentMonth;
                    this.endDay = currentDay;
                }
            }

        } else if(startDate != null && endDate == null) {
            // A start date given alone mirrors this: it is kept only if it is strictly earlier
            // than the current end.
            currentYear = startDate.get(Calendar.YEAR);
            currentMonth = startDate.get(Calendar.MONTH) + 1;
            currentDay = startDate.get(Calendar.DATE);
            if(currentYear < this.endYear) {
                this.startMonth = currentMonth;
                this.startDay = currentDay;
                this.startYear = currentYear;
            } else if(currentYear == this.endYear) {
                if(currentMonth < this.endMonth) {
                    this.startMonth = currentMonth;
                    this.startDay = currentDay;
                    this.startYear = currentYear;
                } else if(currentMonth == this.endMonth && currentDay < this.endDay) {
                    this.startMonth = currentMonth;
                    this.startDay = currentDay;
                    this.startYear = currentYear;
                }
            }

        } else if(startDate != null && endDate != null) {
            // When both dates are given, they are copied as they are, with no ordering check
            // between them.
            this.startYear = startDate.get(Calendar.YEAR);
            this.endYear = endDate.get(Calendar.YEAR);
            this.startMonth = startDate.get(Calendar.MONTH) + 1;
            this.endMonth = endDate.get(Calendar.MONTH) + 1;
            this.startDay = startDate.get(Calendar.DATE);
            this.endDay = endDate.get(Calendar.DATE);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.applyLineSpacing();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.applyDividerColor();
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        this.applyDividerType();
    }

    static {
        // This pattern zero-pads every field, for example 09 for 9, unlike the unpadded text from
        // getSelectedTime.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
