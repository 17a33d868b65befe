package unnamed;

import android.view.View;

/**
 * Listener for a view being attached to or detached from its window.
 */
public interface ViewAttachListener {

  /** Called when the view is attached to its window. */
  public void onViewAttachedToWindow(View v);

  /** Called when the view is detached from its window. */
  public void onViewDetachedFromWindow(View v);
  
}
