package unnamed;

/**
 * Fixed resource identifiers for the card view colors; they must match the generated resource
 * table of the build they belong to.
 */
public final class CardViewResources {
    public static final int cardview_dark_background = 2131099726;
    public static final int cardview_light_background = 2131099727;
    public static final int cardview_shadow_end_color = 2131099728;
    public static final int cardview_shadow_start_color = 2131099729;
}
