/*
 * Receives tag clicks on the wedding car detail screen and ignores them; this class keeps the
 * activity but never reads it.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.widget.flowtag.FlowTagLayout;

/**
 * WeddingCarDetailActivity related callback for tag clicks; ignores them.
 */
public class WeddingCarTagSelectListener implements FlowTagItemClickListener {

  public final WeddingCarDetailActivity activity;

  public WeddingCarTagSelectListener(WeddingCarDetailActivity weddingCarDetailActivity) {
    activity = weddingCarDetailActivity;
  }

  /**
   * Empty body: a tag click causes no selection change or navigation from this listener.
   */
  @Override
  public void onItemClick(FlowTagLayout parent, View view, int position) {
  }
  
}
