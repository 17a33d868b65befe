/*
 * Holds int constants that name layout resources from the appcompat, design, notification and
 * select-dialog groups. Each constant is a fixed value in one shared numeric space. Because they
 * are static final primitives with constant initialisers, the compiler copies the values into
 * every class that reads them, so changing a value here reaches callers only after they are
 * recompiled.
 */
package unnamed;

public final class LayoutResIds {
    /**
     * The 27 abc_ entries run one apart, from 2131427328 to 2131427354, in alphabetical order of
     * their names.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    public static final int abc_tooltip = 2131427354;
    /**
     * The design_ entries jump ahead to 2131427447 and then run one apart again, 14 values, ending
     * at 2131427460.
     */
    public static final int design_bottom_navigation_item = 2131427447;
    public static final int design_bottom_sheet_dialog = 2131427448;
    public static final int design_layout_snackbar = 2131427449;
    public static final int design_layout_snackbar_include = 2131427450;
    public static final int design_layout_tab_icon = 2131427451;
    public static final int design_layout_tab_text = 2131427452;
    public static final int design_menu_item_action_area = 2131427453;
    public static final int design_navigation_item = 2131427454;
    public static final int design_navigation_item_header = 2131427455;
    public static final int design_navigation_item_separator = 2131427456;
    public static final int design_navigation_item_subheader = 2131427457;
    public static final int design_navigation_menu = 2131427458;
    public static final int design_navigation_menu_item = 2131427459;
    public static final int design_text_input_password_icon = 2131427460;
    /**
     * The notification entries are not contiguous. 2131427670 is followed by 2131427673, and from
     * there the values run one apart up to 2131427685.
     */
    public static final int notification_action = 2131427669;
    public static final int notification_action_tombstone = 2131427670;
    public static final int notification_media_action = 2131427673;
    public static final int notification_media_cancel_action = 2131427674;
    public static final int notification_template_big_media = 2131427675;
    public static final int notification_template_big_media_custom = 2131427676;
    public static final int notification_template_big_media_narrow = 2131427677;
    public static final int notification_template_big_media_narrow_custom = 2131427678;
    public static final int notification_template_custom_big = 2131427679;
    public static final int notification_template_icon_group = 2131427680;
    public static final int notification_template_lines_media = 2131427681;
    public static final int notification_template_media = 2131427682;
    public static final int notification_template_media_custom = 2131427683;
    public static final int notification_template_part_chronometer = 2131427684;
    public static final int notification_template_part_time = 2131427685;
    /**
     * The three select_dialog entries are consecutive (2131427739 to 2131427741). The spinner item
     * after them stands alone at 2131427799.
     */
    public static final int select_dialog_item_material = 2131427739;
    public static final int select_dialog_multichoice_material = 2131427740;
    public static final int select_dialog_singlechoice_material = 2131427741;
    public static final int support_simple_spinner_dropdown_item = 2131427799;
}
