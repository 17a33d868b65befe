/*
 * Two integer resource ids; the one assigned in the static block is not a compile-time constant,
 * so callers do not inline it.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int cancel_button_image_alpha;
    public static final int status_bar_notification_info_maxnum = 2131361810;

    static {
        cancel_button_image_alpha = 2131361799;
    }
}
