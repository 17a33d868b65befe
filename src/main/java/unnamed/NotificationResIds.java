/*
 * Groups six static final int constants named for notification action and template layout parts.
 * As compile-time constants, their values are inlined into any code that reads them.
 */
package unnamed;

public final class NotificationResIds {

    public static final int notification_action = 2131427669;
    public static final int notification_action_tombstone = 2131427670;
    public static final int notification_template_custom_big = 2131427679;
    public static final int notification_template_icon_group = 2131427680;
    public static final int notification_template_part_chronometer = 2131427684;
    public static final int notification_template_part_time = 2131427685;
}
