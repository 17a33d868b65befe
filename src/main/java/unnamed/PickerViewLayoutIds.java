/*
 * Holds picker-view layout resource ids. The three set in the static block are not compile-time
 * constants, so they cannot be used as switch case labels.
 */
package unnamed;

/**
 * 布局相关的类
 *
 */
public final class PickerViewLayoutIds {
    public static final int include_pickerview_topbar = 0x7f0b00ea;
    public static final int layout_basepickerview;
    public static final int pickerview_options;
    public static final int pickerview_time;

    static {
        layout_basepickerview = 0x7f0b012c;
        pickerview_options = 0x7f0b0175;
        pickerview_time = 0x7f0b0176;
    }
}
