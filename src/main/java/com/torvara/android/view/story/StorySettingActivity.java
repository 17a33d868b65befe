/*
 * Edits the subject and cover of a story draft, then previews or publishes it. initView loads or
 * creates the draft into the inherited story field and shows its subject; onResume reloads the
 * draft by id and redraws the cover, so changes saved elsewhere appear. Publishing checks the
 * subject, shows the progress dialog and calls the inherited startUpload; when onPostFinished
 * runs, the draft is cleared, the story list channel is notified and the screen closes with
 * RESULT_OK. The back key writes the typed subject into the draft first.
 */
package com.torvara.android.view.story;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Date;
import java.util.List;

import unnamed.CoverIndexCallback;
import unnamed.DatabaseManager;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.StoryDraftUtils;
import unnamed.StoryImageListener;
import unnamed.StorySettingCoverClickListener;
import unnamed.StorySubjectWatcher;

public class StorySettingActivity extends StoryPostActivity
                                  implements View.OnClickListener {
    public TextView changeCoverText;
    public Button previewButton;
    public ImageLoader imageLoader;
    public Button publishButton;
    public DxlTitleView titleView;
    public EditText subjectEdit;
    /**
     * Held in a field so onDestroy can unregister this same instance from the cover-change
     * channel.
     */
    public EventListener coverChangeListener;
    public DisplayImageOptions options;
    public ImageView coverImage;

    @Override
    public Object initAnalyticsScreenName() {
        return "StorySettingActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.story_setting_activty);
        story = StoryDraftUtils.getOrCreateDraft();
        subjectEdit = (EditText) findViewById(R.id.subject);
        coverImage = (ImageView) findViewById(R.id.coverImage);
        changeCoverText = (TextView) findViewById(R.id.change_cover);
        titleView = (DxlTitleView) findViewById(R.id.titleview);
        previewButton = (Button) findViewById(R.id.preview);
        publishButton = (Button) findViewById(R.id.publish);
        publishButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        // One placeholder drawable serves loading, empty URI and failure; IN_SAMPLE_INT decodes
        // subsampled by an integer factor.
        options = new DisplayImageOptions.Builder()
                  .showImageOnLoading(R.drawable.image_load_m)
                  .showImageForEmptyUri(R.drawable.image_load_m)
                  .showImageOnFail(R.drawable.image_load_m)
                  .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                  .cacheOnDisk(true)
                  .bitmapConfig(Bitmap.Config.RGB_565)
                  .build();
        changeCoverText.setOnClickListener(new StorySettingCoverClickListener(this));
        createProgressDialog();
        coverChangeListener = new CoverIndexCallback(this);
        // Paired with the unregister in onDestroy.
        EventBus.channel("story_change_cover").register(coverChangeListener);
        subjectEdit.setHint(DatabaseManager.getInstance().getSetting("name") + "的结婚故事");
        subjectEdit.setText(story.getSubject());
        // Puts the cursor after the restored subject.
        subjectEdit.setSelection(subjectEdit.getText().length());
        subjectEdit.addTextChangedListener(new StorySubjectWatcher(this));
    }

    @Override
    public void onPostFinished() {
        // The draft is cleared and the list channel notified before the result is set and the
        // activity finishes.
        StoryDraftUtils.clearNewDraft();
        EventBus.channel("refresh_story_mylist").publish(null);
        setResult(Activity.RESULT_OK);
        finishActivity();
    }

    public void loadCoverImage() {
        // The loaded bitmap goes to StoryImageListener rather than straight into an ImageView.
        imageLoader.loadImage(story.getCoverUrl(), options, new StoryImageListener(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.preview:
            Intent intent = new Intent(this, StoryDetailActivity.class);
            intent.putExtra("preview", true);
            intent.putExtra("story", story);
            // The preview is stamped with the current time as its post date.
            story.setPostDate(new Date());
            jumpActivity(intent);
            return;
        case R.id.publish:
            // Validates the subject held in the draft object, not the text currently in the field.
            String subject = story.getSubject();
            if (StoryDraftUtils.containsInvalidChar(subject)) {
                showToast("标题错误，请重新输入");
            } else {
                // getLocationOnScreen fills [x, y], so index 1 is the title view's top on screen,
                // which is passed to position the progress dialog.
                int y[] = new int[2];
                titleView.getLocationOnScreen(y);
                showProgressDialog(y[1]);
                startUpload();
                return;
            }
        // An invalid subject falls through to here after the toast and just returns.
        default:
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.channel("story_change_cover").unregister(coverChangeListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current subject is written into the draft before leaving, so
        // typed text survives.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key saves here; other ways of leaving do not write the subject.
            story.setSubject(subjectEdit.getText().toString());
            StoryDraftUtils.saveDraft(story);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the story object with the stored draft of the same id before the cover is
        // drawn.
        story = StoryDraftUtils.loadDraft(story.getStoryId());
        loadCoverImage();
    }

    /**
     * Picked photos are ignored on this screen.
     */
    @Override
    public void onPhotosPicked(List<String> files) {
    }

    // Accessors used by the listener classes.

    public static EditText getSubjectEdit(StorySettingActivity activity) {
        return activity.subjectEdit;
    }

    public static ImageView getCoverImage(StorySettingActivity activity) {
        return activity.coverImage;
    }
}
