/*
 * Selects a search tag in the adapter's list when its item is clicked, then redraws the list so
 * the new selection shows.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;

public class SearchTagClickListener3 implements View.OnClickListener
{
  public final SearchTagAdapter adapter;
  public final SearchTag tag;
  
  public SearchTagClickListener3(SearchTagAdapter adapter, SearchTag tag)
  {
    this.adapter = adapter;
    this.tag = tag;
  }
  
  @Override
  public void onClick(View v)
  {
    // Clearing first makes the selection single-choice: after a click the list holds only this
    // tag.
    this.adapter.getSelectedTags().clear();
    if (this.adapter.getSelectedTags().contains(this.tag))
    {
      this.adapter.getSelectedTags().remove(this.tag);
      this.adapter.notifyDataSetChanged();
      return;
    }
    this.adapter.getSelectedTags().add(this.tag);
    this.adapter.notifyDataSetChanged();
  }
}
