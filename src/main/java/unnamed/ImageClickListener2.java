/*
 * Opens the full-screen image viewer when an image in a series row is clicked. It passes the
 * fragment's whole list of image urls and the index the viewer should start from, which is fixed
 * when the listener is made for that image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;

public class ImageClickListener2 implements View.OnClickListener{
    public final WeddingSeriesListFragment.WeddingSeriesAdapter owner;
    public final int startIndex;

    public ImageClickListener2(WeddingSeriesListFragment.WeddingSeriesAdapter owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(WeddingSeriesListFragment.getContextActivity(owner.fragment), SimpleImageActivity.class);
        // startIndex must be a valid index into imageUrls for the viewer to open on the clicked
        // image.
        intent.putExtra("startIndex", startIndex);
        intent.putStringArrayListExtra("urls", owner.fragment.imageUrls);
        owner.fragment.jumpActivity(intent);
    }
}
