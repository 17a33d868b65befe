/*
 * Maps DateUnit ordinals to switch case numbers, with MONTHS giving 1, WEEKS 2 and any other unit
 * 0; a constant missing at run time is skipped.
 */
package unnamed;

public class DateUnitSwitchMap {
    public static final int[] $SwitchMap$unnamed$DateUnit = new int[DateUnit.values().length];

    static {
        try {
            $SwitchMap$unnamed$DateUnit[DateUnit.MONTHS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DateUnit[DateUnit.WEEKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
