/*
 * Drives an auto-scrolling view: each run switches to the next item and then reposts itself.
 */
package unnamed;

import com.torvara.android.widget.AutoScrollUpTextView.BaseAdAutoScrollView;

public class AutoScrollRunnable
  implements Runnable
{
  public final BaseAdAutoScrollView view;
  
  public AutoScrollRunnable(BaseAdAutoScrollView view)
  {
    this.view = view;
  }
  
  @Override
  public void run()
  {
    this.view.switchItem();
    // Reposting after each switch keeps the loop going every mTimer milliseconds until the
    // runnable is removed from the handler.
    this.view.handler.postDelayed(this, this.view.mTimer);
  }
}
