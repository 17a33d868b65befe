/*
 * Click handler that makes the adapter, reached through the owning delete listener's activity,
 * redraw its list from its current data.
 */
package unnamed;

import android.view.View;

public class ListRefreshClickListener
    implements android.view.View.OnClickListener
{
    public ListRefreshClickListener(StoryPhotoDeleteClickListener storyphotodeleteclicklistener)
    {
        owner = storyphotodeleteclicklistener;
    }

    @Override
    public void onClick(View view)
    {
        owner.activity.adapter.notifyDataSetChanged();
    }

    public final StoryPhotoDeleteClickListener owner;
}
