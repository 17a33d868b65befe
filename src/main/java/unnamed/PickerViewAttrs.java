/*
 * The six index constants, 0 to 5, give positions in the pickerview array, so
 * pickerview[pickerview_pickerview_textSize] is its sixth entry. Reordering either side breaks
 * that pairing.
 */
package unnamed;

/**
 * Styleable attribute indices and attribute ids of the pickerview widget.
 */
public final class PickerViewAttrs {
    public static final int pickerview_pickerview_dividerColor;
    public static final int pickerview_pickerview_gravity;
    public static final int pickerview_pickerview_lineSpacingMultiplier;
    public static final int pickerview_pickerview_textColorCenter;
    public static final int pickerview_pickerview_textColorOut;
    public static final int pickerview_pickerview_textSize;
    public static final int[] pickerview;

    static {
        pickerview_pickerview_dividerColor = 0;
        pickerview_pickerview_gravity = 1;
        pickerview_pickerview_lineSpacingMultiplier = 2;
        pickerview_pickerview_textColorCenter = 3;
        pickerview_pickerview_textColorOut = 4;
        pickerview_pickerview_textSize = 5;
        // The ids appear in the same order as the index constants assigned above.
        pickerview = new int[]{2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128};
    }
}
