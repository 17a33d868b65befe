/*
 * Reacts to an ad load by showing or hiding the fragment's rolling header view, depending on
 * whether the ad list stored under key "11" is empty.
 */
package unnamed;

import com.torvara.android.model.more.AdModel;

import java.util.ArrayList;

public class AdLoadCallback implements AdClickHandler.LoadCallback {
    @Override
    public boolean onFailure(ResultCode resultcode) {
        // A failed load leaves the header as it is.
        return false;
    }

    @Override
    public boolean onSuccess(Object obj) {
        ArrayList<AdModel> list = (ArrayList) StoryListFragment.getBizModel(owner)
                .getAdMap().get("11");
        // A null list, meaning the map has no entry for the key, leaves the header untouched,
        // while an empty list removes it.
        if (list != null)
            if (list.isEmpty()) {
                StoryListFragment.getListView(owner)
                        .removeHeaderView(
                                StoryListFragment
                                        .getHeaderRollView(owner));
            } else if (StoryListFragment.getListView(owner)
                    .getHeaderViewsCount() < 1) {
                StoryListFragment.getListView(owner)
                        .addHeaderView(
                                StoryListFragment
                                        .getHeaderRollView(owner));
                return false;
            }
        return false;
    }

    public AdLoadCallback(StoryListFragment storyListFragment) {
        owner = storyListFragment;
    }

    public final StoryListFragment owner;
}
