/*
 * Shows the signed-in user's own stories as a paged list with pull-to-refresh and load-more, or an
 * empty-state layer for creating one when there are none. initView binds the views, hands each
 * user action to a separate listener class, starts the first loadStories call and registers two
 * EventBus receivers that onDestroy unregisters. loadStories requests one page for the stored
 * "user_id" with MyStoryListHandler as the callback, and refreshViews settles the loading
 * indicators and picks list or empty layer from the size of stories. Photos picked from the base
 * activity open NewStoryActivity in its with-photos mode.
 */
package com.torvara.android.view.story;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseManager;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.MyStoryAddClickListener;
import unnamed.MyStoryListHandler;
import unnamed.MyStoryRefreshListener;
import unnamed.StoryApi;
import unnamed.StoryItemClickListener2;
import unnamed.StoryListAdapter;
import unnamed.StoryListLoadMoreListener;
import unnamed.StoryListRefreshListener;
import unnamed.StoryListRefresher;
import unnamed.StoryRefreshListener;
import unnamed.StoryTitleListener;

/**
 * 我的故事界面
 * 
 */

public class MyStoryListActivity extends BasePhotoPickActivity {

    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter is built on this list in initView, and refreshViews reads its size to choose
     * between list and empty layer.
     */
    public List<Story> stories = new ArrayList<Story>();
    public StoryListAdapter adapter;

    public RelativeLayout storyCreateLayer;
    public RelativeLayout createStoryLayout;

    public int selectedPosition = -1;
    /**
     * Sent unchanged with pageSize to getMyStoryList, so the first request asks for page 0 holding
     * up to 5 stories.
     */
    public int page = 0;
    public int pageSize = 5;
    public EventListener storyEditReceiver;
    public EventListener refreshReceiver;

    @Override
    public Object initAnalyticsScreenName() {
        return MyStoryListActivity.class.getSimpleName();
    }

    /**
     * The full-screen progress appears only while nothing is listed yet, so a pull-to-refresh or
     * load-more keeps the current rows on screen.
     */
    public void loadStories() {
        if (adapter == null || adapter.getCount() == 0) {
            loadingLayout.showProgress();
        }
        StoryApi storyApi = new StoryApi();
        storyApi.getMyStoryList(new MyStoryListHandler(this, this),
                DatabaseManager.getInstance().getSetting("user_id"), page,
                pageSize);
    }

    /**
     * Resets all three indicators (load-more footer, progress, swipe spinner) whichever one
     * started the load; with 0 stories the create layer shows and both the title's right button
     * and the list container are hidden.
     */
    public void refreshViews() {
        listView.onLoadMoreComplete();
        loadingLayout.cancleProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (stories.size() == 0) {
            storyCreateLayer.setVisibility(View.VISIBLE);
            titleView.showRightButton(false, DxlTitleView.ButtonType.icon);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            storyCreateLayer.setVisibility(View.GONE);
            titleView.showRightButton(true, DxlTitleView.ButtonType.icon);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        this.setContentView(R.layout.story_my_story_activity);
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreListView) findViewById(R.id.listview_mystory_list);
        storyCreateLayer = (RelativeLayout) findViewById(R.id.story_create_layer);
        createStoryLayout = (RelativeLayout) findViewById(R.id.create_story);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        adapter = new StoryListAdapter(MyStoryListActivity.this,
                stories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoryItemClickListener2(this));
        createStoryLayout.setOnClickListener(new MyStoryAddClickListener(this));
        titleView.setOnTitleClickListener(new StoryTitleListener(this));
        swipeRefreshLayout.setOnRefreshListener(new StoryListRefreshListener(this));
        listView.setOnLoadMoreListener(new StoryListLoadMoreListener(this));
        loadingLayout.setOnReLoadClickListener(new MyStoryRefreshListener(this));
        // Runs before the receivers are registered, so the first page is requested even if no
        // event ever arrives.
        loadStories();
        storyEditReceiver = new StoryListRefresher(MyStoryListActivity.this);
        // The receiver is kept in a field because onDestroy must unregister the same instance.
        EventBus.get("story_edit").register(storyEditReceiver);
        refreshReceiver = new StoryRefreshListener(MyStoryListActivity.this);
        EventBus.get("refresh_story_mylist").register(refreshReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get("story_edit").unregister(storyEditReceiver);
        EventBus.get("refresh_story_mylist").unregister(refreshReceiver);
    }

    @Override
    public void onPhotosPicked(List<String> urls) {
        // NewStoryActivity reads type 1 as: open the draft and append these URLs as its photos.
        Intent intent = new Intent(MyStoryListActivity.this,
                NewStoryActivity.class);
        // The cast needs the picker's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) urls);
        intent.putExtra("type", 1); // 1：有照片新增
        jumpActivity(intent);
    }
}
