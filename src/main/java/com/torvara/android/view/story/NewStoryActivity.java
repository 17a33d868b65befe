/*
 * Edits a story's photos, photo descriptions and subject in one of three modes from the "type"
 * extra: 0 opens the local draft and asks for photos if it has none, 1 opens the draft and appends
 * the URLs passed as "imageUrls", and 2 edits the story passed as "story", fetching its detail
 * from the server unless it is a draft. The inherited story field is the shared state, and most
 * changes end in updateStoryView, which refreshes the list and saves the story as a draft. One
 * bottom input bar, placed above the soft keyboard by setInputShownForced, edits either the
 * subject or the description of the photo at editingPhotoIndex. Mode 2 uploads straight from the
 * next button; other modes go on to StorySettingActivity, and onPostFinished drops the draft and
 * posts "refresh_story_mylist", which MyStoryListActivity listens for.
 */
package com.torvara.android.view.story;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseManager;
import unnamed.DisplayUtils;
import unnamed.AnalyticsHelper;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.GuideDismissListener;
import unnamed.NewStoryClickListener;
import unnamed.PermissionCallbacks;
import unnamed.PermissionConfig;
import unnamed.PermissionDialog;
import unnamed.PrefsStore;
import unnamed.SaveDraftClickListener;
import unnamed.ShareConfirmListener;
import unnamed.StoryApi;
import unnamed.StoryCoverClickListener;
import unnamed.StoryCoverListener;
import unnamed.StoryDeleteHandler;
import unnamed.StoryDraftUtils;
import unnamed.StoryEditClickListener;
import unnamed.StoryEditClickListener2;
import unnamed.StoryFinishClickListener;
import unnamed.StoryImageLoadListener;
import unnamed.StoryKeyboardLayoutListener2;
import unnamed.StoryLayoutListener;
import unnamed.StoryLoadHandler;
import unnamed.StoryPagerCallback;
import unnamed.StoryPhotoAdapter;
import unnamed.StoryTitleActionListener;
import unnamed.SubjectTextWatcher;
import unnamed.UserSession;

/**
 * 故事编辑界面
 * 
 */

public class NewStoryActivity extends StoryPostActivity implements View.OnClickListener {

    public View rootLayout;
    public DxlTitleView titleView;
    public DxlLoadingLayout loadingLayout;
    public TextView subjectText;
    public ImageView coverImage;
    public ImageView editButton;
    public ImageView avatar;
    public RelativeLayout coverSettingLayout;

    public TextView noPhotoHint;
    public ListView photoListView;
    public StoryPhotoAdapter photoAdapter;
    public RelativeLayout panel;
    public TextView addPhotoText;
    public TextView managePhotoText;
    public Button nextButton;

    /**
     * -1 points the input bar at the story subject; any other value is an index into
     * story.getStoryPhotos() whose description is edited.
     */
    public int editingPhotoIndex = -1;
    /**
     * Used by setInputShownForced to place the input bar directly above the keyboard.
     */
    public int keyboardHeight;

    /**
     * Last state applied by setInputShownForced, letting a repeated non-forced call with the same
     * value return without touching the views.
     */
    public boolean inputShown;

    public View messageSender;
    public EditText messageEdit;
    public TextView messageSize;
    public Button messageSendButton;
    public InputMethodManager inputMethodManager;

    public EventListener storyChangeReceiver;

    /**
     * Editing mode read from the intent: 0 when the extra is missing, 1 for the draft with picked
     * photos, 2 for editing a passed-in story.
     */
    public int type;
    public ImageLoader imageLoader;

    /**
     * Upper limit checked on the add-photo click and used by onPhotosPicked to trim a pick.
     */
    public int maxPhotos = 99;

    @Override
    public Object initAnalyticsScreenName() {
        return NewStoryActivity.class.getSimpleName();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       
        this.setContentView(R.layout.story_new_story_activity);

        photoListView = (ListView) findViewById(R.id.listview_story_photo);

        panel = (RelativeLayout) findViewById(R.id.panel_new_story);
        addPhotoText = (TextView) panel.findViewById(R.id.add_photo);
        managePhotoText = (TextView) panel.findViewById(R.id.manager_photo);
        nextButton = (Button) panel.findViewById(R.id.next_btn);
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        // Only a published story being edited loads (initStoryData shows the progress then).
        loadingLayout.cancleProgress();
        noPhotoHint = (TextView) findViewById(R.id.no_photo_hint);

        ViewStub guideStub = (ViewStub) findViewById(R.id.stub_guide);

        type = getIntent().getIntExtra("type", 0);
        // The guide appears only in mode 2 and only while the "show_story_edit_guide" preference
        // is true, its default; GuideDismissListener receives the inflated guide.
        if (type == 2 && PrefsStore.getInstance().getBoolean("show_story_edit_guide", true)) {
            ViewGroup guide = (ViewGroup) guideStub.inflate();
            guide.findViewById(R.id.guide_i_konw).setOnClickListener(new GuideDismissListener(this, guide));
        }

        messageSender = findViewById(R.id.message_sender);
        messageSendButton = (Button) messageSender.findViewById(R.id.message_send);
        messageSize = (TextView) messageSender.findViewById(R.id.message_size);
        messageEdit = (EditText) messageSender.findViewById(R.id.message_edit);
        // Starts hidden; setInputShownForced shows it when text entry begins.
        messageSender.setVisibility(View.GONE);

        rootLayout = findViewById(R.id.layout);

        nextButton.setOnClickListener(this);
        addPhotoText.setOnClickListener(this);
        managePhotoText.setOnClickListener(this);
        messageSendButton.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StoryKeyboardLayoutListener2(this));
        messageSender.getViewTreeObserver().addOnGlobalLayoutListener(new StoryLayoutListener(this));

        // Must come after the views, imageLoader and inputMethodManager are bound, because
        // bindPhotoAdapter and addCoverHeader use them straight away.
        initStoryData();
        if (type == 2) {
            // The dialog is created up front so the next button can show it before startUpload.
            createProgressDialog();
            titleView.setTitle("编辑我的故事");
        }
        // Limits the subject counter to 200 characters.
        setupSubjectCounter(200);
        storyChangeReceiver = new StoryCoverListener(this);
        // Kept in a field because onDestroy must unregister the same receiver.
        EventBus.get("story_change_cover").register(storyChangeReceiver);
    }

    /**
     * With photo permissions already granted the picker opens at once; otherwise only the
     * permission dialog (request code 1002) is shown and the picker is not opened by this method.
     */
    public final void pickPhotos() {
        if(PermissionCallbacks.hasPermissions(NewStoryActivity.this, PermissionConfig.getInstance().getPhotoPermissions())){
            showPickDialog();
        }else {
            PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder(NewStoryActivity.this, 1002, PermissionConfig.getInstance().getPhotoPermissions());
            builder.setNegativeText("取消");
            builder.setPositiveText("同意");
            builder.setRationale("需要获取拍照和文件读写权限权限才能正常使用");
            builder.setTheme(5);
            PermissionCallbacks.requestPermissions(builder.build());
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo:
                // With 99 photos already present the add click shows a toast and stops before
                // asking for permission.
                if(story.getStoryPhotos().size() >= maxPhotos) {
                    showToast("你最多只能上传" + maxPhotos + "张照片，再精选一下吧");
                    return;
                }
                pickPhotos();
                break;
            case R.id.manager_photo:
                Intent intent = new Intent(NewStoryActivity.this, StoryPhotoManageActivity.class);
                intent.putExtra("story", story);
                // Result code 10 makes onActivityResult reload the draft written for this story
                // id.
                jumpActivityForResult(intent, 10);
                break;
            case R.id.next_btn:
                if (type == 2) {
                    if(StoryDraftUtils.containsInvalidChar(story.getSubject())){
                        showToast("标题错误，请重新输入");
                        return;
                    }
                    // getLocationOnScreen fills x and y; only the y coordinate of the title bar
                    // positions the progress dialog.
                    int[] location = new int[2];
                    titleView.getLocationOnScreen(location);
                    showProgressDialog(location[1]);
                    startUpload();
                } else {
                    jumpActivityForResult(new Intent(
                            NewStoryActivity.this, StorySettingActivity.class), 20);
                }
                break;
            case R.id.message_send:
                String text = messageEdit.getText().toString();
                messageEdit.setText("");
                // An empty subject is replaced by the stored "name" followed by "的结婚故事", while a
                // photo description is stored exactly as typed, empty included.
                if (editingPhotoIndex == -1) {
                    if (TextUtils.isEmpty(text)) {
                        text = DatabaseManager.getInstance().getSetting("name") + "的结婚故事";
                    }
                    // subjectText exists only once addCoverHeader has inflated the cover header.
                    if (subjectText != null) {
                        subjectText.setText(text);
                    }
                   story.setSubject(text);
                } else {
                    story.getStoryPhotos().get(editingPhotoIndex).setDescription(text);
                }

                // Saves the edit into the draft and refreshes the list before the input bar
                // closes.
                updateStoryView();
                hideInputMethodWindows();

                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get("story_change_cover").unregister(storyChangeReceiver);
    }

    public void showImageChooser() {
        UserSession.check(this, new ShareConfirmListener(this));

    }

    public void initStoryData() {

        switch (type) {
            case 0:
                // Modes 0 and 1 reuse or create the same local draft and replace its avatar with
                // the stored one.
                story = StoryDraftUtils.getOrCreateDraft();
                story.setAvatar(DatabaseManager.getInstance().getSetting("avatar"));
                bindPhotoAdapter();
                if (photoAdapter.getCount() == 0) {
                    // An empty draft goes straight to photo picking, so the screen does not open
                    // blank.
                    pickPhotos();
                }
                break;
            case 1:
                story = StoryDraftUtils.getOrCreateDraft();
                story.setAvatar(DatabaseManager.getInstance().getSetting("avatar"));

                ArrayList<String> urls = getIntent().getStringArrayListExtra("imageUrls");
                // Each URL becomes a new StoryPhoto appended after any photos the draft already
                // holds.
                for (String url : urls) {
                    StoryPhoto photo = new StoryPhoto();
                    photo.setUrl(url);
                    story.getStoryPhotos().add(photo);
                }

                bindPhotoAdapter();
                // Unlike mode 0, this saves the draft at once, so the appended photos persist even
                // if the screen is left.
                updateStoryView();
                break;
            case 2:
                story = (Story) getIntent().getSerializableExtra("story");
                // A draft already holds everything locally, so it is shown without the server call
                // below.
                if(story.isDraft()){
                    addCoverHeader();
                    bindPhotoAdapter();
                    return;
                }
                loadingLayout.showProgress();
                StoryApi storyApi = new StoryApi();
                // StoryLoadHandler receives the detail response together with this activity.
                storyApi.getStoryDetail(new StoryLoadHandler(this, this), DatabaseManager.getInstance().getSetting("user_id"), story.getStoryId());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                // Keeps the current story when no draft exists for its id, then rebuilds the
                // adapter on the possibly replaced story's photo list.
                Story newStory = StoryDraftUtils.loadDraft(story.getStoryId());
                if (newStory != null) {
                    story = newStory;
                }
                updateStoryView();
                loadCover();
                bindPhotoAdapter();
                break;
            case 20:
                if (resultCode == RESULT_OK)
                    finishActivity();
                break;
        }
    }

    /**
     * In mode 2 it runs before bindPhotoAdapter, since ListView on older Android versions rejects
     * a header added after setAdapter.
     */
    public void addCoverHeader() {

        titleView.showRightButton(true, DxlTitleView.ButtonType.text);
        View coverView = LayoutInflater.from(this).inflate(R.layout.story_detail_cover, null);
        photoListView.addHeaderView(coverView);
        coverImage = (ImageView) coverView.findViewById(R.id.cover);
        subjectText = (TextView) coverView.findViewById(R.id.subject);
        avatar = (ImageView) coverView.findViewById(R.id.avatar);
        editButton = (ImageView) coverView.findViewById(R.id.btn_edit);
        coverSettingLayout = (RelativeLayout) coverView.findViewById(R.id.setting_cover);

        imageLoader.displayImage(story.getCoverUrl(), coverImage, options);
        imageLoader.displayImage(story.getAvatar(), avatar, options);
        subjectText.setText(story.getSubject());
        // The next button becomes a publish button once the cover header is shown.
        nextButton.setText("发布");

        editButton.setOnClickListener(new StoryEditClickListener2(this));
        coverSettingLayout.setOnClickListener(new StoryCoverClickListener(this));
        titleView.setOnTitleClickListener(new StoryTitleActionListener(this));
    }

    public void deleteStory() {

        AnalyticsHelper.logEvent(this, "结婚故事编辑页", "StoryEdit_Dele", "结婚故事编辑页_删除");

        StoryApi storyApi = new StoryApi();
        // StoryDeleteHandler receives the delete response for the stored user id and this story's
        // id.
        storyApi.deleteStory(new StoryDeleteHandler(this, this), DatabaseManager.getInstance().getSetting("user_id"), story.getStoryId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In mode 2 the prompt appears only once a draft exists for this story, which happens
            // after any updateStoryView call; in other modes it appears once any photo is present,
            // and returning true consumes the back key.
            if (type == 2) {
                if (StoryDraftUtils.loadDraft(story.getStoryId()) != null) {
                    this.showExcutePopbox("", "是否保存当前修改内容暂不发布?\n选择放弃，未发布的内容将会丢失。", "放弃", "保存", new StoryEditClickListener(this), new SaveDraftClickListener(this));
                    return true;
                }
            } else {
                if (story.getStoryPhotos().size() != 0) {
                    this.showExcutePopbox("", "故事尚未完成，要回到上一步吗？", "返回", "继续", new StoryFinishClickListener(this), new NewStoryClickListener(this));
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateStoryView() {

        // Set first from the story's photo count, then overridden by the adapter's count when an
        // adapter exists.
        noPhotoHint.setVisibility(story.getStoryPhotos().size() == 0 ? View.VISIBLE : View.GONE);
        nextButton.setEnabled(story.getStoryPhotos().size() != 0);

        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
            if (photoAdapter.getCount() == 0) {
                noPhotoHint.setVisibility(View.VISIBLE);
            } else {
                noPhotoHint.setVisibility(View.GONE);
            }
        }

        // Every call writes the draft, including edits of a published story in mode 2.
        StoryDraftUtils.saveDraft(story);
    }

    public void bindPhotoAdapter() {
        nextButton.setEnabled(story.getStoryPhotos().size() != 0);
        if (story.getStoryPhotos().size() == 0) {
            noPhotoHint.setVisibility(View.VISIBLE);
        } else {
            noPhotoHint.setVisibility(View.GONE);
        }
        // A new adapter is built on every call, so it always shows the current story's photo list.
        photoAdapter = new StoryPhotoAdapter(this, story.getStoryPhotos(), new StoryPagerCallback(this));
        photoListView.setAdapter(photoAdapter);
    }

    public void setupSubjectCounter(int max) {
        messageEdit.addTextChangedListener(new SubjectTextWatcher(this, max));
        // Shows the starting count, for example "0/200" for an empty field.
        messageSize.setText(messageEdit.getText().length() + "/" + max);
    }

    public void setInputShown(boolean shown) {
        setInputShownForced(shown, false);
    }

    /**
     * forced makes the views update even when shown already matches inputShown.
     */
    public void setInputShownForced(boolean shown, boolean forced) {
        if (inputShown == shown && !forced) {
            return;
        }
        inputShown = shown;
        if (shown) {
            messageEdit.requestFocus();
            inputMethodManager.showSoftInput(messageEdit, 0);
            // place the input bar right above the soft keyboard
            messageSender.setTranslationY(DisplayUtils.getScreenHeight() - keyboardHeight - messageSender.getHeight() - DisplayUtils.getStatusBarHeight());
            messageSender.setVisibility(View.VISIBLE);
            if (editingPhotoIndex != -1) {
                messageEdit.setText(story.getStoryPhotos().get(editingPhotoIndex).getDescription());
            } else if (editButton != null) {
                editButton.setVisibility(View.GONE);
                titleView.setTitle("输入编辑状态");
                messageEdit.setText(subjectText.getText());
            }
        } else {
            messageSender.setVisibility(View.GONE);
            if (editingPhotoIndex == -1 && editButton != null) {
                editButton.setVisibility(View.VISIBLE);
                titleView.setTitle("编辑我的故事");
            }
        }
        // Runs in both branches, placing the cursor after whatever text the field now holds.
        messageEdit.setSelection(messageEdit.getText().length());
    }

    public void loadCover() {
        // Only a story edited in mode 2 loads its cover; StoryImageLoadListener receives the
        // bitmap.
        if (type != 2) {
            return;
        }
        imageLoader.loadImage(story.getCoverUrl(), options, new StoryImageLoadListener(this));
    }

    public void openPhotoPreview(int index) {
        // Collects every photo's display URL in list order, so startIndex opens the viewer on the
        // tapped photo.
        ArrayList<String> urls = new ArrayList<String>();
        for (StoryPhoto photo : story.getStoryPhotos()) {
            urls.add(photo.getDisplayUrl());
        }
        Intent intent = new Intent(this, SimpleImageActivity.class);
        intent.putExtra("startIndex", index);
        intent.putStringArrayListExtra("urls", urls);
        jumpActivity(intent);
    }

	@Override
	public void onPostFinished() {
		// The draft is removed first so that the refreshed list and later editing sessions no
		// longer find the posted story as a draft.
		StoryDraftUtils.deleteDraft(story.getStoryId());
		EventBus.get("refresh_story_mylist").post(null);
		finishActivity();
	}

    @Override
    public void onPhotosPicked(List<String> urls) {
       // Free slots left: with 97 photos and 5 picked, canAdd is 2 and only the first 2 URLs are
       // added.
       int canAdd = maxPhotos - story.getStoryPhotos().size();
       story.addStoryPhoto(urls.subList(0, Math.min(urls.size(), canAdd)));
       if(story.getStoryPhotos().size() != 0) {
           // canAdd equals maxPhotos only when the story had no photos before this pick, so the
           // cover loads on the first photos added.
           if(canAdd == maxPhotos) {
               loadCover();
           }
        }
        // An empty pick leaves the list and draft unchanged.
        if(urls.size() != 0) {
            updateStoryView();
        }
    }
}
