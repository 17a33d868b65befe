/*
 * Opens the image viewer when an image in the wedding series list is clicked. The viewer starts at
 * the index given to this listener and receives the fragment's whole URL list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;

public class ImageClickListener implements View.OnClickListener {

    public final WeddingSeriesListFragment.WeddingSeriesAdapter owner;
    public final int index;

    public ImageClickListener(WeddingSeriesListFragment.WeddingSeriesAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.activity, SimpleImageActivity.class);
        // startIndex selects which of the passed urls the viewer opens on.
        intent.putExtra("startIndex", index);
        intent.putStringArrayListExtra("urls", owner.fragment.imageUrls);
        owner.fragment.jumpActivity(intent);
    }
}
