/*
 * Integer resource ids kept as static constants, each looked up by its name.
 */
package unnamed;

public final class IntegerResIds {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    /**
     * Set in the static block rather than inline, so it is not a compile-time constant: it is read
     * at class initialization and cannot serve as a switch case label.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 2131361798;
    public static final int cancel_button_image_alpha = 2131361799;
    public static final int config_tooltipAnimTime = 2131361800;
    public static final int design_snackbar_text_max_lines = 2131361806;
    public static final int hide_password_duration = 2131361808;
    public static final int show_password_duration = 2131361809;
    public static final int status_bar_notification_info_maxnum = 2131361810;

    static {
        app_bar_elevation_anim_duration = 2131361797;
    }
}
