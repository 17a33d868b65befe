package unnamed;

import android.content.Context;

import com.torvara.android.model.hotel.SearchTag;

import java.util.List;

/**
 * Region tags of the celebration three-step order: a single-choice tag grid.
 */
public class SearchTagAdapter extends TagGridAdapter {

    public SearchTagAdapter(Context context, List<SearchTag> tags) {
        super(context, tags);
        setMultiChoice(false);
    }
}
