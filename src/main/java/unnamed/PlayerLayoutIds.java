/*
 * Holds fixed integer ids for the video player layouts and the seekbar as compile-time constants.
 */
package unnamed;

/**
 * <p>
 * 播放器布局id
 * </p>
 * 
 */
public final class PlayerLayoutIds {

    public static final int layout_play_hint = 2131427640;

    public static final int layout_standard = 2131427641;

    public static final int seekbar = 2131427733;

    public static final int video_play_layout_base = 2131427852;

}
