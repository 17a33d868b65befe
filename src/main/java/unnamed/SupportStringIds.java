/*
 * Holds integer string resource identifiers as constants, one per named string. Most are set
 * inline, and four are assigned in the static initializer. Code reads them by name instead of
 * repeating the raw numbers.
 */
package unnamed;

public final class SupportStringIds {

    public static final int abc_action_bar_home_description = 2131623939;

    /**
     * Being a blank final set in the static block, this is not a compile-time constant. Callers
     * read it when the class initializes and do not get it inlined like the inline-initialized
     * fields.
     */
    public static final int abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = 2131623941;

    public static final int abc_action_mode_done = 2131623942;

    public static final int abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application;

    public static final int abc_capital_off = 2131623945;

    public static final int abc_capital_on = 2131623946;

    public static final int abc_font_family_body_1_material = 2131623947;

    public static final int abc_font_family_body_2_material = 2131623948;

    public static final int abc_font_family_button_material = 2131623949;

    public static final int abc_font_family_caption_material = 2131623950;

    public static final int abc_font_family_display_1_material = 2131623951;

    public static final int abc_font_family_display_2_material = 2131623952;

    public static final int abc_font_family_display_3_material = 2131623953;

    public static final int abc_font_family_display_4_material = 2131623954;

    public static final int abc_font_family_headline_material = 2131623955;

    public static final int abc_font_family_menu_material = 2131623956;

    public static final int abc_font_family_subhead_material = 2131623957;

    public static final int abc_font_family_title_material = 2131623958;

    public static final int abc_search_hint = 2131623959;

    public static final int abc_searchview_description_clear = 2131623960;

    public static final int abc_searchview_description_query = 2131623961;

    /**
     * Assigned in the static block, like the other fields declared here without a value.
     */
    public static final int abc_searchview_description_search;

    public static final int abc_searchview_description_submit = 2131623963;

    public static final int abc_searchview_description_voice = 2131623964;

    public static final int abc_shareactionprovider_share_with = 2131623965;

    public static final int abc_shareactionprovider_share_with_application = 2131623966;

    public static final int abc_toolbar_collapse_description = 2131623967;

    public static final int search_menu_title = 2131624362;

    public static final int status_bar_notification_info_overflow = 2131624428;

    static {
        // Each of the four blank finals must be assigned exactly once in this block; the compiler
        // rejects the class if any is missing or set twice.
        abc_action_bar_up_description = 2131623940;
        abc_activity_chooser_view_see_all = 2131623943;
        abc_activitychooserview_choose_application = 2131623944;
        abc_searchview_description_search = 2131623962;
    }
}
