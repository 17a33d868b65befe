/*
 * Holds fixed integer constants, one field per colour name; all but one get their value inline,
 * and the remaining one is set in the static block when the class loads.
 */
package unnamed;

/**
 * 颜色
 */
public final class ColorIds {
    public static final int notification_action_color_filter = 2131099872;
    public static final int notification_icon_bg_color = 2131099873;
    /**
     * With no initializer here, this field is not a compile-time constant, so callers read it from
     * the class at run time rather than inlining the number.
     */
    public static final int notification_material_background_media_default_color;
    public static final int primary_text_default_material_dark = 2131099889;
    public static final int ripple_material_light = 2131099899;
    public static final int secondary_text_default_material_dark = 2131099902;
    public static final int secondary_text_default_material_light = 2131099903;

    static {
        notification_material_background_media_default_color = 2131099874;
    }
}
