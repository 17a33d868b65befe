package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedViewFilter implements ViewFilter
{
  public PointF anchor;
  public ViewFilter next;
  public boolean strict = true;

  @Override
  public boolean isEnabledFor(View paramView)
  {
    // When next is set it answers alone, and anchor and strict are ignored.
    if (this.next != null)
      return this.next.isEnabledFor(paramView);
    return ScrollHitTester.canScrollUpAtPoint(paramView, this.anchor);
  }

  @Override
  public boolean isVisibleFor(View paramView)
  {
    if (this.next != null)
      return this.next.isVisibleFor(paramView);
    return ScrollHitTester.canScrollUpAtPointRecursive(paramView, this.anchor, this.strict);
  }
}
