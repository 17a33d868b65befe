package unnamed;

import android.animation.LayoutTransition;

/**
 * A LayoutTransition that always reports that the layout is changing.
 */

public class ChangingLayoutTransition extends LayoutTransition {

  /**
   * The host is kept but never read here.
   */
  public final TransitionHost host;

  public ChangingLayoutTransition(TransitionHost host) {
    super();
    this.host = host;
  }

  @Override
  public boolean isChangingLayout() {
    // This always reports that the layout is changing.
    return true;
  }
}
