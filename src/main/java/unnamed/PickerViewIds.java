/*
 * Fixed integer IDs for the picker's cancel and submit controls and its year, month, day, hour,
 * minute and second fields.
 */
package unnamed;

public final class PickerViewIds
{
    /**
     * The values run consecutively in alphabetical order of the field names.
     */
    public static final int pickerview_cancel = 2131624311;
    public static final int pickerview_day = 2131624312;
    public static final int pickerview_hours = 2131624313;
    public static final int pickerview_minutes = 2131624314;
    public static final int pickerview_month = 2131624315;
    public static final int pickerview_seconds = 2131624316;
    public static final int pickerview_submit = 2131624317;
    public static final int pickerview_year = 2131624318;
}
