/*
 * On the dialog's click, posts -4 to photo_count, passes the selected item to insertImage, removes
 * it from the grid and redraws.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The delete photo dialog listener
 */
public class PhotoDeleteListener implements DialogInterface.OnClickListener {
    public final PhotoPickerHolder adapter;

    public PhotoDeleteListener(PhotoPickerHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 更新图片数量
        EventBus.get("photo_count").post(Integer.valueOf(-4));

        // Must read the item before the removal below shifts later items into this position.
        DatabaseManager.getInstance().insertImage(adapter.gridAdapter.items.get(adapter.position));

        // 移除列表项
        HappyTimeGridAdapter.getItems(adapter.gridAdapter).remove(adapter.position);

        // 更新列表项
        adapter.gridAdapter.notifyDataSetChanged();
    }
}
