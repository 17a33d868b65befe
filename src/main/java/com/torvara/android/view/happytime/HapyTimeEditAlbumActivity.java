/*
 * Lets the user create a new photo album or edit an existing one. An empty album id in the
 * AlbumHolder taken from ClassRegistry selects create mode, and any other id selects edit mode. In
 * edit mode, the album's server photos and the upload manager's leftover uploads are merged into
 * the inherited uploadItems list that backs the draggable grid. Saving first creates or updates
 * the album through HappyTimeApi, then goes through the inherited upload flow, and
 * onUploadComplete issues an index request whose handler depends on autoFinish. uploadedCount
 * drives the count label, the pick limit against maxCount, and whether leaving needs confirmation.
 */
package com.torvara.android.view.happytime;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.happytime.PhotoModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.draggridview.DragGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HapyTimeEditAlbumHandler;
import unnamed.ImageCacheCleaner;
import unnamed.AlbumRefreshHandler;
import unnamed.EditAlbumTitleListener;
import unnamed.HappyTimeApi;
import unnamed.EditAlbumCancelListener;
import unnamed.ContinueUploadListener;
import unnamed.UpdateAlbumCallback;
import unnamed.CreateAlbumCallback;
import unnamed.AlbumUploadHandler;
import unnamed.HappyTimeAlbumCallback;
import unnamed.AlbumPermissionCallback;
import unnamed.ClassRegistry;
import unnamed.ToastDismissHandler;
import unnamed.HappyTimeGridAdapter;
import unnamed.ImageModel;
import unnamed.DownloadStatus;
import unnamed.ApiClient;
import unnamed.TrackingPage;
import unnamed.DatabaseManager;
import unnamed.AlbumHolder;
import unnamed.EventListener;
import unnamed.EventBus;
import unnamed.UploadPhotoCallback;
import unnamed.UploadErrorCallback;
import unnamed.AlertDialogCompat;

/**
 * Relies on the parent's uploadItems, uploadManager, autoFinish, uploadTasks and pick dialog; this
 * class decides what fills them and when the server is called.
 */
public class HapyTimeEditAlbumActivity extends HappyTimePostPhotoActivity implements View.OnClickListener {

	public DxlEditTextBar nameEdit;
	// Set here already: the screen's statistics name, asked for before initView, reads it.
	public AlbumHolder albumHolder = (AlbumHolder) ClassRegistry.forCode("h1");
	public DragGridView photoGrid;
	public HappyTimeGridAdapter photoAdapter;
	public ImageView guideButton;
	public RelativeLayout guideLayout;
	public DxlTitleView titleView;
	public TextView numText;
	/**
	 * Photos counted against maxCount: it starts from the items loaded in refreshAlbumView and
	 * grows by each batch picked in onPhotosPicked, and nothing here lowers it.
	 */
	public int uploadedCount = 0;
	public int maxCount = 10;
	public String albumId = "";
	/**
	 * Server photos of the edited album, converted by toUploadPhoto and later merged into
	 * uploadItems by mergeLocalPhotos.
	 */
	public ArrayList<ImageModel> localPhotos = new ArrayList<ImageModel>();

	/**
	 * Both listeners are registered on the photo_count and add_photo channels in onResume and
	 * removed in onDestroy.
	 */
	public EventListener photoCountListener = new HappyTimeAlbumCallback(this);
	public EventListener addPhotoListener = new AlbumPermissionCallback(this);

	@Override
	public Object initAnalyticsScreenName() {
		// Uses the same empty-id test as refreshAlbumView and validateAndSave, so the tracked page
		// matches create versus edit mode.
		if ("".equals(albumHolder.getAlbumId()))
			return new StatModel(TrackingPage.P_LoveAlbum_Create);
		else
			return new StatModel(TrackingPage.P_LoveAlbum_Edit);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		setSwipeBackEnable(false);
		setContentView(R.layout.activity_hapy_time_edit_album);
		initDynamicPermissionsHelp();
		initProgressDialog();

		// initViews must run first, because bindListeners sets listeners on the guide button and
		// title view that initViews looks up.
		initViews();
		bindListeners();

	}

	@Override
	public void onUploadComplete() {

		// With autoFinish the album index is fetched through HapyTimeEditAlbumHandler; otherwise
		// deleteAlbum sends the same index request with AlbumRefreshHandler instead.
		if (autoFinish)
			syncAlbumPhotos();
		else
			deleteAlbum();
	}

	public void createAlbum() {

		showProgress("");
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		// A null album id asks saveAlbum for a new album, while updateAlbum passes the current id;
		// the title is trimmed, matching the blank check in validateAndSave.
		new HappyTimeApi(config).saveAlbum(new CreateAlbumCallback(this, this),
										null, nameEdit.getText().trim());
	}

	public void hideGuide() {
		guideLayout.setVisibility(View.GONE);
	}

	public void updateAlbum() {

		showProgress("");
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		new HappyTimeApi(config).saveAlbum(new UpdateAlbumCallback(this, this),
										albumHolder.getAlbumId(), nameEdit.getText().trim());
	}

	public String buildPhotoOrder() {

		StringBuilder order = new StringBuilder();
		// The appended index is the item's position among all of uploadItems, so skipped items
		// leave gaps: items A (success), B (failed) and C (success) give A:0,C:2.
		for (int i = 0; i < uploadItems.size(); i++) {
			if (DownloadStatus.SUCCESS.equals(uploadItems.get(i).getStatus())) {
				order.append(uploadItems.get(i).getImageSign()).append(":")
						.append(i).append(",");
			}
		}
		// Drops the trailing comma; with no successful item the result is an empty string.
		if (order.length() > 0)
			return order.substring(0, order.length() - 1);
		else
			return "";
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_guide_three) {
			// Storing F keeps refreshAlbumView from showing the guide again, since it shows the
			// guide only when the setting is empty or T.
			DatabaseManager.getInstance().saveSetting("happy_time_guide", "F");
			hideGuide();
		}
	}

	@Override
	public void onDestroy() {
		ImageCacheCleaner.clear();
		EventBus.getChannel("photo_count")
				.unregister(photoCountListener);
		EventBus.getChannel("add_photo")
				.unregister(addPhotoListener);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and routed to confirmExit, so unsaved input can prompt before
		// the screen closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getChannel("photo_count").register(photoCountListener);
		EventBus.getChannel("add_photo").register(addPhotoListener);
	}

	public final void initViews() {

		albumHolder = (AlbumHolder) ClassRegistry.forCode("h1");

		photoGrid = (DragGridView) findViewById(R.id.dragGridView);
		guideButton = (ImageView) findViewById(R.id.btn_guide_three);
		guideLayout = (RelativeLayout) findViewById(R.id.happy_time_guide);
		titleView = (DxlTitleView) findViewById(R.id.titleview);
		numText = (TextView) findViewById(R.id.num_tv);
		nameEdit = (DxlEditTextBar) findViewById(R.id.name_edit);
		// refreshAlbumView needs titleView, nameEdit, numText and photoGrid, so it runs only after
		// every lookup.
		refreshAlbumView();
	}

	public void refreshAlbumView() {

		if ("".equals(albumHolder.getAlbumId())) {
			titleView.setTitle("新建相册");
		} else {
			String curGuide = DatabaseManager.getInstance().getSetting("happy_time_guide");
			// A missing setting counts as T, so the guide appears on every edit until the guide
			// button stores F.
			if (TextUtils.isEmpty(curGuide) || "T".equals(curGuide)) {
				showGuide();
			} else {
				hideGuide();
			}
			// 设置标题
			titleView.setTitle("编辑相册");
			// Only the first album in the holder supplies the title and the photos.
			if (albumHolder.getAlbums() != null
					&& albumHolder.getAlbums().size() > 0) {
				nameEdit.setValueText(albumHolder.getAlbums().get(0).getTitle());
				nameEdit.setSelection(albumHolder.getAlbums().get(0).getTitle()
						.length());
				ArrayList<PhotoModel> albumPhotos = albumHolder.getAlbums()
						.get(0).getData();
				if (albumPhotos != null && albumPhotos.size() > 0) {
					for (PhotoModel photoModel : albumPhotos) {
						// Each server photo becomes a SUCCESS item, so buildPhotoOrder includes it
						// when the album is saved.
						localPhotos.add(toUploadPhoto(photoModel));
					}
				}
			}
			mergeLocalPhotos();
		}

		photoAdapter = new HappyTimeGridAdapter(this, uploadItems);
		photoGrid.setAdapter(photoAdapter);
		// Adds rather than sets; with 3 items the label reads 3/10, with the 3 coloured.
		uploadedCount += uploadItems.size();
		numText.setText(Html.fromHtml("<html><font color='#FD6191'>"
				+ uploadedCount + "</font>" + "/" + maxCount + "</html>"));
	}

	public void syncAlbumPhotos() {

		showProgress("");
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		new HappyTimeApi(config).requestIndex(new HapyTimeEditAlbumHandler(this, this));
	}

	public void refreshUploadedPhotos() {

		ArrayList<ImageModel> uploadedImages = uploadManager
				.getUploadedImages();

		if (uploadedImages != null && uploadedImages.size() > 0) {

			// Each uploaded image replaces every item that has the same sign; the grid is
			// refreshed only when there was something to merge.
			for (ImageModel model : uploadedImages) {
				for (int i = 0; i < uploadItems.size(); i++) {
					if (model.getImageSign().equals(
										uploadItems.get(i).getImageSign()))
						uploadItems.set(i, model);
				}
			}
			photoAdapter.notifyDataSetChanged();
		}
	}

	public void deleteAlbum() {

		showProgress("");
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		new HappyTimeApi(config).requestIndex(new AlbumRefreshHandler(this, this));
	}

	public void mergeLocalPhotos() {

		ArrayList<ImageModel> albumPhotos = new ArrayList<ImageModel>();
		ArrayList<ImageModel> uploadedImages = uploadManager
				.getUploadedImages();

		if (uploadedImages != null && uploadedImages.size() > 0) {
			titleView.setRightBtnText("重新上传");
			for (ImageModel image : uploadedImages) {
				File smallFile = new File(image.getImageOriginalPath());
				File bigFile = new File(image.getImageUploadPath());
				// An image whose original and upload files are both gone is written back to the
				// database and left out of the grid; an image with either file present is shown.
				if ((!smallFile.exists()) && (!bigFile.exists())) {
					DatabaseManager.getInstance().insertImage(image);
				} else {
					albumPhotos.add(image);
				}
			}
		}
		if (localPhotos != null && localPhotos.size() > 0) {
			albumPhotos.addAll(localPhotos);
		}

		// order the photos by their index
		for (int i = 0; i < albumPhotos.size(); i++) {
			for (int j = i + 1; j < albumPhotos.size(); j++) {
				// Each pass swaps the smallest remaining index into slot i: indexes 2,0,1 become
				// 0,2,1 and then 0,1,2. An index that is not a whole number makes parseInt throw
				// NumberFormatException.
				if (Integer.parseInt(albumPhotos.get(i).getIndex()) > Integer
								.parseInt(albumPhotos.get(j).getIndex())) {
					Collections.swap(albumPhotos, i, j);
				}
			}
		}

		// Appended after whatever uploadItems already holds, without clearing it.
		uploadItems.addAll(albumPhotos);
	}

	public final void bindListeners() {
		guideButton.setOnClickListener(this);
		titleView.setOnTitleClickListener(new EditAlbumTitleListener(this));
	}

	public void confirmExit() {

		// Leaves without asking only when the title is blank and no photo has been counted;
		// otherwise a dialog offers to continue the upload or cancel.
		if (nameEdit.getText().trim().length() <= 0 && uploadedCount <= 0) {
			finish();
			overridePendingTransition(R.anim.slide_bottom_in,
										R.anim.slide_bottom_out);
			return;
		}
		AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(this);
		builder.setTitle("\n");
		builder.setMessage("相册未上传，确定取消吗？\n\n");
		builder.setPositiveButton("继续上传", new ContinueUploadListener(this));
		builder.setNegativeButton("确定取消", new EditAlbumCancelListener(this));
		AlertDialogCompat dialog = builder.create();
		dialog.show();
		// The positive button is made bold and the message set to size 16 on the dialog after it
		// is shown.
		dialog.getDialogButton(Dialog.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		TextView messageTV = (TextView) dialog.findViewById(android.R.id.message);
		messageTV.setTextSize(16);

	}

	public void showGuide() {
		guideLayout.setVisibility(View.VISIBLE);
	}

	public final void addPhotoWithLimit() {

		if (uploadedCount < maxCount) {
			// The picker is told how many slots remain: with 7 of 10 used, it allows 3.
			showPickDialog(maxCount - uploadedCount);
		} else {
			showToast("最多只可上传" + maxCount + "张照片");
		}
	}

	public void validateAndSave() {

		// The title is checked before the photo list, so only one tip shows at a time; a save
		// request is sent only when both checks pass.
		if (nameEdit.getText().trim().length() == 0)
			showTipToast("标题为必填项");
		else if (uploadItems.size() == 0) {
			showTipToast("相册为空时\n无法上传哦");
		}
		else {
			if ("".equals(albumHolder.getAlbumId())) {
				createAlbum();
			} else {
				updateAlbum();
			}
		}
	}

	public void uploadPhoto(String path) {
		// The tasks from prepareUploads are kept in the inherited uploadTasks before the server is
		// asked how many uploads it accepts; UploadPhotoCallback or UploadErrorCallback continues
		// from there.
		uploadTasks = prepareUploads(path);
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		new HappyTimeApi(config).requestAvailableNum(
										new UploadPhotoCallback(this, this),
										new UploadErrorCallback(this), path);
	}

	public void saveAlbumPhotos(String id) {

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableForceNetwork();
		config.build();
		// Sends the album id with the sign:position list from buildPhotoOrder, so only items with
		// SUCCESS status are attached.
		new HappyTimeApi(config).uploadImageSign(new AlbumUploadHandler(this, this),
													id, buildPhotoOrder());
	}

	public void showTipToast(String content) {
		Toast toast = Toast.makeText(this, content, 1000);
		View toastRoot = View.inflate(this, R.layout.image_toast_dialog, null);
		TextView toastText=(TextView) toastRoot.findViewById(R.id.toast_dialog_msg);
		toastText.setText(content);
		toastText.setGravity(Gravity.CENTER);
		toast.setView(toastRoot);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		// A Handler made this way binds to the calling thread's Looper, so this must run on a
		// thread that has one, normally the main thread; ToastDismissHandler runs 1000 ms after
		// the toast is shown.
		Handler handler = new Handler();
		handler.postDelayed(new ToastDismissHandler(
						this, toast), 1000);
	}

	public ImageModel toUploadPhoto(PhotoModel photoModel) {

		ImageModel model = new ImageModel();
		// p_id must be a decimal integer string, or parseInt throws NumberFormatException.
		model.setId(Integer.parseInt(photoModel.getP_id()));
		model.setImageOriginalPath(photoModel.getPath());
		model.setImageSign(photoModel.getSign());
		model.setStatus(DownloadStatus.SUCCESS);
		// The sort value becomes the index that mergeLocalPhotos orders by.
		model.setIndex(photoModel.getSort());
		return model;
	}

	@Override
	public void onPhotosPicked(List<String> mSelected) {
		// The count and label are updated for the whole batch before the items are created and the
		// grid is refreshed.
		uploadedCount += mSelected.size();
		numText.setText(Html.fromHtml("<html><font color='#FD6191'>"
				+ uploadedCount + "</font>" + "/" + maxCount + "</html>"));
		for (int i = 0; i < mSelected.size(); i++) {
			ImageModel model = uploadManager.createImage(mSelected.get(i), null, null);
			uploadItems.add(model);
		}
		photoAdapter.notifyDataSetChanged();
	}

}
