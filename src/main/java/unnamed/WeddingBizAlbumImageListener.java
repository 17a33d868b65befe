/*
 * After an album image loads, sets its layout's height so the image keeps its aspect ratio at page
 * width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.torvara.android.view.wedding.WeddingBizDetailAlbumActivity;
import com.torvara.android.widget.DxlImageLayout;

public class WeddingBizAlbumImageListener extends DxlImageLayout.SimpleLoadingListener {
    private final DxlImageLayout layout;
    private final WeddingBizDetailAlbumActivity.AlbumAdapter albumActivity;

    public WeddingBizAlbumImageListener(WeddingBizDetailAlbumActivity.AlbumAdapter albumActivity, DxlImageLayout layout) {
        this.albumActivity = albumActivity;
        this.layout = layout;
    }

    @Override
    public void onLoadingComplete(String imageUrl, DxlImageLayout view, Bitmap loadedImage) {
        // height = bitmap height × page size / bitmap width. For example, an 800×600 bitmap with
        // page size 1080 gives 600*1080/800 = 810. The multiplication comes first, so integer
        // truncation happens only once.
        int height = loadedImage.getHeight()
                * WeddingBizDetailAlbumActivity.getPageSize(this.albumActivity.outerActivity) / loadedImage.getWidth();
        this.layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height));
    }
}
