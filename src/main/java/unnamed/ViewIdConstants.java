/*
 * Holds int constants, each named after a layout or widget element, with fixed numeric values.
 * Most are set where they are declared, and ten are blank finals assigned in the static block.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed. Every member is a static constant read by name.
 */
public final class ViewIdConstants {

    /**
     * Constants set where they are declared are compile-time constants, so their values are copied
     * into the classes that read them. Changing one here needs those classes recompiled before
     * they see the new value.
     */
    public static final int action0 = 2131296283;
    public static final int action_bar = 2131296289;
    public static final int action_bar_activity_content = 2131296290;
    public static final int action_bar_container = 2131296291;
    public static final int action_bar_root = 2131296292;
    public static final int action_bar_spinner = 2131296293;
    public static final int action_bar_subtitle = 2131296294;
    public static final int action_bar_title = 2131296295;
    public static final int action_container = 2131296296;
    public static final int action_context_bar = 2131296297;
    public static final int action_divider = 2131296298;
    public static final int action_image = 2131296299;
    public static final int action_menu_divider = 2131296300;
    public static final int action_menu_presenter = 2131296301;
    public static final int action_mode_bar = 2131296302;
    public static final int action_mode_bar_stub = 2131296303;
    public static final int action_mode_close_button = 2131296304;
    public static final int action_text = 2131296305;
    public static final int actions = 2131296307;
    public static final int activity_chooser_view_content = 2131296308;
    public static final int add = 2131296332;
    public static final int alertTitle = 2131296351;
    public static final int async = 2131296400;
    public static final int auto = 2131296401;
    public static final int blocking = 2131296440;
    public static final int bottom = 2131296443;
    public static final int buttonPanel = 2131296511;
    public static final int cancel_action = 2131296525;
    public static final int center = 2131296609;
    public static final int checkbox = 2131296622;
    public static final int chronometer = 2131296639;
    public static final int container = 2131296687;
    public static final int contentPanel = 2131296695;
    public static final int coordinator = 2131296700;
    public static final int custom = 2131296804;
    public static final int customPanel = 2131296805;
    public static final int decor_content_parent = 2131296820;
    public static final int default_activity_button = 2131296823;
    public static final int design_bottom_sheet = 2131296832;
    public static final int design_menu_item_action_area = 2131296833;
    /**
     * A blank final, so it is not a constant expression. It is read from this class at run time
     * and cannot be used as a switch case label.
     */
    public static final int design_menu_item_action_area_stub;
    public static final int design_menu_item_text;
    public static final int design_navigation_view = 2131296836;
    public static final int edit_query = 2131296932;
    public static final int end = 2131296948;
    public static final int end_padder = 2131296949;
    public static final int expand_activities_button = 2131296965;
    public static final int expanded_menu = 2131296966;
    public static final int fill = 2131296984;
    public static final int fixed = 2131297000;
    public static final int forever = 2131297013;
    public static final int ghost_view = 2131297039;
    public static final int home = 2131297114;
    public static final int icon;
    public static final int icon_group = 2131297220;
    public static final int image = 2131297240;
    public static final int info = 2131297290;
    public static final int italic = 2131297319;
    public static final int item_touch_helper_previous_elevation = 2131297336;
    public static final int largeLabel;
    public static final int left = 2131297446;
    public static final int line1 = 2131297463;
    public static final int line3 = 2131297464;
    public static final int listMode = 2131297472;
    public static final int list_item = 2131297480;
    public static final int masked = 2131297595;
    public static final int media_actions = 2131297606;
    public static final int message = 2131297607;
    public static final int mini = 2131297620;
    public static final int multiply = 2131297645;
    public static final int navigation_header_container = 2131297659;
    public static final int none = 2131297676;
    public static final int normal = 2131297678;
    public static final int notification_background = 2131297679;
    public static final int notification_main_column = 2131297682;
    public static final int notification_main_column_container = 2131297683;
    public static final int parallax = 2131297766;
    public static final int parentPanel = 2131297768;
    public static final int parent_matrix = 2131297769;
    public static final int pin = 2131297810;
    public static final int progress_circular = 2131297845;
    public static final int progress_horizontal = 2131297847;
    public static final int radio = 2131297881;
    public static final int right = 2131297954;
    public static final int right_icon = 2131297957;
    public static final int right_side = 2131297959;
    public static final int save_image_matrix = 2131298014;
    public static final int save_non_transition_alpha = 2131298015;
    public static final int save_scale_type = 2131298016;
    public static final int screen = 2131298018;
    public static final int scrollIndicatorDown = 2131298020;
    public static final int scrollIndicatorUp = 2131298021;
    public static final int scrollView = 2131298022;
    public static final int scrollable = 2131298025;
    public static final int search_badge = 2131298033;
    public static final int search_bar = 2131298034;
    public static final int search_button = 2131298035;
    public static final int search_close_btn = 2131298036;
    public static final int search_edit_frame = 2131298037;
    public static final int search_go_btn = 2131298038;
    public static final int search_mag_icon = 2131298041;
    public static final int search_plate = 2131298042;
    public static final int search_src_text = 2131298043;
    public static final int search_voice_btn = 2131298045;
    public static final int select_dialog_listview = 2131298063;
    public static final int shortcut = 2131298148;
    public static final int smallLabel;
    public static final int snackbar_action;
    public static final int snackbar_text;
    public static final int spacer = 2131298200;
    public static final int split_action_bar = 2131298202;
    public static final int src_atop = 2131298205;
    public static final int src_in = 2131298206;
    public static final int src_over = 2131298207;
    public static final int start = 2131298210;
    public static final int status_bar_latest_event_content = 2131298213;
    public static final int submenuarrow = 2131298256;
    public static final int submit_area = 2131298259;
    public static final int tabMode = 2131298287;
    public static final int tag_transition_group = 2131298306;
    public static final int text = 2131298316;
    public static final int text2 = 2131298318;
    public static final int textSpacerNoButtons = 2131298323;
    public static final int textSpacerNoTitle = 2131298324;
    public static final int text_input_password_toggle = 2131298347;
    public static final int textinput_counter;
    public static final int textinput_error;
    public static final int time = 2131298377;
    public static final int title = 2131298381;
    public static final int titleDividerNoCustom = 2131298384;
    public static final int title_template = 2131298394;
    public static final int top = 2131298406;
    public static final int topPanel = 2131298407;
    public static final int touch_outside = 2131298466;
    public static final int transition_current_scene = 2131298467;
    public static final int transition_layout_save = 2131298468;
    public static final int transition_position = 2131298469;
    public static final int transition_scene_layoutid_cache = 2131298470;
    public static final int transition_transform = 2131298471;
    public static final int uniform = 2131298775;
    public static final int up = 2131298778;
    public static final int view_offset_helper;
    public static final int visible = 2131298840;
    public static final int wrap_content = 2131298962;

    static {
        // Runs once when the class is initialized. Each blank final must be assigned exactly once
        // here, or the class fails to compile.
        design_menu_item_action_area_stub = 2131296834;
        design_menu_item_text = 2131296835;
        icon = 2131297210;
        largeLabel = 2131297430;
        smallLabel = 2131298183;
        snackbar_action = 2131298184;
        snackbar_text = 2131298185;
        textinput_counter = 2131298361;
        textinput_error = 2131298362;
        view_offset_helper = 2131298835;
    }
}
