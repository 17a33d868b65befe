/*
 * Handles a click on a photo's delete control in a HappyTimeGridAdapter. When the adapter holds a
 * single item, a confirm dialog is shown, and both of its buttons receive the adapter and
 * position. Otherwise the photo is deleted at once.
 */
package unnamed;

import android.view.View;

public class DeletePhotoClickListener extends DebouncedClickListener {
	public final HappyTimeGridAdapter adapter;
	public final int position;
	
	public DeletePhotoClickListener(HappyTimeGridAdapter adapter, int position) {
		  this.adapter = adapter;
		  this.position =  position;
	}
	public void onViewClick(View v) {

		if (1 == HappyTimeGridAdapter.getItems(this.adapter).size()) {
		        AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(
		                HappyTimeGridAdapter.getActivity(this.adapter));
		        builder.setTitle("\n");
		        builder.setMessage("确认删除封面照片吗?");
		        builder.setNegativeButton("取消", new DialogClickListener2(new PhotoPickerHolder(adapter, position)));
		        builder.setPositiveButton("确定", new PhotoDeleteListener(new PhotoPickerHolder(adapter, position)));
		        builder.create().show();
		} else {
		        EventBus.with("photo_count").post(Integer.valueOf(-4));
		        // The model is read while the runnable is built, which happens before the list
		        // removal below, so the database deletion targets the item that was clicked.
		        DatabaseManager.getInstance().dbHandler.post(new DeleteImageRunnable(DatabaseManager.getInstance(),
		                (ImageModel) HappyTimeGridAdapter.getItems(this.adapter).get(position)));
		        HappyTimeGridAdapter.getItems(this.adapter).remove(position);
		        this.adapter.notifyDataSetChanged();
		}
	}
}
