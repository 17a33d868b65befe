/*
 * Holds a fixed table of named int identifiers as public static final fields, with no methods and
 * no state beyond the constants. Code elsewhere reads them by name, and nothing here looks values
 * up or checks them. The initialized fields, down to windowNoTitle, are declared in name order
 * with values strictly ascending and never repeated. state_collapsed and state_collapsible are
 * declared blank and filled in by the static initializer, which changes how the compiler treats
 * them.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one and instances can still be created, though they carry nothing because every
 * field is static.
 */
public final class AttrIds3 {
  /**
   * Each field with a constant initializer like this one is a compile-time constant, so javac
   * copies its value into every class that reads it. After a value here changes, callers compiled
   * earlier keep the old number until they are recompiled. Being constant also lets the field
   * serve as a case label in a switch.
   */
  public static final int actionBarDivider = 0x7f040011;
  public static final int actionBarItemBackground = 0x7f040012;
  public static final int actionBarPopupTheme = 0x7f040013;
  public static final int actionBarSize = 0x7f040014;
  public static final int actionBarSplitStyle = 0x7f040015;
  public static final int actionBarStyle = 0x7f040016;
  public static final int actionBarTabBarStyle = 0x7f040017;
  public static final int actionBarTabStyle = 0x7f040018;
  public static final int actionBarTabTextStyle = 0x7f040019;
  public static final int actionBarTheme = 0x7f04001a;
  public static final int actionBarWidgetTheme = 0x7f04001b;
  public static final int actionButtonStyle = 0x7f04001c;
  /**
   * Values are not contiguous: actionButtonStyle is 0x7f04001c and this one is 0x7f04001e,
   * skipping 0x7f04001d. No identifier should be computed by adding an offset to a neighbour;
   * refer to each one by its field name.
   */
  public static final int actionDropDownStyle = 0x7f04001e;
  public static final int actionLayout = 0x7f04001f;
  public static final int actionMenuTextAppearance = 0x7f040020;
  public static final int actionMenuTextColor = 0x7f040021;
  public static final int actionModeBackground = 0x7f040022;
  public static final int actionModeCloseButtonStyle = 0x7f040023;
  public static final int actionModeCloseDrawable = 0x7f040024;
  public static final int actionModeCopyDrawable = 0x7f040025;
  public static final int actionModeCutDrawable = 0x7f040026;
  public static final int actionModeFindDrawable = 0x7f040027;
  public static final int actionModePasteDrawable = 0x7f040028;
  public static final int actionModePopupWindowStyle = 0x7f040029;
  public static final int actionModeSelectAllDrawable = 0x7f04002a;
  public static final int actionModeShareDrawable = 0x7f04002b;
  public static final int actionModeSplitBackground = 0x7f04002c;
  public static final int actionModeStyle = 0x7f04002d;
  public static final int actionModeWebSearchDrawable = 0x7f04002e;
  public static final int actionOverflowButtonStyle = 0x7f04002f;
  public static final int actionOverflowMenuStyle = 0x7f040030;
  public static final int actionProviderClass = 0x7f040031;
  public static final int actionViewClass = 0x7f040032;
  public static final int activityChooserViewStyle = 0x7f040033;
  public static final int alertDialogButtonGroupStyle = 0x7f040035;
  public static final int alertDialogCenterButtons = 0x7f040036;
  public static final int alertDialogStyle = 0x7f040037;
  public static final int alertDialogTheme = 0x7f040038;
  public static final int allowStacking = 0x7f040039;
  public static final int alpha = 0x7f04003a;
  public static final int alphabeticModifiers = 0x7f04003b;
  public static final int arrowHeadLength = 0x7f04003d;
  public static final int arrowShaftLength = 0x7f04003e;
  public static final int autoCompleteTextViewStyle = 0x7f04003f;
  public static final int autoSizeMaxTextSize = 0x7f040040;
  public static final int autoSizeMinTextSize = 0x7f040041;
  public static final int autoSizePresetSizes = 0x7f040042;
  public static final int autoSizeStepGranularity = 0x7f040043;
  public static final int autoSizeTextType = 0x7f040044;
  /**
   * Another gap: autoSizeTextType ends at 0x7f040044 and background starts at 0x7f040055. The
   * numeric distance between two fields says nothing about how many fields are declared between
   * them.
   */
  public static final int background = 0x7f040055;
  public static final int backgroundSplit = 0x7f040056;
  public static final int backgroundStacked = 0x7f040057;
  public static final int backgroundTint = 0x7f040058;
  public static final int backgroundTintMode = 0x7f040059;
  public static final int barLength = 0x7f04005c;
  public static final int behavior_autoHide = 0x7f040062;
  public static final int behavior_hideable = 0x7f040063;
  public static final int behavior_overlapTop = 0x7f040064;
  public static final int behavior_peekHeight = 0x7f040065;
  public static final int behavior_skipCollapsed = 0x7f040066;
  public static final int borderWidth = 0x7f040067;
  public static final int borderlessButtonStyle = 0x7f04006b;
  public static final int bottomSheetDialogTheme = 0x7f04006c;
  public static final int bottomSheetStyle = 0x7f04006d;
  public static final int buttonBarButtonStyle = 0x7f04006e;
  public static final int buttonBarNegativeButtonStyle = 0x7f04006f;
  public static final int buttonBarNeutralButtonStyle = 0x7f040070;
  public static final int buttonBarPositiveButtonStyle = 0x7f040071;
  public static final int buttonBarStyle = 0x7f040072;
  public static final int buttonGravity = 0x7f040073;
  public static final int buttonIconDimen = 0x7f040074;
  public static final int buttonPanelSideLayout = 0x7f040075;
  public static final int buttonStyle = 0x7f040077;
  public static final int buttonStyleSmall = 0x7f040078;
  public static final int buttonTint = 0x7f040079;
  public static final int buttonTintMode = 0x7f04007a;
  public static final int checkboxStyle = 0x7f040085;
  public static final int checkedTextViewStyle = 0x7f040086;
  public static final int closeIcon = 0x7f04008d;
  public static final int closeItemLayout = 0x7f04008e;
  public static final int collapseContentDescription = 0x7f04008f;
  public static final int collapseIcon = 0x7f040090;
  public static final int collapsedTitleGravity = 0x7f040091;
  public static final int collapsedTitleTextAppearance = 0x7f040092;
  public static final int color = 0x7f040093;
  public static final int colorAccent = 0x7f040094;
  public static final int colorBackgroundFloating = 0x7f040095;
  public static final int colorButtonNormal = 0x7f040096;
  public static final int colorControlActivated = 0x7f040097;
  public static final int colorControlHighlight = 0x7f040098;
  public static final int colorControlNormal = 0x7f040099;
  public static final int colorError = 0x7f04009a;
  public static final int colorPrimary = 0x7f04009b;
  public static final int colorPrimaryDark = 0x7f04009c;
  public static final int colorSwitchThumbNormal = 0x7f04009e;
  public static final int commitIcon = 0x7f0400a2;
  public static final int contentDescription = 0x7f0400a6;
  public static final int contentInsetEnd = 0x7f0400a7;
  public static final int contentInsetEndWithActions = 0x7f0400a8;
  public static final int contentInsetLeft = 0x7f0400a9;
  public static final int contentInsetRight = 0x7f0400aa;
  public static final int contentInsetStart = 0x7f0400ab;
  public static final int contentInsetStartWithNavigation = 0x7f0400ac;
  public static final int contentScrim = 0x7f0400b2;
  public static final int controlBackground = 0x7f0400b5;
  public static final int coordinatorLayoutStyle = 0x7f0400b6;
  public static final int counterEnabled = 0x7f0400b7;
  public static final int counterMaxLength = 0x7f0400b8;
  public static final int counterOverflowTextAppearance = 0x7f0400b9;
  public static final int counterTextAppearance = 0x7f0400ba;
  /**
   * The value jumps here from 0x7f0400ba for counterTextAppearance to 0x7f0400e8, yet ordering by
   * value and ordering by declaration still agree.
   */
  public static final int customNavigationLayout = 0x7f0400e8;
  public static final int defaultQueryHint = 0x7f0400eb;
  public static final int dialogPreferredPadding = 0x7f0400ed;
  public static final int dialogTheme = 0x7f0400ee;
  public static final int displayOptions = 0x7f0400f0;
  public static final int divider = 0x7f0400f1;
  public static final int dividerHorizontal = 0x7f0400f4;
  public static final int dividerPadding = 0x7f0400f5;
  public static final int dividerVertical = 0x7f0400f6;
  public static final int drawableSize = 0x7f0400f8;
  public static final int drawerArrowStyle = 0x7f0400f9;
  public static final int dropDownListViewStyle = 0x7f0400fb;
  public static final int dropdownListPreferredItemHeight = 0x7f0400fc;
  public static final int editTextBackground = 0x7f040100;
  public static final int editTextColor = 0x7f040101;
  public static final int editTextStyle = 0x7f040102;
  public static final int elevation = 0x7f04011a;
  public static final int errorEnabled = 0x7f04011c;
  public static final int errorTextAppearance = 0x7f04011d;
  public static final int expandActivityOverflowButtonDrawable = 0x7f04011e;
  public static final int expanded = 0x7f04011f;
  public static final int expandedTitleGravity = 0x7f040120;
  public static final int expandedTitleMargin = 0x7f040121;
  public static final int expandedTitleMarginBottom = 0x7f040122;
  public static final int expandedTitleMarginEnd = 0x7f040123;
  public static final int expandedTitleMarginStart = 0x7f040124;
  public static final int expandedTitleMarginTop = 0x7f040125;
  public static final int expandedTitleTextAppearance = 0x7f040126;
  public static final int fabCustomSize = 0x7f040127;
  public static final int fabSize = 0x7f040128;
  public static final int fastScrollEnabled = 0x7f040130;
  public static final int fastScrollHorizontalThumbDrawable = 0x7f040131;
  public static final int fastScrollHorizontalTrackDrawable = 0x7f040132;
  public static final int fastScrollVerticalThumbDrawable = 0x7f040133;
  public static final int fastScrollVerticalTrackDrawable = 0x7f040134;
  public static final int font = 0x7f04013b;
  public static final int fontFamily = 0x7f04013c;
  public static final int fontProviderAuthority = 0x7f04013d;
  public static final int fontProviderCerts = 0x7f04013e;
  public static final int fontProviderFetchStrategy = 0x7f04013f;
  public static final int fontProviderFetchTimeout = 0x7f040140;
  public static final int fontProviderPackage = 0x7f040141;
  public static final int fontProviderQuery = 0x7f040142;
  public static final int fontStyle = 0x7f040143;
  public static final int fontWeight = 0x7f040144;
  public static final int foregroundInsidePadding = 0x7f04014c;
  public static final int gapBetweenBars = 0x7f04014e;
  public static final int goIcon = 0x7f040150;
  public static final int headerLayout = 0x7f04015e;
  public static final int height = 0x7f040160;
  public static final int hideOnContentScroll = 0x7f040161;
  public static final int hintAnimationEnabled = 0x7f040162;
  public static final int hintEnabled = 0x7f040163;
  public static final int hintTextAppearance = 0x7f040164;
  public static final int homeAsUpIndicator = 0x7f040165;
  public static final int homeLayout = 0x7f040166;
  public static final int icon = 0x7f040167;
  public static final int iconTint = 0x7f040168;
  public static final int iconTintMode = 0x7f040169;
  public static final int iconifiedByDefault = 0x7f04016a;
  public static final int imageButtonStyle = 0x7f04016e;
  public static final int indeterminateProgressStyle = 0x7f040179;
  public static final int initialActivityCount = 0x7f04017d;
  public static final int insetForeground = 0x7f04017e;
  public static final int isLightTheme = 0x7f040183;
  public static final int itemBackground = 0x7f040185;
  public static final int itemIconTint = 0x7f040186;
  public static final int itemPadding = 0x7f040187;
  public static final int itemTextAppearance = 0x7f040188;
  public static final int itemTextColor = 0x7f040189;
  public static final int keylines = 0x7f04018c;
  public static final int layout = 0x7f04018e;
  public static final int layoutManager = 0x7f040190;
  public static final int layout_anchor = 0x7f040191;
  public static final int layout_anchorGravity = 0x7f040192;
  public static final int layout_behavior = 0x7f040193;
  public static final int layout_collapseMode = 0x7f040194;
  public static final int layout_collapseParallaxMultiplier = 0x7f040195;
  /**
   * The value jumps from 0x7f040195 to 0x7f0401bf, so the layout_ fields do not form one
   * consecutive block of values.
   */
  public static final int layout_dodgeInsetEdges = 0x7f0401bf;
  public static final int layout_insetEdge = 0x7f0401c8;
  public static final int layout_keyline = 0x7f0401c9;
  public static final int layout_scrollFlags = 0x7f0401cb;
  public static final int layout_scrollInterpolator = 0x7f0401cc;
  public static final int listChoiceBackgroundIndicator = 0x7f0401d3;
  public static final int listDividerAlertDialog = 0x7f0401d4;
  public static final int listItemLayout = 0x7f0401d5;
  public static final int listLayout = 0x7f0401d6;
  public static final int listMenuViewStyle = 0x7f0401d7;
  public static final int listPopupWindowStyle = 0x7f0401d8;
  public static final int listPreferredItemHeight = 0x7f0401d9;
  public static final int listPreferredItemHeightLarge = 0x7f0401da;
  public static final int listPreferredItemHeightSmall = 0x7f0401db;
  public static final int listPreferredItemPaddingLeft = 0x7f0401dc;
  public static final int listPreferredItemPaddingRight = 0x7f0401dd;
  public static final int logo = 0x7f0401e2;
  public static final int logoDescription = 0x7f0401e3;
  public static final int maxActionInlineWidth = 0x7f0401e5;
  public static final int maxButtonHeight = 0x7f0401e6;
  public static final int measureWithLargestChild = 0x7f0401f9;
  public static final int menu = 0x7f0401fa;
  public static final int multiChoiceItemLayout = 0x7f0401fd;
  public static final int navigationContentDescription = 0x7f0401fe;
  public static final int navigationIcon = 0x7f0401ff;
  public static final int navigationMode = 0x7f040200;
  public static final int numericModifiers = 0x7f040207;
  public static final int overlapAnchor = 0x7f04020f;
  public static final int paddingBottomNoButtons = 0x7f040212;
  public static final int paddingEnd = 0x7f040213;
  public static final int paddingStart = 0x7f040216;
  public static final int paddingTopNoTitle = 0x7f040218;
  public static final int panelBackground = 0x7f04021a;
  public static final int panelMenuListTheme = 0x7f04021b;
  public static final int panelMenuListWidth = 0x7f04021c;
  public static final int passwordToggleContentDescription = 0x7f04021d;
  public static final int passwordToggleDrawable = 0x7f04021e;
  public static final int passwordToggleEnabled = 0x7f04021f;
  public static final int passwordToggleTint = 0x7f040220;
  public static final int passwordToggleTintMode = 0x7f040221;
  public static final int popupMenuStyle = 0x7f04022d;
  public static final int popupTheme = 0x7f04022e;
  public static final int popupWindowStyle = 0x7f04022f;
  public static final int preserveIconSpacing = 0x7f040230;
  public static final int pressedTranslationZ = 0x7f040231;
  public static final int progressBarPadding = 0x7f040232;
  public static final int progressBarStyle = 0x7f040233;
  public static final int queryBackground = 0x7f040235;
  public static final int queryHint = 0x7f040236;
  public static final int radioButtonStyle = 0x7f040237;
  public static final int ratingBarStyle = 0x7f040239;
  public static final int ratingBarStyleIndicator = 0x7f04023a;
  public static final int ratingBarStyleSmall = 0x7f04023b;
  public static final int reverseLayout = 0x7f040241;
  public static final int rippleColor = 0x7f040245;
  public static final int scrimAnimationDuration = 0x7f040257;
  public static final int scrimVisibleHeightTrigger = 0x7f040258;
  public static final int searchHintIcon = 0x7f040267;
  public static final int searchIcon = 0x7f040268;
  public static final int searchViewStyle = 0x7f040269;
  public static final int seekBarStyle = 0x7f04026a;
  public static final int selectableItemBackground = 0x7f04026b;
  public static final int selectableItemBackgroundBorderless = 0x7f04026c;
  public static final int showAsAction = 0x7f040272;
  public static final int showDividers = 0x7f040273;
  public static final int showText = 0x7f040274;
  public static final int showTitle = 0x7f040275;
  public static final int singleChoiceItemLayout = 0x7f040281;
  public static final int spanCount = 0x7f040287;
  public static final int spinBars = 0x7f040288;
  public static final int spinnerDropDownItemStyle = 0x7f04028a;
  public static final int spinnerStyle = 0x7f04028b;
  public static final int splitTrack = 0x7f04028c;
  public static final int srcCompat = 0x7f04028e;
  public static final int stackFromEnd = 0x7f0402c9;
  /**
   * This field is 0x7f0402ca. The two blank finals set in the static block take 0x7f0402cc and
   * 0x7f0402cd, so by value they belong between this field and statusBarBackground, even though
   * they are declared last.
   */
  public static final int state_above_anchor = 0x7f0402ca;
  public static final int statusBarBackground = 0x7f0402d6;
  public static final int statusBarScrim = 0x7f0402d7;
  public static final int subMenuArrow = 0x7f0402da;
  public static final int submitBackground = 0x7f0402db;
  public static final int subtitle = 0x7f0402dc;
  public static final int subtitleTextAppearance = 0x7f0402dd;
  public static final int subtitleTextColor = 0x7f0402de;
  public static final int subtitleTextStyle = 0x7f0402df;
  public static final int suggestionRowLayout = 0x7f0402e0;
  public static final int switchMinWidth = 0x7f0402e1;
  public static final int switchPadding = 0x7f0402e2;
  public static final int switchStyle = 0x7f0402e3;
  public static final int switchTextAppearance = 0x7f0402e4;
  public static final int tabBackground = 0x7f0402e5;
  public static final int tabContentStart = 0x7f0402e6;
  public static final int tabGravity = 0x7f0402e7;
  public static final int tabIndicatorColor = 0x7f0402e8;
  public static final int tabIndicatorHeight = 0x7f0402e9;
  public static final int tabMaxWidth = 0x7f0402ea;
  public static final int tabMinWidth = 0x7f0402eb;
  public static final int tabMode = 0x7f0402ec;
  public static final int tabPadding = 0x7f0402ed;
  public static final int tabPaddingBottom = 0x7f0402ee;
  public static final int tabPaddingEnd = 0x7f0402ef;
  public static final int tabPaddingStart = 0x7f0402f0;
  public static final int tabPaddingTop = 0x7f0402f1;
  public static final int tabSelectedTextColor = 0x7f0402f2;
  public static final int tabTextAppearance = 0x7f0402f3;
  public static final int tabTextColor = 0x7f0402f4;
  public static final int textAllCaps = 0x7f040309;
  public static final int textAppearanceLargePopupMenu = 0x7f04030a;
  public static final int textAppearanceListItem = 0x7f04030b;
  public static final int textAppearanceListItemSecondary = 0x7f04030c;
  public static final int textAppearanceListItemSmall = 0x7f04030d;
  public static final int textAppearancePopupMenuHeader = 0x7f04030e;
  public static final int textAppearanceSearchResultSubtitle = 0x7f04030f;
  public static final int textAppearanceSearchResultTitle = 0x7f040310;
  public static final int textAppearanceSmallPopupMenu = 0x7f040311;
  public static final int textColorAlertDialogListItem = 0x7f040313;
  public static final int textColorError = 0x7f040314;
  public static final int textColorSearchUrl = 0x7f040315;
  public static final int theme = 0x7f04031c;
  public static final int thickness = 0x7f04031d;
  public static final int thumbTextPadding = 0x7f04031e;
  public static final int thumbTint = 0x7f04031f;
  public static final int thumbTintMode = 0x7f040320;
  public static final int tickMark = 0x7f040321;
  public static final int tickMarkTint = 0x7f040322;
  public static final int tickMarkTintMode = 0x7f040323;
  public static final int tint = 0x7f040324;
  public static final int tintMode = 0x7f040325;
  public static final int title = 0x7f040326;
  public static final int titleEnabled = 0x7f040327;
  public static final int titleMargin = 0x7f040328;
  public static final int titleMarginBottom = 0x7f040329;
  public static final int titleMarginEnd = 0x7f04032a;
  public static final int titleMarginStart = 0x7f04032b;
  public static final int titleMarginTop = 0x7f04032c;
  public static final int titleMargins = 0x7f04032d;
  public static final int titleTextAppearance = 0x7f04032f;
  public static final int titleTextColor = 0x7f040330;
  public static final int titleTextStyle = 0x7f040332;
  public static final int toolbarId = 0x7f040346;
  public static final int toolbarNavigationButtonStyle = 0x7f040347;
  public static final int toolbarStyle = 0x7f040348;
  public static final int tooltipForegroundColor = 0x7f040349;
  public static final int tooltipFrameBackground = 0x7f04034a;
  public static final int tooltipText = 0x7f04034b;
  public static final int track = 0x7f04034d;
  public static final int trackTint = 0x7f04034e;
  public static final int trackTintMode = 0x7f04034f;
  public static final int useCompatPadding = 0x7f040364;
  public static final int viewInflaterClass = 0x7f04036c;
  public static final int voiceIcon = 0x7f04036e;
  public static final int windowActionBar = 0x7f040388;
  public static final int windowActionBarOverlay = 0x7f040389;
  public static final int windowActionModeOverlay = 0x7f04038a;
  public static final int windowFixedHeightMajor = 0x7f04038b;
  public static final int windowFixedHeightMinor = 0x7f04038c;
  public static final int windowFixedWidthMajor = 0x7f04038d;
  public static final int windowFixedWidthMinor = 0x7f04038e;
  public static final int windowMinWidthMajor = 0x7f04038f;
  public static final int windowMinWidthMinor = 0x7f040390;
  /**
   * This is the last initialized constant and the highest value in the class, 0x7f040391. Nothing
   * enforces the ascending order, so it holds for a new field only if both its name and its value
   * fit its position.
   */
  public static final int windowNoTitle = 0x7f040391;

  /**
   * Declared without an initializer, this is a blank final and not a constant variable. Readers
   * fetch it from this class at run time instead of having it copied in, and it cannot be used as
   * a switch case label. Java requires the static block to assign it exactly once.
   */
  public static final int state_collapsed;

  /**
   * Same treatment as state_collapsed: both get their values only in the static initializer that
   * follows.
   */
  public static final int state_collapsible;

  static {
    // Runs once when the class is initialized, before any code can read these two fields. The
    // values sit one apart, 0x7f0402cc then 0x7f0402cd, matching the name order of the pair.
    state_collapsed = 0x7f0402cc;
    state_collapsible = 0x7f0402cd;
  }
}
