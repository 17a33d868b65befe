/*
 * Holds fixed integer view ids for the parts of a video player screen: back buttons, progress
 * bars, time labels, fullscreen control, cover image, top and bottom layouts, seek bars, loading
 * view, start button, surface container, title, play hints and pager. The values are plain
 * literals with no logic here; changing one changes which view any lookup using it finds.
 */
package unnamed;

public final class PlayerViewIds {

  public final static int back = 2131296404;
  public final static int back_tiny = 2131296409;
  public final static int bottom_progressbar = 2131296447;
  public final static int current = 2131296802;
  public final static int fullscreen = 2131297030;
  public final static int iv_cover_img = 2131297351;
  public final static int layout_bottom = 2131297433;
  public final static int layout_top = 2131297443;
  public final static int loading = 2131297535;
  public final static int progress = 2131297842;
  public final static int rl_fullscreen_seekbar = 2131297975;
  public final static int rl_seekbar = 2131297992;
  public final static int root_view = 2131298004;
  public final static int start = 2131298210;
  public final static int surface_container = 2131298277;
  public final static int title = 2131298381;
  public final static int total = 2131298460;
  public final static int tv_play_hint = 2131298613;
  public final static int tv_play_opt = 2131298614;
  public final static int vp_view = 2131298844;
}
