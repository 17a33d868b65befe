/*
 * Base RecyclerView item decoration that brings a dragged item view back to zero translation,
 * animating the return when it can. It holds the item's view holder, a duration with a default of
 * 200 ms, an interpolator and a minimum slide distance. Below that distance, or when animation is
 * off, the view snaps back at once. The static resetTranslation ends any running item animation
 * before setting a translation directly.
 */
package unnamed;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class SlideDismissAnimator extends RecyclerView.ItemDecoration
{

  public Interpolator interpolator;
  public  int duration;
  public final RecyclerView recyclerView;
  public RecyclerView.ViewHolder viewHolder;
  public final int minSlideDistance;
  
  
  public SlideDismissAnimator(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
  {
    this.duration = 200;
    this.recyclerView = recyclerView;
    this.viewHolder = viewHolder;
    float density = recyclerView.getResources().getDisplayMetrics().density;
    // Two density-independent pixels, rounded to whole pixels. For example, density 3.0 gives
    // (int)(0.5 + 6.0) = 6 px.
    this.minSlideDistance = ((int)(0.5F + 2.0F * density));
  }

  public static void resetTranslation(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y)
  {
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    // The item animator's animation is ended first, so it cannot overwrite the translation set
    // below.
    if (itemAnimator != null)
      itemAnimator.endAnimation(viewHolder);
    ViewCompat.setTranslationX(viewHolder.itemView, x);
    ViewCompat.setTranslationY(viewHolder.itemView, y);
  }

  public static boolean supportsAnimation()
  {
    // Animated returns are used only from API level 11 upward. On older devices
    // animateTranslationReset snaps the view.
    return Build.VERSION.SDK_INT >= 11;
  }

  public void setDuration(int duration)
  {
    this.duration = duration;
  }

  public void setInterpolator(Interpolator interpolator)
  {
    this.interpolator = interpolator;
  }

  public void animateTranslationReset(View view, boolean animate)
  {
    int translationX = (int)ViewCompat.getTranslationX(view);
    int translationY = (int)ViewCompat.getTranslationY(view);
    int halfWidth = view.getWidth() / 2;
    int halfHeight = view.getHeight() / 2;
    // Each ratio is the offset divided by half the view size, capped at 1 below. A view with no
    // size yet gets 0.
    float ratioX = halfWidth > 0 ? Math.abs((float) translationX / halfWidth) : 0.0F;
    float ratioY = halfHeight > 0 ? Math.abs((float) translationY / halfHeight) : 0.0F;
    float remainX = 1.0F - Math.min(ratioX, 1.0F);
    float remainY = 1.0F - Math.min(ratioY, 1.0F);
    // the further the view was dragged, the longer it takes to return
    int durationX = (int)(0.5F + this.duration * (1.0F - remainX * remainX));
    int durationY = (int)(0.5F + this.duration * (1.0F - remainY * remainY));
    int animDuration = Math.max(durationX, durationY);
    int distance = Math.max(Math.abs(translationX), Math.abs(translationY));
    // The view snaps instead of animating when animate is false, the computed time is 20 ms or
    // less, or the larger offset is no more than minSlideDistance.
    if (supportsAnimation() && (animate) && (animDuration > 20) && (distance > this.minSlideDistance))
    {
      ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
      // Cancelling first stops any animation already running on this view, so the new one starts
      // from the current offset.
      animator.cancel();
      animator.setDuration(animDuration);
      animator.setInterpolator(this.interpolator);
      animator.translationX(0.0F);
      animator.translationY(0.0F);
      animator.setListener(new TranslationResetListener(this,animator));
      animator.start();
    } else {
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
    }
  }
  
}
