/*
 * A Resources subclass sharing another Resources' assets, display metrics and configuration. It
 * routes getDrawable through the TintManager while its context can still be reached, and uses the
 * platform lookup once that context has been collected.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.ref.WeakReference;

public class CompatThemeResources
  extends Resources
{
  /**
   * Held weakly so that this Resources object does not keep the context alive.
   */
  public final WeakReference<Context> contextRef;
  
  public CompatThemeResources(Context context, Resources res)
  {
    super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
    this.contextRef = new WeakReference<>(context);
  }
  
  public static boolean shouldUseVectorFallback()
  {
    // True only when ActivityDelegate's flag is set and the device runs API 20 or lower.
    return ActivityDelegate.isFlagSet() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
  }
  
  @Override
  public Drawable getDrawable(int id)
    throws Resources.NotFoundException
  {
    Context context = contextRef.get();
    if (context != null) {
      return TintManager.get().loadDrawable(context, this, id);
    }
    return getSuperDrawable(id);
  }
  
  public final Drawable getSuperDrawable(int id)
  {
    return super.getDrawable(id);
  }
}
