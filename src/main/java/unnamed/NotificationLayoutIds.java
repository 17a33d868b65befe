/*
 * Holds fixed integer identifiers for notification layouts, one static final constant per layout
 * name.
 */
package unnamed;

/**
 * Every field is a compile-time constant, so the Java compiler copies each value into the classes
 * that read it. A changed value reaches those classes only when they are recompiled.
 */
public final class NotificationLayoutIds {
   public static final int notification_action = 2131427669;
   public static final int notification_action_tombstone = 2131427670;
   public static final int notification_media_action = 2131427673;
   public static final int notification_media_cancel_action = 2131427674;
   public static final int notification_template_big_media = 2131427675;
   public static final int notification_template_big_media_custom = 2131427676;
   public static final int notification_template_big_media_narrow = 2131427677;
   public static final int notification_template_big_media_narrow_custom = 2131427678;
   public static final int notification_template_custom_big = 2131427679;
   public static final int notification_template_icon_group = 2131427680;
   public static final int notification_template_lines_media = 2131427681;
   public static final int notification_template_media = 2131427682;
   public static final int notification_template_media_custom = 2131427683;
   public static final int notification_template_part_chronometer = 2131427684;
   public static final int notification_template_part_time = 2131427685;
}
