/*
 * Runs a compose screen that either starts a new forum thread or replies to an existing one,
 * optionally quoting an earlier post. initView binds the views and reads the intent extras
 * (isReply, fid, tid, quote fields, selectedImages, maxSize), then setupListeners attaches helper
 * listener objects. Those helpers reach back into the activity through the static accessors and
 * invoke methods below. post() refuses to run while the posting flag is set and hands submission
 * to a login check. submitNewPost and submitReply send the text, the stored form hash and the
 * uploaded image ids through BbsApiClient. selectedImages is static, so every instance shares it.
 */
package com.torvara.android.view.social;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEmojiDisplayView;
import com.torvara.android.widget.album.PhotoHorizontalNewView;
import com.torvara.library.controller.BusinessHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder3;
import unnamed.AnalyticsHelper;
import unnamed.BbsApiClient;
import unnamed.ImageUploader2;
import unnamed.ImageButtonClickListener;
import unnamed.KeyboardResizeListener;
import unnamed.PhotoSelectListener;
import unnamed.PhotoUploadListener;
import unnamed.PrefsStore;
import unnamed.ReplyToggleClickListener;
import unnamed.SubjectReplyClickListener;
import unnamed.SubjectReplyCloseListener;
import unnamed.SubjectReplyEmojiListener;
import unnamed.SubjectReplyHandler;
import unnamed.SubjectReplySubmitCallback;
import unnamed.SubjectReplyTextWatcher;
import unnamed.SubjectReplyToggleListener;
import unnamed.UserSession;

public class SubjectReplyActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
	public EditText messageInput;
	public PhotoHorizontalNewView imageStrip;

    public TextView publishButton;
	public ImageView imageButton;

	/**
	 * Set to true when the back key closes the emoji panel; helpers change it through
	 * setEmojiHidden.
	 */
	public boolean emojiHidden;
	public boolean isReply;
	public String forumId;
	public String threadId;
	public int maxImageCount;
	public TextView bgText;
	public ImageUploader2 uploader = new ImageUploader2();

	public LinearLayout emojiContainer;
	public CheckBox emojiToggle;
    public LinearLayout rootLayout;
	public DxlEmojiDisplayView emojiView;
	public InputMethodManager inputMethodManager;

	public String replyPid;
	public String replyUsername;
	public String replyQuoteMessage;
	public String replyDateline;

	/**
	 * While true, post() returns at once, which stops a second submission; helpers set and clear
	 * it through setPosting.
	 */
	public boolean posting = false;
    /**
     * Response handler for plain and quote replies, whereas submitNewPost creates a fresh
     * SubjectReplyHandler for each new thread.
     */
    public BusinessHandler handler = new ActivityHolder3(this, this);

	/**
	 * Replaced on every initView with the caller's list or a new empty list, so the most recently
	 * created instance decides its contents.
	 */
	public static List<String> selectedImages;

    // Accessors used by the listener classes.
    public static LinearLayout getRootLayout(SubjectReplyActivity activity) {
        return activity.rootLayout;
    }

    public static LinearLayout getEmojiContainer(SubjectReplyActivity activity) {
        return activity.emojiContainer;
    }

    public static boolean isReply(SubjectReplyActivity activity) {
        return activity.isReply;
    }

    public static PhotoHorizontalNewView getImageStrip(SubjectReplyActivity activity) {
        return activity.imageStrip;
    }

    public static CheckBox getEmojiToggle(SubjectReplyActivity activity) {
        return activity.emojiToggle;
    }

    public static EditText getMessageInput(SubjectReplyActivity activity) {
        return activity.messageInput;
    }

    public static InputMethodManager getInputMethodManager(SubjectReplyActivity activity) {
        return activity.inputMethodManager;
    }

    public static ImageUploader2 getUploader(SubjectReplyActivity activity) {
        return activity.uploader;
    }

    public static boolean isEmojiHidden(SubjectReplyActivity activity) {
        return activity.emojiHidden;
    }

    public static void invokeRefreshHint(SubjectReplyActivity activity) {
        activity.refreshHint();
    }

    /**
     * Like the other setters here, it returns the value it assigned so a helper can use the
     * assignment inside an expression.
     */
    public static boolean setPosting(SubjectReplyActivity activity, boolean posting) {
        activity.posting = posting;
        return posting;
    }

    public static void invokeSubmitNewPost(SubjectReplyActivity activity, String messageText) {
        activity.submitNewPost(messageText);
    }

    public static void invokeSetImageStripVisible(SubjectReplyActivity activity, boolean visible) {
        activity.setImageStripVisible(visible);
    }

    public static void invokeSubmitReply(SubjectReplyActivity activity, String messageText) {
        activity.submitReply(messageText);
    }

    public static boolean setEmojiHidden(SubjectReplyActivity activity, boolean emojiHidden) {
        activity.emojiHidden = emojiHidden;
        return emojiHidden;
    }

    @Override
    public String initAnalyticsScreenName() {
        return "SendReplyActivity";
    }

    @Override
    public void finishActivity(){
        cleanCacheBean("","");
        finish();
        // Called after finish() so the closing transition uses the mask animations instead of the
        // default one.
        this.overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }

	@Override
	public void initView(Bundle savedInstanceState) {
		// The theme is applied before setContentView so the inflated layout picks up the
		// transparent style.
		setTheme(R.style.Transparent);
		setContentView(R.layout.subject_reply_activity);
        // Loading, empty-URI and failed images all show the same placeholder, are scaled exactly
        // and cached on disc; RGB_565 uses 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_default)
                .showImageForEmptyUri(R.drawable.image_load_default)
                .showImageOnFail(R.drawable.image_load_default)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
		messageInput = (EditText) findViewById(R.id.msg);
		imageStrip = (PhotoHorizontalNewView) findViewById(R.id.hsv_image);
		emojiContainer = (LinearLayout) findViewById(R.id.emojiContainer);
		emojiToggle = (CheckBox) findViewById(R.id.emoji);
		emojiView = (DxlEmojiDisplayView) findViewById(R.id.emoteInputView);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imageButton = (ImageView) findViewById(R.id.img);
        publishButton = (TextView) findViewById(R.id.replay_publish);
        rootLayout = (LinearLayout) findViewById(R.id.layout);
		isReply = getIntent().getBooleanExtra("isReply", false);
		forumId = getIntent().getStringExtra("fid");
		selectedImages = getIntent().getStringArrayListExtra("selectedImages");
		bgText=(TextView) findViewById(R.id.tv_bg);
		// Falls back to 9 when the caller passes no maxSize extra.
		maxImageCount = getIntent().getIntExtra("maxSize", 9);
		// getStringArrayListExtra returns null when the extra is absent, so an empty list stands
		// in and later code can iterate without a null check.
		if (selectedImages == null) {
			selectedImages = new ArrayList<String>();
		}
		if (isReply) {
			threadId = getIntent().getStringExtra("tid");
			replyPid = getIntent().getStringExtra("key_reply_pid");
			replyUsername = getIntent().getStringExtra("key_reply_username");
			replyQuoteMessage = getIntent().getStringExtra(
					"key_reply_quote_message");
			replyDateline = getIntent().getStringExtra("key_reply_dateline");
			// A quote reply (replyPid present) hides the photo strip because sendQuoteReply is
			// sent without any image ids.
			if (!TextUtils.isEmpty(replyPid)) {
				imageStrip.setVisibility(View.GONE);
			}
		}

		// Emoji picked in the emoji view are written into the message field.
		emojiView.setEditText(messageInput);
		setupListeners();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the photo strip receives the results of the picker it launched.
		imageStrip.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View hsv_image) {
		int viewId = hsv_image.getId();
		// Tapping the text field unchecks the emoji toggle and hides the photo strip, leaving the
		// area below for the keyboard.
		if (viewId == R.id.msg) {
			emojiToggle.setChecked(false);
			setImageStripVisible(false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int viewId = v.getId();
		if (hasFocus && viewId == R.id.subject) {
			emojiToggle.setChecked(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes a visible emoji panel and consumes the key; only when the panel is
			// already hidden does the default handling close the screen.
			if (emojiContainer.getVisibility() == View.VISIBLE) {
				emojiContainer.setVisibility(View.GONE);
				emojiHidden = true;
				emojiToggle.setChecked(false);
				// Restores adjust-resize so the keyboard shrinks the layout again once the panel
				// is gone.
				getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void cancel(View hsv_image) {
		// ThreadDetailActivity reloads only on RESULT_OK, so cancelling leaves the thread view as
		// it was.
		setResult(RESULT_CANCELED);
		finish();
	}

	public void post(View hsv_image) {
		if (posting) {
			return;
		}
        if(isReply){
            AnalyticsHelper.logEventWithScore(this, "社区", "XinRenShuo_Comment", "新人说底板页_快速评论", null);
        }else {
            AnalyticsHelper.logEventWithScore(this, "社区", "XinRenShuo_Comment", "新人说底板页_快速评论", null);
        }
        // Submission waits for a logged-in session; the callback receives this activity to carry
        // on.
        UserSession.ensureLoginThen(this, new SubjectReplySubmitCallback(this));

	}

    public void setupListeners() {
        // The root layout's global layout changes are watched, which is where keyboard show and
        // hide become visible as size changes.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardResizeListener(this));

        messageInput.setOnClickListener(this);
        // Must run after initView has read isReply, replyPid and replyUsername, because the hint
        // depends on them.
        refreshHint();
        imageStrip.setOnImageSizeChangeListener(new PhotoSelectListener(this));
        imageStrip.setGetAllImagePick(true);
        imageButton.setOnClickListener(new ImageButtonClickListener(this));
        bgText.setOnClickListener(new SubjectReplyCloseListener(this));
        publishButton.setOnClickListener(new SubjectReplyClickListener(this));
        imageStrip.setOnUploadListener(new PhotoUploadListener(this));
        imageStrip.setOnPickListener(new ReplyToggleClickListener(this));
        emojiToggle.setOnCheckedChangeListener(new SubjectReplyToggleListener(this));

        emojiView.setOnTextSizeOverflowListener(new SubjectReplyEmojiListener(this));
        messageInput.addTextChangedListener(new SubjectReplyTextWatcher(this));
    }

    public final void refreshHint() {
        String hintText = getString(R.string.subject_replay_hint);
        // Example: isReply true, replyPid "12" and replyUsername "user1" give the reply prefix
        // followed by "user1:"; a new thread or a plain reply keeps the string resource.
        if (isReply && !TextUtils.isEmpty(replyPid)) {
            hintText = "回复" + replyUsername + ":";
        }
        SpannableString hint = new SpannableString(hintText);
        // The true argument makes 16 a dip size, so the hint stays the same physical size across
        // screen densities.
        hint.setSpan(new AbsoluteSizeSpan(16, true), 0, hint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageInput.setHint(new SpannableString(hint));
    }

    public final void setImageStripVisible(boolean visible) {
        if (visible) {
            imageStrip.setVisibility(View.VISIBLE);
        } else {
            imageStrip.setVisibility(View.GONE);
        }
    }

    public final void submitNewPost(String messageText) {
        showProgress("");
        new BbsApiClient().postNewThread(new SubjectReplyHandler(this, this),
                "", messageText,
                forumId, PrefsStore.open("user_info").getString("sns_formhash", ""),
                imageStrip.getUploadedImageIds());

    }

    public final void submitReply(String messageInput) {
        showProgress("");
        // Without a quoted pid, the reply carries the uploaded image ids. With one, it is a quote
        // reply that carries the quoted author, dateline, message and the stored sns_hash but no
        // images.
        if (TextUtils.isEmpty(replyPid)) {
            new BbsApiClient().sendReply(
                    handler, forumId, threadId,
                    PrefsStore.open("user_info").getString("sns_formhash",""),
                    messageInput, imageStrip.getUploadedImageIds());
        } else {
            new BbsApiClient().sendQuoteReply(
                    handler, forumId, threadId,
                    PrefsStore.open("user_info").getString("sns_formhash",""),
                    replyPid, PrefsStore.open("user_info").getString("sns_hash", ""), messageInput,
                    replyUsername, replyDateline, replyQuoteMessage);
        }

    }

}
