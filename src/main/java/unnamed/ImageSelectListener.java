package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;

/**
 * A tap on an image of GridImageAdapter's grid toggles it in the selection, marked as the adapter
 * marks it when binding; a new pick past maxSelectCount is refused with a toast. The adapter's
 * listener hears every change with the cell's position.
 */
public class ImageSelectListener implements View.OnClickListener {

    public final GridImageAdapter adapter;
    public final ImageView maskView;
    public final ImageView selectedView;
    public final String path;
    public final int position;

    public ImageSelectListener(GridImageAdapter adapter, ImageView maskView, ImageView selectedView,
                               String path, int position) {
        this.adapter = adapter;
        this.maskView = maskView;
        this.selectedView = selectedView;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPaths.contains(path)) {
            adapter.selectedPaths.remove(path);
            selectedView.setBackgroundResource(R.drawable.community_photo_checkbox_nomal);
            maskView.setVisibility(View.GONE);
        } else if (adapter.selectedPaths.size() >= adapter.maxSelectCount) {
            adapter.activity.showToast("您最多只能选择" + adapter.maxSelectCount + "张照片");
            return;
        } else {
            adapter.selectedPaths.add(path);
            selectedView.setBackgroundResource(R.drawable.community_photo_checkbox_press);
            maskView.setVisibility(View.VISIBLE);
        }
        if (adapter.selectListener != null) {
            adapter.selectListener.onImageToggled(position);
        }
    }
}
