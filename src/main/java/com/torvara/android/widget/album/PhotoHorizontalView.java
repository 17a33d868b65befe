/*
 * Shows picked photos for upload in a horizontally scrolling row that ends with an add button,
 * with one ImageUploadView per distinct path. onActivityResult updates selectedImageUrls from the
 * camera or the album, and onDataSetChanged adds and removes views to match it. External upload
 * code feeds updateProgress and addUploadImageId, and checkUploadState and getUploadedImageIds
 * read the result. Unlike PhotoHorizontalNewView, new photos are inserted before the pick button,
 * an album result always replaces the selection, and a PermissionRequester can be attached.
 */
package com.torvara.android.widget.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.SquareLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlbumClickListener2;
import unnamed.ImageLoadListener2;
import unnamed.PermissionRequester;
import unnamed.PhotoRemoveListener;
import unnamed.PickClickListener;
import unnamed.ReuploadListener;
import unnamed.ScrollToPickRunnable;
import unnamed.AvatarDialogRunnable;

/**
 * 多图上传view
 */
public class PhotoHorizontalView extends HorizontalScrollView {

    /**
     * Request codes for onActivityResult: the camera result is read from snapTempFile, and the
     * album returns a data list of paths.
     */
    public final static int REQUEST_CODE_SNAP = 1;
    public final static int REQUEST_CODE_ALBUM = 2;
    /**
     * Results of checkUploadState; a failure outranks completion.
     */
    public static final int UPLOAD_STATE_COMPLETED = 0;
    public static final int UPLOAD_STATE_UPLOADING = 1;
    public static final int UPLOAD_STATE_FAILED = 2;

    /**
     * Row of photo views followed by the pick button, which stays the last child.
     */
    public LinearLayout container;
    public SquareLayout pick;
    /**
     * Wanted paths in order; photoMap holds each distinct one once.
     */
    public ArrayList<String> selectedImageUrls = new ArrayList<String>();
    public BaseActivity context;
    public File snapTempFile;
    public Dialog dialog;
    public UploadListener onUploadListener;
    /**
     * Path to its view, added and removed together with the child in container.
     */
    public Map<String, ImageUploadView> photoMap = new HashMap<String, ImageUploadView>();
    /**
     * Path to its uploaded id, recorded only for paths that are still shown.
     */
    public Map<String, String> idMap = new HashMap<String, String>();
    /**
     * Paths that were reported with progress -1.
     */
    public List<String> failureTasks = new ArrayList<String>();
    public View.OnClickListener onPickListener;
    /**
     * Photo cap; since pick counts as a child, the button hides when the ninth photo is added.
     */
    public int maxSize = 9;
    public ImageSizeChangeListener onImageSizeChangeListener;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Permission helper, stored here through setDynamicPermissionsHelp.
     */
    public PermissionRequester mDynamicPermissionsHelp;
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_default)
            .showImageForEmptyUri(R.drawable.image_load_default)
            .showImageOnFail(R.drawable.image_load_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public OnClickListener onClickListener = new AlbumClickListener2(this);

    public ImageUploadView.ReuploadListener mOnReuploadListener = new ReuploadListener(this);

    public PhotoHorizontalView(Context context) {
        this(context, null);
    }

    public PhotoHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be a BaseActivity, or the cast fails. The row fills its parent with
     * raw-pixel padding, and pick is its only child at first.
     */
    public PhotoHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = (BaseActivity) context;
        container = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        container.setPadding(10, 6, 0, 11);
        selectedImageUrls = new ArrayList<String>();

        // 加号按钮
        pick = new SquareLayout(context);
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.add_photo);
        pick.addView(img);
        LinearLayout.LayoutParams parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent.setMargins(10, 10, 10, 10);
        pick.setLayoutParams(parent);
        container.addView(pick);

        pick.setOnClickListener(new PickClickListener(this));

        this.addView(container);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 添加一张新图片
     */
    public void addNewSelectedImage(String path) {
        // Loads the file asynchronously into a square the size of the measured height, which is 0
        // before the first layout, and registers the view under the raw path.
        final ImageUploadView view = new ImageUploadView(getContext(), R.layout.item_photobar);
        Uri uri = Uri.fromFile(new File(path));
        String url = "" + uri;
        url = Uri.decode(url);
        imageLoader.loadImage(url,
                new ImageSize(this.getMeasuredHeight(), this.getMeasuredHeight()),
                new ImageLoadListener2(this, view));
        view.setOnDeleteListener(new PhotoRemoveListener(this));
        view.setOnReuploadListener(mOnReuploadListener);
        // Index childCount - 1 is the pick button's slot, so the photo goes just before it: with
        // two photos and pick, 3 - 1 = 2 puts the new photo third and pushes pick to fourth.
        container.addView(view, container.getChildCount() - 1);
        photoMap.put(path, view);
        view.setFilePath(path);
        if (onUploadListener != null) {
            onUploadListener.onImageAdded(path);
        }

        // Pick counts as a child: the ninth photo makes 10 children, above maxSize 9, so the
        // button hides until a removal.
        if (container.getChildCount() > maxSize) {
            pick.setVisibility(View.GONE);
        }
        // Runs 10 ms later through a Handler on the calling thread, which needs a Looper.
        new Handler().postDelayed(new ScrollToPickRunnable(this, view), 10);

    }

    /**
     * 活动回调，用于响应选图或选图操作
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SNAP:
                // Reads the file that was set before the camera was launched.
                selectedImageUrls.add(snapTempFile.getAbsolutePath());
                onDataSetChanged();
                break;
            case REQUEST_CODE_ALBUM:
                // The album result is the full new selection, so onDataSetChanged removes earlier
                // paths that are absent from it.
                selectedImageUrls.clear();
                selectedImageUrls.addAll(data
                        .getStringArrayListExtra("data"));
                onDataSetChanged();
                break;
        }

    }

    /**
     * Works in two passes: it adds views for unseen paths, then removes views whose paths have
     * left the list, and the listener then gets the distinct count. Example: views a and b with
     * the list [b, c] end as b and c, with a count of 2.
     */
    public void onDataSetChanged() {

        for (String url : selectedImageUrls) {
            if (photoMap.containsKey(url)) { // 根据文件来确保每个图片都只有1个ImageUploadView
                continue;
            } else {
                addNewSelectedImage(url);
            }
        }
        // Copies the keys, because removeSelectedImage edits photoMap inside the loop.
        List<String> distinctFilePathList = new ArrayList<String>(
                photoMap.keySet());
        // 如果新列表中没有原有至，便删除
        for (String deleteKey : distinctFilePathList) {
            if (!selectedImageUrls.contains(deleteKey)) {
                removeSelectedImage(deleteKey);
            }
        }

        if (null != onImageSizeChangeListener) {
            onImageSizeChangeListener.onImageCountChanged(photoMap.size());
        }

    }

    /**
     * The live list; edits reach the views at the next onDataSetChanged.
     */
    public List<String> getSelectedImageUrls() {
        return selectedImageUrls;
    }

    /**
     * 移除一张照片，同时通知上传监听<br>
     */
    public void removeSelectedImage(String filePath) {
        // Clears the view, id and failure mark for the path, and shows pick again since the count
        // is now under the limit.
        final View view = photoMap.get(filePath);
        container.removeView(view);
        photoMap.remove(filePath);
        idMap.remove(filePath);
        pick.setVisibility(View.VISIBLE);
        if (failureTasks.contains(filePath)) {
            failureTasks.remove(filePath);
        }
        if (onUploadListener != null) {
            onUploadListener.onImageRemoved(filePath);
        }
    }

    /**
     * 内弹窗显示
     */
    public void showDialog() {

        // Hides the keyboard if a view is focused, then AvatarDialogRunnable shows the dialog
        // after 100 ms.
        if (context.getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new Handler().postDelayed(new AvatarDialogRunnable(this), 100);
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    // 上传成功后记录ID
    public void addUploadImageId(String imageUrl, String id) {
        // Late ids for photos that were already removed are ignored.
        if (photoMap.containsKey(imageUrl)) {
            idMap.put(imageUrl, id);
        }
    }

    // 返回已上传的图片ID
    public List<String> getUploadedImageIds() {
        // Ordered like selectedImageUrls, with null for paths that are not yet uploaded.
        List<String> list = new ArrayList<String>();
        for (String imageUrl : selectedImageUrls) {
            list.add(idMap.get(imageUrl));
        }
        return list;
    }

    // 记录每个文件上传的进度
    public void updateProgress(String filePath, float progress) {
        if (photoMap.containsKey(filePath)) {
            photoMap.get(filePath).setProgress(progress);
        }
        // -1 is the failure signal; each path is listed once.
        if (progress == -1 && !failureTasks.contains(filePath)) {
            failureTasks.add(filePath);
        }
    }

    // 检查上传状态
    public int checkUploadState() {
        if (failureTasks.size() != 0) { // 有至少一个上传失败
            return UPLOAD_STATE_FAILED;
        }
        // Compares the id count with the list length: 3 selected and 2 ids gives uploading.
        if (idMap.size() == selectedImageUrls.size()) { // 已上传数等于需要上传的总数
            return UPLOAD_STATE_COMPLETED;
        }
        return UPLOAD_STATE_UPLOADING;
    }

    public void setOnUploadListener(UploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public UploadListener getOnUploadListener() {
        return onUploadListener;
    }

    /**
     * Swaps the list reference; the views follow only after onDataSetChanged.
     */
    public void setSelectedImageUrls(ArrayList<String> selectedImageUrls) {
        this.selectedImageUrls = selectedImageUrls;
    }

    /**
     * 设置权限管理
     *
     */
    public void setDynamicPermissionsHelp(PermissionRequester mDynamicPermissionsHelp) {
        this.mDynamicPermissionsHelp = mDynamicPermissionsHelp;
    }

    public interface UploadListener {
        void onImageAdded(String filePath);

        void onImageRemoved(String filePath);
    }

    public void setOnImageSizeChangeListener(ImageSizeChangeListener onImageSizeChangeListener) {
        this.onImageSizeChangeListener = onImageSizeChangeListener;
    }

    public ImageSizeChangeListener getOnImageSizeChangeListener() {
        return onImageSizeChangeListener;
    }

    public void setOnPickListener(OnClickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    public OnClickListener getOnPickListener() {
        return onPickListener;
    }

    public SquareLayout getPick() {
        return pick;
    }

    public void setPick(SquareLayout pick) {
        this.pick = pick;
    }

    public interface ImageSizeChangeListener {
        void onImageCountChanged(int newCount);
    }

}
