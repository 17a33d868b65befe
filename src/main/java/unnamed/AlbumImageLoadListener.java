/*
 * Resizes an album image's layout once its bitmap has loaded. The layout fills the parent's width
 * and gets a height that keeps the bitmap's aspect ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.torvara.android.view.travel.TravelDetailAlbumActivity;
import com.torvara.android.widget.DxlImageLayout;

public class AlbumImageLoadListener
extends DxlImageLayout.SimpleLoadingListener {

    public final TravelDetailAlbumActivity.AlbumAdapter owner;
    public final DxlImageLayout layout;

    public AlbumImageLoadListener(TravelDetailAlbumActivity.AlbumAdapter albumAdapter, DxlImageLayout dxlImageLayout) {
        this.owner = albumAdapter;
        this.layout = dxlImageLayout;
    }

    @Override
    public void onLoadingComplete(String string, DxlImageLayout dxlImageLayout, Bitmap bitmap) {
        // The height is the page size scaled by height over width. For example, a page size of
        // 1080 with an 800x600 bitmap gives 1080*600/800 = 810. Multiplying before dividing keeps
        // integer precision.
        this.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TravelDetailAlbumActivity.getPageSize(this.owner.activity) * bitmap.getHeight() / bitmap.getWidth()));
    }
}
