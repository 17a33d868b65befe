/*
 * Holds two integer resource identifiers as constants, one assigned in a static block.
 */
package unnamed;

public final class ResourceIds3 {

  public static final int hint_selector = 2131099825;

  public static final int black;

  static {
    black = 2131099684;
  }

}
