/*
 * Sends clicks on a story photo item to the adapter's listener, bound to one position. A click on
 * the description view calls the description callback, and any other view calls the photo
 * callback. Nothing happens while the adapter has no listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class PhotoClickListener implements View.OnClickListener {
    public final StoryPhotoAdapter adapter;
    public final int position;

    public PhotoClickListener(StoryPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if (null == StoryPhotoAdapter.getListener(adapter)) {
            return;
        }

        if (v.getId() == R.id.description_item_story_photo) {
            StoryPhotoAdapter.getListener(adapter).onDescriptionClick(position);
        } else {
            StoryPhotoAdapter.getListener(adapter).onPhotoClick(position);
        }
    }
}
