/*
 * Answers scroll-up queries for a view: when next is set both queries go to it, otherwise
 * ScrollHitTester is asked at the anchor point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedViewFilter implements ViewFilter
{
  public PointF anchor;
  public ViewFilter next;
  /**
   * Starts true and is passed only to the recursive check in isVisibleFor.
   */
  public boolean strict = true;

  @Override
  public boolean isEnabledFor(View view)
  {
    if (this.next != null)
      return this.next.isEnabledFor(view);
    return ScrollHitTester.canScrollUpAtPoint(view, this.anchor);
  }

  @Override
  public boolean isVisibleFor(View view)
  {
    if (this.next != null)
      return this.next.isVisibleFor(view);
    return ScrollHitTester.canScrollUpAtPointRecursive(view, this.anchor, this.strict);
  }
}
