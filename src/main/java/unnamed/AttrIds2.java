/*
 * Holds integer attribute resource ids named after font, font-provider and coordinator-layout
 * attributes. Because each is a static final int, its value is copied into every class that reads
 * it when that class compiles, so editing a value here reaches those callers only after they are
 * rebuilt.
 */
package unnamed;

public final class AttrIds2
{

  public static final int font = 2130968891;
  public static final int fontProviderAuthority = 2130968893;
  public static final int fontProviderCerts = 2130968894;
  public static final int fontProviderFetchStrategy = 2130968895;
  public static final int fontProviderFetchTimeout = 2130968896;
  public static final int fontProviderPackage = 2130968897;
  public static final int fontProviderQuery = 2130968898;
  public static final int fontStyle = 2130968899;
  public static final int fontWeight = 2130968900;
  public static final int keylines = 2130968972;
  public static final int layout_anchor = 2130968977;
  public static final int layout_anchorGravity = 2130968978;
  public static final int layout_behavior = 2130968979;
  public static final int layout_dodgeInsetEdges = 2130969023;
  public static final int layout_insetEdge = 2130969032;
  public static final int layout_keyline = 2130969033;
  public static final int statusBarBackground = 2130969302;
  public static final int coordinatorLayoutStyle = 2130968758;

}
