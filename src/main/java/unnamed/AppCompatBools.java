/*
 * Holds the resource ids of four boolean resources. The two assigned in the static block are not
 * compile-time constants, so Java does not inline them into callers.
 */
package unnamed;

public final class AppCompatBools {
	public static final int abc_action_bar_embed_tabs;
	public static final int abc_allow_stacked_button_bar = 2131034113;
	public static final int abc_config_actionMenuItemAllCaps = 2131034114;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent;

	static {
		abc_action_bar_embed_tabs = 2131034112;
		abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034115;
	}
}
