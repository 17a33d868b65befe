/*
 * Constant resource identifiers for card view dimensions: compat inset shadow, default elevation
 * and default corner radius.
 */
package unnamed;

public final class CardViewDimensions {
    public static final int cardview_compat_inset_shadow;
    public static final int cardview_default_elevation = 2131165274;
    public static final int cardview_default_radius = 2131165275;

    static {
        cardview_compat_inset_shadow = 2131165273;
    }
}
