/*
 * Holds int identifiers for color resources as compile-time constants, used exactly as given.
 */
package unnamed;

public final class ColorResources {
    public static final int notification_action_color_filter = 2131099872;
    public static final int notification_icon_bg_color = 2131099873;
    public static final int ripple_material_light = 2131099899;
    public static final int secondary_text_default_material_light = 2131099903;
}
