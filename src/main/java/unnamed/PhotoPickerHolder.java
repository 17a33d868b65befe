package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Delete button of an album grid cell: asks before removing that photo (PhotoDeleteListener
 * removes it, DialogClickListener2 keeps it).
 */
public class PhotoPickerHolder implements View.OnClickListener {
    public final HappyTimeGridAdapter gridAdapter;
    public final int position;

    public PhotoPickerHolder(HappyTimeGridAdapter gridAdapter, int position) {
        this.gridAdapter = gridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(HappyTimeGridAdapter.getActivity(gridAdapter))
                .setMessage("确定删除这张照片吗？")
                .setPositiveButton("删除", new PhotoDeleteListener(this))
                .setNegativeButton("取消", new DialogClickListener2(this))
                .show();
    }
}
