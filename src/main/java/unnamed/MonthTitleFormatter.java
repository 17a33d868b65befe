/*
 * Formats a calendar day as its standalone month name and four-digit year, for use as a month
 * title.
 */
package unnamed;

import com.torvara.android.widget.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthTitleFormatter
  implements TitleFormatter
{
  /**
   * The locale is captured when the formatter is built, so a later change of the default locale is
   * not picked up.
   */
  public final DateFormat monthFormatter = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
  
  @Override
  public CharSequence format(CalendarDay day)
  {
    return monthFormatter.format(day.getDate());
  }
}
