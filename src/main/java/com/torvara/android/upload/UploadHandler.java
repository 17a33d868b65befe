/*
 * Turns messages posted to this Handler into callbacks on the listener held by the upload task.
 * Message 1 carries a Float progress, which is stored on the primary item and forwarded. Messages
 * 2, 3 and 4 pass the primary item to the released, deselected and selected callbacks.
 */
package com.torvara.android.upload;

import android.os.Handler;
import android.os.Message;

import unnamed.ImageStore;
import unnamed.ModelHolder2;
import unnamed.SelectionListener;

public class UploadHandler extends Handler {

	public ModelHolder2 uploadTask;
	
	public ModelHolder2 getUploadTask() {
		return uploadTask;
	}

	public void setUploadTask(ModelHolder2 uploadTask) {
		this.uploadTask = uploadTask;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// setUploadTask must run before any message arrives, because uploadTask is read without a
		// check. If the task has no listener, the message is dropped.
		final SelectionListener listener = uploadTask.getSecondary();
		if(listener == null)
			return;
		switch (msg.what) {
		case 1:
			if(msg.obj instanceof Float) {
				final Float process = (Float)msg.obj;
				uploadTask.getPrimary().setProgress(process);
				listener.onItemScrolled(uploadTask.getPrimary(), process);
			} else {
				// A progress value that is not a Float is only logged, so the item's stored
				// progress stays as it was.
				ImageStore.log("进度转换float型失败");
			}
			break;

		case 2:
			listener.onItemReleased(uploadTask.getPrimary());
			break;
			
		case 3:
			listener.onItemDeselected(uploadTask.getPrimary());
			break;
			
		case 4:
			listener.onItemSelected(uploadTask.getPrimary());
			break;
		}
	}
}
