// Stand-in for material-calendarview's CalendarMode as this tree names it: the two modes whose
// switch map unnamed.DateUnitSwitchMap holds (the app's trimmed MaterialCalendarView has none).
package unnamed;

public enum DateUnit {
    MONTHS,
    WEEKS
}
