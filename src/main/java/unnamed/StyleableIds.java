/*
 * Holds attribute id arrays for five page indicator views and each attribute's position within
 * them, for reading styled attributes. A constant named Type_attr is the index of attr in the Type
 * array. For example, CirclePageIndicator_fillColor is 3, so it selects the fourth entry.
 */
package unnamed;

public final class StyleableIds {
    /**
     * Nine ids; the constants below run 0 to 8, each naming one slot.
     */
    public static final int[] CirclePageIndicator;
    /**
     * Index constants must match array positions: reordering an array without renumbering makes a
     * lookup read another attribute's value.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int CirclePageIndicator_strokeWidth = 8;
    /**
     * Seven ids, indexed 0 to 6; index 0 holds the same id as index 1 of CirclePageIndicator,
     * matching both android_background constants.
     */
    public static final int[] LinePageIndicator;
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_gapWidth = 2;
    public static final int LinePageIndicator_lineWidth = 3;
    public static final int LinePageIndicator_selectedColor = 4;
    public static final int LinePageIndicator_strokeWidth = 5;
    public static final int LinePageIndicator_unselectedColor = 6;
    /**
     * Fifteen ids, indexed 0 to 14; selectedColor is 12 here but 4 in LinePageIndicator and
     * UnderlinePageIndicator, where the same id appears.
     */
    public static final int[] TitlePageIndicator;
    public static final int TitlePageIndicator_android_background = 2;
    public static final int TitlePageIndicator_android_textColor = 1;
    public static final int TitlePageIndicator_android_textSize = 0;
    public static final int TitlePageIndicator_clipPadding = 3;
    public static final int TitlePageIndicator_footerColor = 4;
    public static final int TitlePageIndicator_footerIndicatorHeight = 5;
    public static final int TitlePageIndicator_footerIndicatorStyle = 6;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
    public static final int TitlePageIndicator_footerLineHeight = 8;
    public static final int TitlePageIndicator_footerPadding = 9;
    public static final int TitlePageIndicator_linePosition = 10;
    public static final int TitlePageIndicator_selectedBold = 11;
    public static final int TitlePageIndicator_selectedColor = 12;
    public static final int TitlePageIndicator_titlePadding = 13;
    public static final int TitlePageIndicator_topPadding = 14;
    /**
     * Five ids, indexed 0 to 4.
     */
    public static final int[] UnderlinePageIndicator;
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 1;
    public static final int UnderlinePageIndicator_fadeLength = 2;
    public static final int UnderlinePageIndicator_fades = 3;
    public static final int UnderlinePageIndicator_selectedColor = 4;
    /**
     * Six ids, one style constant per indicator type, indexed 0 to 5.
     */
    public static final int[] ViewPagerIndicator;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;


    static {
        // The arrays are filled here rather than at their declarations; each list is in ascending
        // numeric order.
        ViewPagerIndicator = new int[]{2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460};
        CirclePageIndicator = new int[]{16842948, 16842964, 2130968707, 2130968885, 2130969113, 2130969144, 2130969221, 2130969304, 2130969305};

        LinePageIndicator = new int[]{16842964, 2130968707, 2130968911, 2130969041, 2130969198, 2130969305, 2130969441};
        TitlePageIndicator = new int[]{16842901, 16842904, 16842964, 2130968716, 2130968901, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969040, 2130969197, 2130969198, 2130969390, 2130969420};
        UnderlinePageIndicator = new int[]{16842964, 2130968873, 2130968874, 2130968876, 2130969198};


    }
}
