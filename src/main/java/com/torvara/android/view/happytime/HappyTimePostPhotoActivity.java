/*
 * Base for screens that upload picked photos into an album behind a full-screen progress dialog.
 * Subclasses fill uploadItems, call initProgressDialog, prepareUploads and then startUpload, in
 * that order. startUpload touches the views initProgressDialog assigns and sends whatever
 * prepareUploads left in uploadTasks to the ImageStore singleton. As uploads report back,
 * updateProgress draws the average task progress, and finishIfDone shows the result panel once no
 * item is still ONGOING. autoFinish is passed to that panel as its success flag and is reset to
 * true by every startUpload.
 */
package com.torvara.android.view.happytime;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.DxlProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DisplayUtils;
import unnamed.DownloadStatus;
import unnamed.HappyTimePostPhotoProgressListener;
import unnamed.HappyTimeUploadClickListener;
import unnamed.ImageModel;
import unnamed.ImageStore;
import unnamed.ItemListener;
import unnamed.ModelHolder2;
import unnamed.UploadCallback3;

public abstract class HappyTimePostPhotoActivity extends BasePhotoPickActivity {

	public Dialog progressDialog;
	public View progressView;
	public RelativeLayout backLayout;
	public Button backButton;
	public TextView messageText;
	public DxlProgressBar progressBar;

	public float progressSum = 0;
	public float progressTotal = 0;
	/**
	 * Added on top of the computed task progress in updateProgress; reset to 0 by startUpload and
	 * changed through setProgressOffset.
	 */
	public float progressOffset = 0;
	public boolean autoFinish = true;
	
	public List<ImageModel> uploadItems = new ArrayList<ImageModel>();
	/**
	 * Iterating a copy-on-write list means updateProgress never meets a
	 * ConcurrentModificationException, even if tasks are added or cleared at the same time.
	 */
	public CopyOnWriteArrayList<ModelHolder2> uploadTasks = new CopyOnWriteArrayList<ModelHolder2>();

	public ImageStore uploadManager = ImageStore.getInstance();

	public abstract void onUploadComplete();

	/**
	 * Each task adds 100 to the total, so the average progress maps onto 0 to 180 on the bar,
	 * whose full value is 360 in showResult; with tasks at 50 and 100, 150/200*180 = 135 plus
	 * progressOffset.
	 */
	public void updateProgress() {
		progressSum = 0;
		progressTotal = 0;

		for (ModelHolder2 task : uploadTasks) {

			progressTotal += 100;
			progressSum += task.getPrimary().getProgress();
		}

		float currentProgress = (progressSum / progressTotal) * 180 + progressOffset;

		progressBar.setProgress((int) currentProgress);
	}

	public void initProgressDialog() {

		progressDialog = new Dialog(this, R.style.TorvaraDialog_Alert);
		// Inflated with no parent; the dialog takes the view as its content below.
		progressView = getLayoutInflater().inflate(R.layout.happy_time_post_progress, null);

		backLayout = (RelativeLayout) progressView.findViewById(R.id.rl_back);
		backButton = (Button) progressView.findViewById(R.id.bt_back);
		messageText = (TextView) progressView.findViewById(R.id.tv_message);
		progressBar = (DxlProgressBar) progressView.findViewById(R.id.progress);

		backButton.setOnClickListener(new HappyTimeUploadClickListener(this));

		progressBar.setOnProgressListener(new HappyTimePostPhotoProgressListener(this));

		progressDialog.setContentView(progressView);
	}

	public void startUpload(List<ImageModel> items, String albumId, int topOffset) {

		progressSum = 0;
		progressTotal = 0;
		progressOffset = 0;
		autoFinish = true;

		backLayout.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
		progressBar.setProgress(0);

		progressDialog.show();

		getWindowManager().getDefaultDisplay();
		// The attributes are changed after show(): the dialog spans the full screen width and the
		// screen height minus topOffset pixels.
		WindowManager.LayoutParams lp2 = progressDialog.getWindow().getAttributes();
		lp2.width = DisplayUtils.getScreenWidth();
		lp2.height = DisplayUtils.getScreenHeight() - topOffset;
		progressDialog.getWindow().setAttributes(lp2);

		uploadPhotos(albumId);
	}

	public void finishIfDone() {
		boolean isDone = true;

		// Every item is checked and none is ONGOING, so an empty uploadItems counts as done.
		for (ImageModel item : uploadItems) {
			if (DownloadStatus.ONGOING.equals(item.getStatus())) {
				isDone = false;
			}
		}

		if (isDone) {
			showResult(autoFinish);
		}
	}

	/**
	 * On success the bar is filled to 360 and the message is hidden; on failure the message shows
	 * and the bar keeps its current progress. Button text and colour differ between the two cases.
	 */
	public void showResult(boolean success) {

		backButton.setText(success ? "完成,返回查看相册" : "返回查看相册");
		backButton.setBackgroundResource(success ? R.color.upload_success : R.color.upload_fail);
		messageText.setVisibility(success ? View.GONE : View.VISIBLE);
		progressBar.setStatus(success ? "上传成功" : "上传失败");

		backLayout.setVisibility(View.VISIBLE);

		if (success) {
			progressBar.setProgress(360);
		}
	}

	public void uploadPhotos(String albumId) {

		// With no tasks, for example when every item had already succeeded, the result panel shows
		// success at once without calling ImageStore.
		if (uploadTasks.size() > 0) {

			progressBar.setStatus("相册上传中...");

			uploadManager.upload(this, uploadTasks, new UploadCallback3(this));

		} else {

			showResult(true);

			progressBar.setStatus("上传成功");

			progressBar.setProgress(360);
		}
	}

	public CopyOnWriteArrayList<ModelHolder2> prepareUploads(String albumId) {

		// Items already marked SUCCESS are skipped, so running this again only queues the rest;
		// the index is the item's position in uploadItems. For example, items [SUCCESS, FAILED]
		// produce one task with index "1".
		uploadTasks.clear();

		for (int i = 0; i < uploadItems.size(); i++) {

			ImageModel item = uploadItems.get(i);

			if (!DownloadStatus.SUCCESS.equals(item.getStatus())) {

				item.setAlbum_id(albumId);
				item.setIndex(String.valueOf(i));

				ModelHolder2 holder = new ModelHolder2();
				holder.setPrimary(item);
				holder.setSecondary(new ItemListener(this));

				uploadTasks.add(holder);
			}
		}

		return uploadTasks;

	}

	/**
	 * Swaps in the new model at every position whose image sign equals the given item's, leaving
	 * the list size unchanged.
	 */
	public void replaceItem(ImageModel item){
		
		for (int i = 0; i < uploadItems.size(); i++) {
			
			if(uploadItems.get(i).getImageSign().equals(item.getImageSign())){
				uploadItems.set(i, item);
			}
		} 
	}
	
	public static Dialog getProgressDialog(HappyTimePostPhotoActivity activity) {
		return activity.progressDialog;
	}

	public static float getProgressOffset(HappyTimePostPhotoActivity activity) {
		return activity.progressOffset;
	}

	public static float setProgressOffset(HappyTimePostPhotoActivity activity, float progressOffset) {
		activity.progressOffset = progressOffset;
		return activity.progressOffset;
	}

	public static DxlProgressBar getProgressBar(HappyTimePostPhotoActivity activity) {
		return activity.progressBar;
	}
}
