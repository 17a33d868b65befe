package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.ItemContentModel;
import com.torvara.android.model.honeymoon.ItemImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A thumbnail of a honeymoon content row opens the image viewer on that row's pictures, starting
 * at the tapped one (the three thumbnails are the row's first three pictures).
 */
public class HoneymoonImageClickListener extends DebouncedClickListener {
    public final HoneymoonDetailFragment fragment;

    public HoneymoonImageClickListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        Object tag = v.getTag(v.getId());
        if (!(tag instanceof ItemContentModel)) {
            return;
        }
        ItemContentModel item = (ItemContentModel) tag;
        List<String> urls = item.getImgUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int start = 0;
        if (v.getId() == R.id.iv_image2) {
            start = 1;
        } else if (v.getId() == R.id.iv_image3) {
            start = 2;
        }
        ArrayList<ItemImageModel> images = new ArrayList<ItemImageModel>();
        for (int i = 0; i < urls.size(); i++) {
            ItemImageModel image = new ItemImageModel();
            image.setName(item.getName());
            images.add(image);
        }
        fragment.openImageViewer(new ArrayList<String>(urls), images, Math.min(start, urls.size() - 1));
    }
}
