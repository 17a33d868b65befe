/*
 * Holds two static int tables, filled once when the class initializes, that turn an enum
 * constant's ordinal into a small case number. Code switching over LayoutWidget.DimensionMode or
 * WidgetAnchor.AnchorType indexes a table with constant.ordinal() and branches on the number it
 * gets back.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over these enums
public class SwitchMapHolder {
    /**
     * Sized to the enum's constant count. FIXED maps to 1, WRAP_CONTENT to 2, MATCH_PARENT to 3
     * and MATCH_CONSTRAINT to 4; any slot not written stays 0.
     */
    public static final int[] $SwitchMap$unnamed$LayoutWidget$DimensionMode = new int[LayoutWidget.DimensionMode.values().length];
    /**
     * Left unassigned here and created inside the static block, after the DimensionMode table is
     * filled.
     */
    public static final int[] $SwitchMap$unnamed$WidgetAnchor$AnchorType;

    static {
        // Each entry is wrapped in its own try so that a NoSuchFieldError for one missing constant
        // leaves only that slot at 0 and lets every other entry still be written. A 0 matches no
        // case number, so the switch takes its default branch.
        try {
            $SwitchMap$unnamed$LayoutWidget$DimensionMode[LayoutWidget.DimensionMode.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutWidget$DimensionMode[LayoutWidget.DimensionMode.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutWidget$DimensionMode[LayoutWidget.DimensionMode.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutWidget$DimensionMode[LayoutWidget.DimensionMode.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The nine anchor types get numbers 1 to 9 in listed order; for example,
        // BASELINE.ordinal() indexes a slot that holds 5.
        $SwitchMap$unnamed$WidgetAnchor$AnchorType = new int[WidgetAnchor.AnchorType.values().length];
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$WidgetAnchor$AnchorType[WidgetAnchor.AnchorType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
