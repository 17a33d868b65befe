/*
 * Abstract base whose factory returns HorizontalOrientationHelper for 0 and
 * VerticalOrientationHelper for 1, and rejects any other value with IllegalArgumentException. It
 * keeps the manager in a and a reusable Rect in c for subclasses. Calling i() records the current
 * g(), which h() later compares against.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class OrientationHelper
{
  /**
   * Integer.MIN_VALUE marks that i() has not run yet.
   */
  public int b = Integer.MIN_VALUE;
  public final Rect c = new Rect();
  public final RecyclerView.i a;

  public OrientationHelper(RecyclerView.i manager, VerticalOrientationHelper helper)
  {
    this(manager);
  }

  public OrientationHelper(RecyclerView.i manager)
  {
    this.a = manager;
  }

  public static OrientationHelper createOrientationHelper(RecyclerView.i manager, int orientation)
  {
    switch (orientation)
    {
    case 0:
      return a(manager);
    case 1:
      return b(manager);
    default:
      throw new IllegalArgumentException("invalid orientation");
    }
  }

  public static OrientationHelper a(RecyclerView.i manager)
  {
    return new HorizontalOrientationHelper(manager);
  }

  public static OrientationHelper b(RecyclerView.i manager)
  {
    return new VerticalOrientationHelper(manager);
  }

  // change of g() since the last call to i()
  public int h()
  {
    if (Integer.MIN_VALUE == this.b) {
      // Before the first i(), h() reports no change instead of subtracting the marker value.
      return 0;
    }
    // Example: if g() was 800 when i() ran and is 750 now, h() returns -50.
    return g() - this.b;
  }

  public void i()
  {
    this.b = g();
  }

  public abstract int a();

  public abstract int a(View view);

  public abstract void a(int amount);

  public abstract int b();

  public abstract int b(View view);

  public abstract int c();

  public abstract int c(View view);

  public abstract int d();

  public abstract int d(View view);

  public abstract int e();

  public abstract int e(View view);

  public abstract int f();

  public abstract int f(View view);

  public abstract int g();
}
