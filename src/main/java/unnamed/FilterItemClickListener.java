package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Share panel click handler of the celebration works page: the clicked item's tag is the share
 * channel, and the works are shared there with their first image.
 */
public class FilterItemClickListener implements ShareManager.OnShareItemClickListener {
    public final FilterHolder owner;

    public FilterItemClickListener(FilterHolder owner2) {
        owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A view without a tag gives the channel "null", which shares nothing.
        owner.activity.shareWithImage(String.valueOf(view.getTag()));
    }
}
