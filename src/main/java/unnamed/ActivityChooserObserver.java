/*
 * Relays data-set events from an observed source to the ActivityChooserView's mAdapter, so
 * anything watching that adapter is told to refresh on a change or to drop its data on
 * invalidation.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v7.widget.ActivityChooserView;

public class ActivityChooserObserver
  extends DataSetObserver
{
  public final ActivityChooserView view;
  
  public ActivityChooserObserver(ActivityChooserView view)
  {
    this.view = view;
  }
  
  @Override
  public void onChanged()
  {
    super.onChanged();
    this.view.mAdapter.notifyDataSetChanged();
  }
  
  @Override
  public void onInvalidated()
  {
    super.onInvalidated();
    this.view.mAdapter.notifyDataSetInvalidated();
  }
}
