/*
 * Base for screens that publish a story. It shows a full-screen progress dialog, uploads the
 * story's photos one at a time and then publishes the story. createProgressDialog must run before
 * startUpload or showProgressDialog, since both use the dialog's views. startUpload groups photos
 * by URL and starts at the last key. uploadNextPhoto uploads the path at currentIndex, and once
 * the index drops below zero finishUpload sends the publish request. A cancel flag stops the chain
 * at the next step, and the error state allows a retry from the current index.
 */
package com.torvara.android.view.story;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.DxlProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DatabaseManager;
import unnamed.DisplayUtils;
import unnamed.ImageDownloadTask;
import unnamed.StoryApi;
import unnamed.StoryDraftUtils;
import unnamed.StoryPostCancelClickListener;
import unnamed.StoryPostClickListener;
import unnamed.StoryPostDismissClickListener;
import unnamed.StoryPostHandler;
import unnamed.StoryPostProgressListener;

public abstract class StoryPostActivity extends BasePhotoPickActivity {

    public Dialog progressDialog;
    public DxlProgressBar progressBar;
    public Button cancelButton;
    public TextView uploadIndexText;
    public TextView errorText;
    public View errorButtonLayout;
    public View progressView;
    public int currentIndex = 0;
    public List<String> photoPaths;
    /**
     * Built by startUpload; its keys become photoPaths, so each distinct path is uploaded once.
     */
    public Map<String,List<StoryPhoto>> photoMap;
    public Story story;
    /**
     * Counts every photo in the story, not the distinct paths, and is only used for the "n/total"
     * label.
     */
    public int totalPhotoCount;
    /**
     * Checked by uploadNextPhoto and finishUpload. The first check to see it clears it and stops
     * the chain, so one cancel ends one run.
     */
    public boolean isCancelled;

    public AsyncTask uploadTask;

    /**
     * Sizes the dialog to the full screen width and the screen height minus offsetHeight. The
     * attributes are set after show() so they apply to the window that is now displayed.
     */
    public void showProgressDialog(int offsetHeight){
        progressDialog.show();
        //设置dialog样式
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.width = DisplayUtils.getScreenWidth();
        lp.height = DisplayUtils.getScreenHeight() - offsetHeight;
        progressDialog.getWindow().setAttributes(lp);
    }

    public void createProgressDialog(){
        progressDialog = new Dialog(this, R.style.TorvaraDialog_Alert);
        progressView = getLayoutInflater().inflate(R.layout.story_post_progress, null);
        progressBar = (DxlProgressBar) progressView.findViewById(R.id.progress);
        cancelButton = (Button) progressView.findViewById(R.id.cancel);
        uploadIndexText = (TextView) progressView.findViewById(R.id.upload_index);
        errorText = (TextView) progressView.findViewById(R.id.error);
        errorButtonLayout = progressView.findViewById(R.id.error_button_layout);
        errorButtonLayout.findViewById(R.id.repost).setOnClickListener(new StoryPostClickListener(this));
        errorButtonLayout.findViewById(R.id.back).setOnClickListener(new StoryPostDismissClickListener(this));
        cancelButton.setOnClickListener(new StoryPostCancelClickListener(this));
        progressDialog.setContentView(progressView);

        progressBar.setOnProgressListener(new StoryPostProgressListener(this));
    }

    /**
     * Resets the dialog to its uploading state and the cancel flag before the first upload, so a
     * run that failed or was cancelled can be restarted.
     */
    public void startUpload(){
        photoMap = StoryDraftUtils.groupPhotosByUrl(story);
        photoPaths = new ArrayList<String>(photoMap.keySet());
        totalPhotoCount = story.getStoryPhotos().size();
        currentIndex = photoPaths.size()-1;
        errorText.setVisibility(View.GONE);
        uploadIndexText.setVisibility(View.VISIBLE);
        errorButtonLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        isCancelled = false;
        uploadNextPhoto();
    }

    public void finishUpload(){
        if (isCancelled){
            isCancelled = false;
            return;
        }
        progressBar.setTargetProgress(300);
        new StoryApi().publishStory(new StoryPostHandler(this, this), DatabaseManager.getInstance().getSetting("user_id"), story);
    }

    public void showErrorState(){
        errorText.setVisibility(View.VISIBLE);
        uploadIndexText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        errorButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Retry: resumes at the unchanged currentIndex, so photos already uploaded are not sent again.
     */
    public void hideErrorState(){
        errorText.setVisibility(View.GONE);
        uploadIndexText.setVisibility(View.VISIBLE);
        errorButtonLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        uploadNextPhoto();
    }

    /**
     * Progress is reset before each photo. An index past the end is clamped to the last path. The
     * label counts up while the index counts down: with 3 photos, index 2 shows "1/3" and index 0
     * shows "3/3". An empty path sets the target progress without starting a task.
     */
    public void uploadNextPhoto(){
        if (isCancelled){
            isCancelled = false;
            return;
        }
        progressBar.setProgress(0);
        progressBar.setTargetProgress(0);
        if (currentIndex >= photoPaths.size()) currentIndex = photoPaths.size()-1;
        if (currentIndex < 0){
            uploadIndexText.setText(totalPhotoCount+"/"+totalPhotoCount);
            finishUpload();
        } else {
            uploadIndexText.setText((totalPhotoCount-currentIndex)+"/"+totalPhotoCount);
            String path = photoPaths.get(currentIndex);
            if (TextUtils.isEmpty(path)){
                progressBar.setTargetProgress(360);
            } else {
                uploadTask = new ImageDownloadTask(this,path).execute(path);
            }
        }
    }

    public abstract void onPostFinished();
}
