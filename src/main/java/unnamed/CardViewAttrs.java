/*
 * Holds fixed attribute resource ids for card styling: corner radius, elevation, background color,
 * padding on each side and the compat padding and corner overlap flags.
 */
package unnamed;

public final class CardViewAttrs {

    public static final int cardViewStyle;

    public static final int contentPadding = 2130968749;

    public static final int contentPaddingBottom = 2130968750;

    public static final int contentPaddingLeft = 2130968751;

    public static final int contentPaddingRight = 2130968752;

    public static final int contentPaddingTop = 2130968753;

    public static final int cardBackgroundColor = 2130968700;

    public static final int cardCornerRadius = 2130968701;

    public static final int cardElevation = 2130968702;

    public static final int cardMaxElevation = 2130968703;

    public static final int cardUseCompatPadding = 2130968705;

    public static final int cardPreventCornerOverlap = 2130968704;

    static {
        // Because cardViewStyle is assigned in a static block and not inline, it is not a
        // compile-time constant, so other classes read it at run time instead of inlining it.
        cardViewStyle = 2130968706;
    }
}
