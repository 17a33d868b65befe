/*
 * Handles title bar clicks on the case detail screen: the first right button opens the share panel
 * and the second does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * WeddingCelebrationCaseDetailActivity related listener for the title.
 */
public class CelebrationCaseTitleListener implements DxlTitleView.TitleClickListener {

  public final WeddingCelebrationCaseDetailActivity activity;

  public CelebrationCaseTitleListener(WeddingCelebrationCaseDetailActivity weddingCelebrationCaseDetailActivity) {
    activity = weddingCelebrationCaseDetailActivity;
  }

  @Override
  public boolean onLeftButtonClick() {
    // Returns false, reporting the left button click as not consumed by this listener.
    return false;
  }

  @Override
  public void onRightButton1Click() {
    activity.showSharePanel();
  }

  @Override
  public void onRightButton2Click() {
  }
  
}
