// Stand-in for material-calendarview's TitleFormatter: the month title of a calendar day
// (unnamed.MonthTitleFormatter).
package unnamed;

import com.torvara.android.widget.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
