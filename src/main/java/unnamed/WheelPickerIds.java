/*
 * Int constants named for a wheel date picker. center, left and right are compile-time constants
 * copied into callers, while the six wheel_date_picker values are set in the static block, so
 * reading one of them initializes this class.
 */
package unnamed;

public final class WheelPickerIds {
    public static final int center = 2131296609;
    public static final int left = 2131297446;
    public static final int right = 2131297954;
    public static final int wheel_date_picker_day;
    public static final int wheel_date_picker_day_tv;
    public static final int wheel_date_picker_month;
    public static final int wheel_date_picker_month_tv;
    public static final int wheel_date_picker_year;
    public static final int wheel_date_picker_year_tv;

    static
    {
        wheel_date_picker_year_tv = 2131298951;
        wheel_date_picker_day_tv = 2131298947;
        wheel_date_picker_month_tv = 2131298949;
        wheel_date_picker_day = 2131298946;
        wheel_date_picker_year = 2131298950;
        wheel_date_picker_month = 2131298948;
    }
}
