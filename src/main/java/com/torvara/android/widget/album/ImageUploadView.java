/*
 * A tile that inflates a caller-supplied layout holding a photo, a progress mask, an error label
 * and a delete control, and attaches click handlers to the mask and the delete control. Callers
 * drive it through setProgress, which shrinks the mask in proportion to the photo's height and
 * switches to the error state on a negative value. The delete and re-upload callbacks and the file
 * path are only stored here, for other code to read.
 */
package com.torvara.android.widget.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.SquareLayout;

import unnamed.ImageUploadDeleteClickListener;
import unnamed.ImageUploadMaskClickListener;
import unnamed.Logger2;

public class ImageUploadView extends SquareLayout {

    public View contentView;

    public ImageView photo;
    public RelativeLayout delete;
    public TextView error;
    public LinearLayout mask;

    /**
     * Recomputed from the photo's measured height on each setProgress call.
     */
    public int maskHeight;//图片高度

    public DeleteListener onDeleteListener;

    public ReuploadListener onReuploadListener;

    public String filePath;

    public boolean uploadFailed;

    /**
     * Timestamp of the previous setProgress call, used only for the elapsed time in the debug log;
     * it is 0 before the first call.
     */
    public long start;

    public interface DeleteListener {

        public void onDelete(ImageUploadView view);
    }

    public interface ReuploadListener {
        public void onReupload(String filePath);
    }

    /**
     * Only this constructor inflates the content and finds the child views; the attribute-set
     * constructors leave them null, so setProgress and the other view helpers need an instance
     * built here.
     */
    public ImageUploadView(Context context, int layout) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(layout, null);
        photo = (ImageView) contentView.findViewById(R.id.photo);
        mask = (LinearLayout) contentView.findViewById(R.id.photo_mask);

        error = (TextView) contentView.findViewById(R.id.error);
        delete = (RelativeLayout) contentView.findViewById(R.id.delete);

        mask.setOnClickListener(new ImageUploadMaskClickListener(this));
        delete.setOnClickListener(new ImageUploadDeleteClickListener(this));

        addView(contentView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnDeleteListener(DeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public DeleteListener getOnDeleteListener() {
        return onDeleteListener;
    }

    public void setOnReuploadListener(ReuploadListener onReuploadListener) {
        this.onReuploadListener = onReuploadListener;
    }

    public ReuploadListener getOnReuploadListener() {
        return onReuploadListener;
    }


    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageUploadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setProgress(float progress) {

        // Values above 1 count as complete, and any negative value marks failure, shows the error
        // label and is treated as 0.
        if (progress > 1) {
            progress = 1;
        }

        Logger2.debug("uploading", "" + progress);
        if (progress < 0) {
            error.setVisibility(VISIBLE);
            uploadFailed = true;
            progress = 0;
        }

        maskHeight = photo.getMeasuredHeight();

        // Mask height is the unfinished share of the photo: a 200 px photo at 0.25 gives 150 px
        // and at 1 gives 0. Before the photo is measured its height is 0, so the mask collapses.
        int height = (int) (maskHeight * (1 - progress));

        // The cast requires the mask's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mask.getLayoutParams();

        params.height = height;

        mask.setLayoutParams(params);
        Logger2.debug("uploading", "________  height = " + height + "    time : " + (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();
    }

    public void setImageBitmap(Bitmap bitmap) {
        photo.setImageBitmap(bitmap);
    }

    public void setFilePath(String path) {
        filePath = path;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDeleteTag(Object tag) {
        delete.setTag(tag);
    }

    public ImageView getPhoto() {
        return photo;
    }
}
