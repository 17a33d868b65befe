package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A tap on an image of the all-images grid toggles it in the selection; a new pick past maxSize is
 * refused with a toast. The adapter's listener hears every change with the cell's position.
 */
public class AllImageSelectClickListener implements View.OnClickListener {

    public final ImageAllAdapter adapter;
    public final ImageView selectedIcon;
    public final ImageView maskView;
    public final String path;
    public final int position;

    public AllImageSelectClickListener(ImageAllAdapter adapter, ImageView selectedIcon, ImageView maskView,
                                       String path, int position) {
        this.adapter = adapter;
        this.selectedIcon = selectedIcon;
        this.maskView = maskView;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPaths.contains(path)) {
            adapter.selectedPaths.remove(path);
            selectedIcon.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        } else if (adapter.selectedPaths.size() >= adapter.maxSize) {
            adapter.activity.showToast("您最多只能选择" + adapter.maxSize + "张照片");
            return;
        } else {
            adapter.selectedPaths.add(path);
            selectedIcon.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
        }
        if (adapter.listener != null) {
            adapter.listener.onChanged(position);
        }
    }
}
