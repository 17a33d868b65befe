/*
 * Gathers the resource ids of the notification template's sub-views into static int constants so
 * they can be named through one class. Most are assigned where they are declared. Five are blank
 * finals set in the static initializer instead, which gives them their values when the class is
 * initialised.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

/**
 * Identifiers of sub-view resources in a Notification template.
 */
public final class NotificationViewIds {

  public static final int actions = R.id.actions;

  public static final int chronometer = R.id.chronometer;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int info = R.id.info;

  public static final int time = R.id.time;

  public static final int title = R.id.title;

  public static final int text = R.id.text;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int text2 = R.id.text2;

  public static final int right_side = R.id.right_side;

  public static final int normal = R.id.normal;

  public static final int italic = R.id.italic;

  public static final int right_icon = R.id.right_icon;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_text = R.id.action_text;

  /**
   * Blank final: Java requires it to be assigned exactly once, and the static block below does so.
   */
  public static final int media_actions;

  public static final int end_padder;

  public static final int status_bar_latest_event_content;

  public static final int async = R.id.async;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int cancel_action;

  public static final int notification_background = R.id.notification_background;

  public static final int action_container = R.id.action_container;

  public static final int action0;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int blocking = R.id.blocking;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int forever = R.id.forever;

  static {
    // Because these fields are assigned here rather than at their declaration, they are not
    // compile-time constants and cannot serve as switch case labels.
    action0 = R.id.action0;
    cancel_action = R.id.cancel_action;
    end_padder = R.id.end_padder;
    media_actions = R.id.media_actions;
    status_bar_latest_event_content = R.id.status_bar_latest_event_content;
  }

}
