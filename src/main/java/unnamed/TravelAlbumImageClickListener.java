/*
 * Opens the image viewer on the tapped album picture, passing every image path in the album and
 * the tapped position as the start index.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.travel.TravelDetailAlbumActivity;

import java.util.ArrayList;

public class TravelAlbumImageClickListener implements View.OnClickListener {
	
	public final int position;
	public final TravelDetailAlbumActivity.AlbumAdapter owner;
	
	public TravelAlbumImageClickListener(TravelDetailAlbumActivity.AlbumAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, SimpleImageActivity.class);
        intent.putExtra("startIndex", position);
        // The cast needs getImagePaths to return an ArrayList; any other List type throws
        // ClassCastException on click.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) TravelDetailAlbumActivity.getImagePaths(owner.activity));
        owner.activity.jumpActivity(intent);
	}

}
