/*
 * Holds a flat table of public static final int constants, one per dimension name, with no methods
 * or state. Names run in alphabetical order and values rise strictly with them, in contiguous runs
 * split by gaps. So every value is distinct, and a value's place mirrors its name's place. Each
 * field has a constant initializer, so the Java compiler copies the number into every class that
 * reads it. Editing a value here changes those callers only after they are recompiled.
 */
package unnamed;

/**
 * Declared final, so the table cannot be subclassed. It declares no constructor, so Java supplies
 * a public no-argument one, but the fields are read statically without any instance.
 */
public final class DimenResources {
    /**
     * First contiguous run: the abc_ entries take 2131165188 through 2131165262, one step per
     * field, 75 fields in all (2131165262 - 2131165188 + 1 = 75). No unused value sits between any
     * two of them.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_progress_bar_size = 2131165197;
    public static final int abc_action_bar_stacked_max_height = 2131165198;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165199;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165200;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165201;
    public static final int abc_action_button_min_height_material = 2131165202;
    public static final int abc_action_button_min_width_material = 2131165203;
    public static final int abc_action_button_min_width_overflow_material = 2131165204;
    public static final int abc_alert_dialog_button_bar_height = 2131165205;
    public static final int abc_alert_dialog_button_dimen = 2131165206;
    public static final int abc_button_inset_horizontal_material = 2131165207;
    public static final int abc_button_inset_vertical_material = 2131165208;
    public static final int abc_button_padding_horizontal_material = 2131165209;
    public static final int abc_button_padding_vertical_material = 2131165210;
    public static final int abc_cascading_menus_min_smallest_width = 2131165211;
    public static final int abc_config_prefDialogWidth = 2131165212;
    public static final int abc_control_corner_material = 2131165213;
    public static final int abc_control_inset_material = 2131165214;
    public static final int abc_control_padding_material = 2131165215;
    /**
     * The fixed dialog sizes come as major/minor pairs, height before width. The min width pair
     * lands after the list padding entries because order follows the full name, not the kind of
     * size.
     */
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    /**
     * Entries named with alpha are plain ints here like every other field. The table records
     * nothing about a value's unit or type beyond its name.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_progress_bar_height_material = 2131165238;
    public static final int abc_search_view_preferred_height = 2131165239;
    public static final int abc_search_view_preferred_width = 2131165240;
    public static final int abc_seekbar_track_background_height_material = 2131165241;
    public static final int abc_seekbar_track_progress_height_material = 2131165242;
    public static final int abc_select_dialog_padding_start_material = 2131165243;
    public static final int abc_switch_padding = 2131165244;
    /**
     * The text_size entries close the abc_ run, ending with title_material_toolbar at 2131165262.
     * Headline, large, medium and small sit between display_4 and the menu entries purely by
     * alphabet.
     */
    public static final int abc_text_size_body_1_material = 2131165245;
    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_header_material = 2131165256;
    public static final int abc_text_size_menu_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165258;
    public static final int abc_text_size_subhead_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165262;
    /**
     * A gap opens before the compat_ run: the fourteen values 2131165263 through 2131165276 belong
     * to no field here. The five compat_ fields then take 2131165277 to 2131165281 with no gaps.
     */
    public static final int compat_button_inset_horizontal_material = 2131165277;
    public static final int compat_button_inset_vertical_material = 2131165278;
    public static final int compat_button_padding_horizontal_material = 2131165279;
    public static final int compat_button_padding_vertical_material = 2131165280;
    public static final int compat_control_corner_material = 2131165281;
    /**
     * Second gap: the thirteen values 2131165282 to 2131165294 are unused here. The design_ run
     * then spans 2131165295 to 2131165332, 38 fields covering app bar, bottom navigation, bottom
     * sheet, fab, navigation, snackbar and tab names.
     */
    public static final int design_appbar_elevation = 2131165295;
    public static final int design_bottom_navigation_active_item_max_width = 2131165296;
    public static final int design_bottom_navigation_active_text_size = 2131165297;
    public static final int design_bottom_navigation_elevation = 2131165298;
    public static final int design_bottom_navigation_height = 2131165299;
    public static final int design_bottom_navigation_item_max_width = 2131165300;
    public static final int design_bottom_navigation_item_min_width = 2131165301;
    public static final int design_bottom_navigation_margin = 2131165302;
    public static final int design_bottom_navigation_shadow_height = 2131165303;
    public static final int design_bottom_navigation_text_size = 2131165304;
    public static final int design_bottom_sheet_modal_elevation = 2131165305;
    public static final int design_bottom_sheet_peek_height_min = 2131165306;
    /**
     * The fab entries follow name order, not size. Border_width, elevation, image_size, size_mini
     * and size_normal take 2131165307 to 2131165311, and translation_z_pressed follows at
     * 2131165312.
     */
    public static final int design_fab_border_width = 2131165307;
    public static final int design_fab_elevation = 2131165308;
    public static final int design_fab_image_size = 2131165309;
    public static final int design_fab_size_mini = 2131165310;
    public static final int design_fab_size_normal = 2131165311;
    public static final int design_fab_translation_z_pressed = 2131165312;
    public static final int design_navigation_elevation = 2131165313;
    public static final int design_navigation_icon_padding = 2131165314;
    public static final int design_navigation_icon_size = 2131165315;
    public static final int design_navigation_max_width = 2131165316;
    public static final int design_navigation_padding_bottom = 2131165317;
    public static final int design_navigation_separator_vertical_padding = 2131165318;
    /**
     * Snackbar entries run 2131165319 to 2131165328. padding_vertical_2lines sorts right after
     * padding_vertical because it extends that name, so it gets 2131165327, one above 2131165326.
     */
    public static final int design_snackbar_action_inline_max_width = 2131165319;
    public static final int design_snackbar_background_corner_radius = 2131165320;
    public static final int design_snackbar_elevation = 2131165321;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165322;
    public static final int design_snackbar_max_width = 2131165323;
    public static final int design_snackbar_min_width = 2131165324;
    public static final int design_snackbar_padding_horizontal = 2131165325;
    public static final int design_snackbar_padding_vertical = 2131165326;
    public static final int design_snackbar_padding_vertical_2lines = 2131165327;
    public static final int design_snackbar_text_size = 2131165328;
    public static final int design_tab_max_width = 2131165329;
    public static final int design_tab_scrollable_min_width = 2131165330;
    public static final int design_tab_text_size = 2131165331;
    public static final int design_tab_text_size_2line = 2131165332;
    /**
     * Only 2131165333 and 2131165334 are skipped before this pair. The disabled_alpha pair
     * (2131165335, 2131165336) runs straight into the three fastscroll fields at 2131165337 to
     * 2131165339, forming one unbroken run.
     */
    public static final int disabled_alpha_material_dark = 2131165335;
    public static final int disabled_alpha_material_light = 2131165336;
    public static final int fastscroll_default_thickness = 2131165337;
    public static final int fastscroll_margin = 2131165338;
    public static final int fastscroll_minimum_range = 2131165339;
    /**
     * Five values, 2131165340 to 2131165344, are skipped. The highlight and hint alpha fields then
     * fill 2131165345 to 2131165351 as one run of seven.
     */
    public static final int highlight_alpha_material_colored = 2131165345;
    public static final int highlight_alpha_material_dark = 2131165346;
    public static final int highlight_alpha_material_light = 2131165347;
    public static final int hint_alpha_material_dark = 2131165348;
    public static final int hint_alpha_material_light = 2131165349;
    public static final int hint_pressed_alpha_material_dark = 2131165350;
    public static final int hint_pressed_alpha_material_light = 2131165351;
    /**
     * After 2131165352 to 2131165354 are skipped, the item_touch_helper fields (2131165355 to
     * 2131165357) and notification fields (2131165358 to 2131165372) form one unbroken run of 18.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165355;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165356;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165357;
    public static final int notification_action_icon_size = 2131165358;
    public static final int notification_action_text_size = 2131165359;
    public static final int notification_big_circle_margin = 2131165360;
    public static final int notification_content_margin_start = 2131165361;
    public static final int notification_large_icon_height = 2131165362;
    public static final int notification_large_icon_width = 2131165363;
    public static final int notification_main_column_padding_top = 2131165364;
    public static final int notification_media_narrow_margin = 2131165365;
    public static final int notification_right_icon_size = 2131165366;
    public static final int notification_right_side_padding_top = 2131165367;
    public static final int notification_small_icon_background_padding = 2131165368;
    public static final int notification_small_icon_size_as_large = 2131165369;
    public static final int notification_subtext_size = 2131165370;
    public static final int notification_top_pad = 2131165371;
    public static final int notification_top_pad_large_text = 2131165372;
    /**
     * The last gap skips twelve values, 2131165373 to 2131165384. The eight tooltip fields then
     * end the table.
     */
    public static final int tooltip_corner_radius = 2131165385;
    public static final int tooltip_horizontal_padding = 2131165386;
    public static final int tooltip_margin = 2131165387;
    public static final int tooltip_precise_anchor_extra_offset = 2131165388;
    public static final int tooltip_precise_anchor_threshold = 2131165389;
    public static final int tooltip_vertical_padding = 2131165390;
    public static final int tooltip_y_offset_non_touch = 2131165391;
    /**
     * This name sorts after y_offset_non_touch because n precedes t, so it takes the largest value
     * in the table, 2131165392.
     */
    public static final int tooltip_y_offset_touch = 2131165392;
}
