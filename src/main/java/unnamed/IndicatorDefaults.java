/*
 * Declares five int defaults for indicator settings, each assigned once in the static initializer
 * when the class is first initialized.
 */
package unnamed;

public final class IndicatorDefaults
{
  public static final int default_circle_indicator_orientation;
  public static final int default_title_indicator_footer_indicator_style;
  public static final int default_title_indicator_line_position;
  public static final int default_underline_indicator_fade_delay;
  public static final int default_underline_indicator_fade_length;

  /**
   * Assigning in this block rather than at the declarations keeps the fields from being
   * compile-time constants, so other classes read them at run time.
   */
  static
  {
    default_circle_indicator_orientation = 2131361801;
    default_title_indicator_footer_indicator_style = 2131361802;
    default_title_indicator_line_position = 2131361803;
    default_underline_indicator_fade_delay = 2131361804;
    default_underline_indicator_fade_length = 2131361805;
  }
}
