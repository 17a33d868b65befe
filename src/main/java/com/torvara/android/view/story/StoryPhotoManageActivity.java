/*
 * Lets the user rearrange, add and delete the photos of a story draft in a draggable grid. The
 * grid starts from a saved draft for the story id when one exists and falls back to the Story
 * passed in the intent. The draft is saved on pause and after each pick. toggleEditMode switches
 * between dragging to reorder and selecting photos to delete with the trash bar.
 */
package com.torvara.android.view.story;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.draggridview.DragGridView;

import java.util.List;

import unnamed.ImageCacheCleaner;
import unnamed.StoryDraftUtils;
import unnamed.StoryPhotoDeleteClickListener;
import unnamed.StoryPhotoGridAdapter;
import unnamed.StoryPhotoItemClickListener;
import unnamed.StoryPhotoTitleListener;

/**
 * 故事照片管理界面
 */
public class StoryPhotoManageActivity extends BasePhotoPickActivity {

    public StoryPhotoGridAdapter adapter;
    public Story story;
    public DragGridView photoGrid;
    public DxlTitleView titleView;
    public boolean isEditMode;
    public View bottomLayout;
    public ImageView trashIcon;

    /**
     * Upper limit on the story's total photo count that onPhotosPicked enforces.
     */
    public int maxPhotoCount = 99;

    /**
     * Dragging and selecting are exclusive. Entering edit mode turns off dragging and shows the
     * trash bar, and leaving it clears any selection so nothing carries over into the next edit.
     */
    public void toggleEditMode(){
        if (isEditMode){
            isEditMode = false;
            titleView.setRightBtnText("选择");
            bottomLayout.setVisibility(View.GONE);
            photoGrid.setDraggable(true);
            adapter.clearSelection();
        } else {
            isEditMode = true;
            titleView.setRightBtnText("取消");
            photoGrid.setDraggable(false);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.story_photo_manage_activity);
        setSwipeBackEnable(false);
        photoGrid = (DragGridView) findViewById(R.id.dragGridView);
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        bottomLayout = findViewById(R.id.bottom_layout);
        trashIcon = (ImageView) findViewById(R.id.trash);
        story = (Story) getIntent().getSerializableExtra("story");
        // The saved draft, when present, takes priority over the intent's story, so unsaved edits
        // from an earlier session come back.
        story = (StoryDraftUtils.loadDraft(story.getStoryId()) == null ? story : StoryDraftUtils.loadDraft(story.getStoryId()));
        adapter = new StoryPhotoGridAdapter(this, story);
        photoGrid.setAdapter(adapter);
        photoGrid.setOnItemClickListener(new StoryPhotoItemClickListener(this));
        titleView.setOnTitleClickListener(new StoryPhotoTitleListener(this));
        trashIcon.setOnClickListener(new StoryPhotoDeleteClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Clears the image cache before the base class is destroyed.
        ImageCacheCleaner.clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StoryDraftUtils.saveDraft(story);
    }

    @Override
    public void onPhotosPicked(List<String> paths) {
        // Only fills up to the limit: with 95 photos and 10 picked, maxSize is 4 and the first 4
        // paths are added. The draft is saved right away, and a new adapter is set so the grid
        // shows the new list.
        int maxSize = maxPhotoCount - story.getStoryPhotos().size();
        story.addStoryPhoto(paths.subList(0,Math.min(paths.size(),maxSize)));
        StoryDraftUtils.saveDraft(story);
        adapter = new StoryPhotoGridAdapter(this, story);
        photoGrid.setAdapter(adapter);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "StoryPhotoManageActivity";
    }
}
