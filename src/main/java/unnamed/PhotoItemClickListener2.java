package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;

/**
 * A tap on a photo of the picker grid toggles its selection in the shared selected list: the
 * checkbox icon and mask follow, and the listener hears the change. Selecting past the maximum
 * only shows a toast.
 */
public class PhotoItemClickListener2 implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;
    public final ImageView mask;
    public final ImageView selectedIcon;
    public final String path;

    public PhotoItemClickListener2(PhotoPickerAdapter adapter, ImageView mask, ImageView selectedIcon, String path) {
        this.adapter = adapter;
        this.mask = mask;
        this.selectedIcon = selectedIcon;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPaths.contains(path)) {
            adapter.selectedPaths.remove(path);
            selectedIcon.setBackgroundResource(R.drawable.community_photo_checkbox_nomal);
            mask.setVisibility(View.GONE);
        } else {
            if (adapter.selectedPaths.size() >= adapter.maxSelect) {
                adapter.activity.showToast("最多只能选择" + adapter.maxSelect + "张图片");
                return;
            }
            adapter.selectedPaths.add(path);
            selectedIcon.setBackgroundResource(R.drawable.community_photo_checkbox_press);
            mask.setVisibility(View.VISIBLE);
        }
        if (adapter.listener != null) {
            adapter.listener.onSelectChanged();
        }
    }
}
