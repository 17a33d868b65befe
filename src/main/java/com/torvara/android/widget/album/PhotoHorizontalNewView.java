/*
 * Shows picked photos for upload in a horizontally scrolling row that starts with an add button
 * (pick), followed by one ImageUploadView per distinct file path. selectedImageUrls is the wanted
 * list: onActivityResult fills it from camera or gallery results, and onDataSetChanged reconciles
 * the views against it through addNewSelectedImage and removeSelectedImage, keeping photoMap keyed
 * by path. Upload work happens outside this class: callers report progress with updateProgress and
 * server ids with addUploadImageId, then read the outcome with checkUploadState and
 * getUploadedImageIds. Listeners hear of each single add and removal, and of the new distinct
 * count after each reconciliation.
 */
package com.torvara.android.widget.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.AlbumClickListener;
import unnamed.AttrStyleables;
import unnamed.DisplayUtils;
import unnamed.ImageLoadListener;
import unnamed.PhotoPickClickListener;
import unnamed.PhotoRemovalListener;
import unnamed.ScrollToNewImageTask;
import unnamed.ShowPhotoDialogRunnable;

/**
 * 多图上传view
 */
public class PhotoHorizontalNewView extends HorizontalScrollView {

    /**
     * Request codes that onActivityResult switches on; SNAP reads the camera output from
     * snapTempFile, while the other two read the returned intent.
     */
    public final static int REQUEST_CODE_SNAP = 1;
    public final static int REQUEST_CODE_ALBUM = 2;
    public final static int REQUEST_CODE_ALLIMAGE = 3;

    /**
     * Results of checkUploadState; a failure outranks completion.
     */
    public static final int UPLOAD_STATE_COMPLETED = 0;
    public static final int UPLOAD_STATE_UPLOADING = 1;
    public static final int UPLOAD_STATE_FAILED = 2;

    /**
     * Horizontal row that holds the pick button first and then one view per photo.
     */
    public LinearLayout container;
    public SquareLayout pick;
    /**
     * Wanted photo paths in display order; it may hold duplicates, while photoMap holds each path
     * once.
     */
    public ArrayList<String> selectedImageUrls = new ArrayList<String>();
    public BaseActivity context;
    public File snapTempFile;
    public Dialog dialog;
    public UploadListener onUploadListener;
    /**
     * Path to its on-screen view; keys are added in addNewSelectedImage and dropped in
     * removeSelectedImage, together with the child in container.
     */
    public Map<String, ImageUploadView> photoMap = new HashMap<String, ImageUploadView>();
    /**
     * Path to the id reported after its upload; only filled for paths that are present in
     * photoMap.
     */
    public Map<String, String> idMap = new HashMap<String, String>();
    /**
     * Paths whose progress was reported as -1; any entry makes checkUploadState report failure
     * until that photo is removed.
     */
    public List<String> failureTasks = new ArrayList<String>();
    public View.OnClickListener onPickListener;
    /**
     * Photo limit; container also holds the pick button, so the button hides when the ninth photo
     * makes ten children.
     */
    public int maxSize = 9;
    public ImageSizeChangeListener onImageSizeChangeListener;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_default)
            .showImageForEmptyUri(R.drawable.image_load_default)
            .showImageOnFail(R.drawable.image_load_default)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public OnClickListener onClickListener = new AlbumClickListener(this);
    public OnClickListener onPickClickListener = new PhotoPickClickListener(this);

    public ImageUploadView.ReuploadListener mOnReuploadListener = new unnamed.UploadListener(this);
    /**
     * Row height in dp, taken from the first styled attribute and defaulting to 60.
     */
    public int layoutHeight = 60;

    /**
     * Only index 0 of the styleable is read, as an integer; without attrs the default of 60 stays.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.PhotoHorizontalNewView);
            layoutHeight = typedArray.getInteger(0, 60);
        }
    }

    public PhotoHorizontalNewView(Context context) {
        this(context, null);
    }

    public PhotoHorizontalNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    /**
     * The host context must be a BaseActivity, or the cast fails. initAttrs runs before the
     * container is sized, so layoutHeight is known when DisplayUtils.dpToPx turns it into the row
     * height; the padding and margins are passed as raw pixels.
     */
    public PhotoHorizontalNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        this.context = (BaseActivity) context;
        container = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = DisplayUtils.dpToPx(context, layoutHeight);
        container.setLayoutParams(params);
        container.setPadding(10, 30, 10, 30);
        selectedImageUrls = new ArrayList<String>();

        // 加号按钮
        pick = new SquareLayout(context);
        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.community_enter_icon_uploadpic);
        pick.addView(img);
        LinearLayout.LayoutParams parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent.setMargins(10, 10, 10, 10);
        pick.setLayoutParams(parent);
        // The pick button is the first child, so photo views added later sit to its right.
        container.addView(pick);

        pick.setOnClickListener(onPickClickListener);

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
        // Builds the view, starts an asynchronous load of the file, and registers the view under
        // the raw path. The loader receives the decoded file URI string, while photoMap and the
        // listener get the original path.
        final ImageUploadView view = new ImageUploadView(getContext(), R.layout.item_photobar);
        Uri uri = Uri.fromFile(new File(path));
        String url = "" + uri;
        url = Uri.decode(url);
        // Both sides of the target size are the measured height, which is 0 before the first
        // layout pass.
        imageLoader.loadImage(url,
                new ImageSize(this.getMeasuredHeight(), this.getMeasuredHeight()),
                new ImageLoadListener(this, view));
        view.setOnDeleteListener(new PhotoRemovalListener(this));
        view.setOnReuploadListener(mOnReuploadListener);
        // Appended after every existing child, so new photos appear at the end of the row, after
        // the pick button.
        container.addView(view);
        photoMap.put(path, view);
        view.setFilePath(path);
        if (onUploadListener != null) {
            onUploadListener.onImageAdded(path);
        }

        // The child count includes pick: with maxSize 9, the ninth photo makes 10 children and
        // hides the button, and removeSelectedImage shows it again.
        if (container.getChildCount() > maxSize) {
            pick.setVisibility(View.GONE);
        }
        // The scroll runs 10 ms later through a Handler bound to the calling thread, so this
        // method needs a thread with a Looper.
        new Handler().postDelayed(new ScrollToNewImageTask(this, view), 10);

    }

    /**
     * 活动回调，用于响应选图或选图操作
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SNAP:
                // snapTempFile must already be set before the camera is launched; it is only read
                // here.
                selectedImageUrls.add(snapTempFile.getAbsolutePath());
                onDataSetChanged();
                break;
            case REQUEST_CODE_ALBUM:
            case REQUEST_CODE_ALLIMAGE:
                // A single returned file is appended to the current list, while a data list
                // replaces the whole selection, so photos absent from it are removed by
                // onDataSetChanged.
                if (data.hasExtra("files")) {
                    File file = (File) data.getSerializableExtra("files");
                    selectedImageUrls.add(file.getAbsolutePath());
                } else {
                    selectedImageUrls.clear();
                    selectedImageUrls.addAll(data
                            .getStringArrayListExtra("data"));
                }
                onDataSetChanged();
                break;
        }

    }

    /**
     * Reconciles the views with selectedImageUrls in two passes: it adds views for new paths, then
     * removes views whose path is no longer listed. Example: views a and b with the list [b, c, c]
     * end with views b and c, and the listener gets 2.
     */
    public void onDataSetChanged() {

        for (String url : selectedImageUrls) {
            // A repeated path is skipped, because its first occurrence already put it into
            // photoMap.
            if (photoMap.containsKey(url)) { // 根据文件来确保每个图片都只有1个ImageUploadView
                continue;
            } else {
                addNewSelectedImage(url);
            }
        }
        // Iterates a copy of the keys because removeSelectedImage removes from photoMap during the
        // loop.
        List<String> distinctFilePathList = new ArrayList<String>(
                photoMap.keySet());
        // 如果新列表中没有原有至，便删除
        for (String deleteKey : distinctFilePathList) {
            if (!selectedImageUrls.contains(deleteKey)) {
                removeSelectedImage(deleteKey);
            }
        }

        // Reports the number of distinct photos, not the list length.
        if (null != onImageSizeChangeListener) {
            onImageSizeChangeListener.onImageCountChanged(photoMap.size());
        }

    }

    /**
     * Returns the live list; edits by the caller reach the views only at the next
     * onDataSetChanged.
     */
    public List<String> getSelectedImageUrls() {
        return selectedImageUrls;
    }

    /**
     * 移除一张照片，同时通知上传监听<br>
     */
    public void removeSelectedImage(String filePath) {
        // Drops the view and every record of the path, including its id and its failure mark, so a
        // later re-add starts with no upload state.
        final View view = photoMap.get(filePath);
        container.removeView(view);
        photoMap.remove(filePath);
        idMap.remove(filePath);
        // The count is now below the limit, so the add button is shown again.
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

        // The keyboard is hidden only when some view has focus; ShowPhotoDialogRunnable shows the
        // dialog 100 ms later.
        if(context.getCurrentFocus()!=null){
            InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        new Handler().postDelayed(new ShowPhotoDialogRunnable(this), 100);
    }

    public File getSnapTempFile() {
        return snapTempFile;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    // 上传成功后记录ID
    public void addUploadImageId(String imageUrl, String id) {
        // Ids for paths whose view was already removed are dropped, so a late upload result cannot
        // count toward completion.
        if (photoMap.containsKey(imageUrl)) {
            idMap.put(imageUrl, id);
        }
    }

    // 返回已上传的图片ID
    public List<String> getUploadedImageIds() {
        // One entry per selectedImageUrls item, in that order; the entry is null where no id has
        // been recorded yet, and it repeats for duplicate paths.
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
        // A progress of -1 marks a failure; the view still receives the value, and the path is
        // listed once however often it is reported.
        if (progress == -1 && !failureTasks.contains(filePath)) {
            failureTasks.add(filePath);
        }
    }

    // 检查上传状态
    public int checkUploadState() {
        // Any failure wins, even if the other uploads are done.
        if (failureTasks.size() != 0) { // 有至少一个上传失败
            return UPLOAD_STATE_FAILED;
        }
        // Counts distinct paths, so duplicates in the list do not block completion: [a, a, b] with
        // ids for a and b gives 2 == 2, which is completed.
        if (idMap.size() == new HashSet<String>(selectedImageUrls).size()) { // 已上传数等于需要上传的总数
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
     * Replaces the reference only; no view changes until onDataSetChanged runs.
     */
    public void setSelectedImageUrls(ArrayList<String> selectedImageUrls) {
        this.selectedImageUrls = selectedImageUrls;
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

    public boolean getAllImagePick;

    public void setGetAllImagePick(boolean getAllImagePick) {
        this.getAllImagePick = getAllImagePick;
    }

    public interface ImageSizeChangeListener {
        void onImageCountChanged(int newCount);
    }

}
