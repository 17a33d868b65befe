/*
 * Passes an item click from a share list to the product detail activity, handing it the clicked
 * view's tag. Clicks are ignored until the activity holds a product.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

public class ProductItemClickListener
  implements ShareManager.OnShareItemClickListener
{
  public final DiscoveryProductDetailActivity activity;

  public ProductItemClickListener(DiscoveryProductDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Nothing to share yet
    if (this.activity.product == null)
    {
      return;
    }
    // String.valueOf turns a null tag into the text "null" rather than throwing, so shareProduct
    // always gets a non-null string.
    String tag = String.valueOf(view.getTag());
    this.activity.shareProduct(tag);
  }
}
