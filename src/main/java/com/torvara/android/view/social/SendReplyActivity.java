/*
 * Composes either a new forum thread or a reply, with a subject field, a message field with an
 * emoji panel, and a strip of picked images. The boolean "isReply" extra chooses the mode: a reply
 * hides the subject, and a reply that also carries "key_reply_pid" quotes that post and hides the
 * image strip too. post() checks the submitting flag and hands a ReplySubmitTask to
 * UserSession.requireLogin; listener classes built around this activity reach its fields and the
 * postThread and submitReply methods through the static accessors. Both send methods go through
 * BbsApiClient with the form hash stored under "user_info", and results go to handler objects that
 * also hold this activity.
 */
package com.torvara.android.view.social;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEmojiDisplayView;
import com.torvara.android.widget.album.PhotoHorizontalNewView;
import com.torvara.library.controller.BusinessHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import unnamed.AnalyticsHelper;
import unnamed.BbsApiClient;
import unnamed.ImageUploader2;
import unnamed.KeyboardLayoutListener;
import unnamed.PhotoCountListener;
import unnamed.ReplyPhotoChangeListener;
import unnamed.PrefsStore;
import unnamed.ReplyBoxToggleListener;
import unnamed.ReplyLengthWatcher;
import unnamed.ReplySubmitTask;
import unnamed.SendReplyCheckListener;
import unnamed.SendReplyClickListener;
import unnamed.SendReplyHandler;
import unnamed.SendReplyHandler2;
import unnamed.TextOverflowListener;
import unnamed.TitleLengthTextWatcher;
import unnamed.UserSession;

public class SendReplyActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener{

    public DxlEmojiDisplayView emojiView;
    public EditText messageEdit;
    public EditText subjectEdit;
    public ImageView imageButton;
    public LinearLayout emojiArea;
    public LinearLayout editArea;
    public CheckBox emojiToggle;
    public TextView titleText;
    public TextView msgLengthText;
    public TextView imgNumText;
    public PhotoHorizontalNewView imageStrip;

    /**
     * Set when the back key closes the emoji panel; listener classes read and reset it through the
     * static accessors.
     */
    public boolean emojiDismissed;
    public View emojiLine;
    public boolean replyMode;
    public String forumId;
    public String threadId;
    public String replyPostId;
    public String replyUsername;
    public String replyTime;
    public String replyQuote;
    /**
     * While true, post() returns at once; in this class only setSubmitting changes it, so the code
     * that ends a submission has to clear it or later posts are ignored.
     */
    public boolean submitting = false;
    public RelativeLayout rootLayout;
    public InputMethodManager inputMethodManager;
    public	ImageUploader2 draft = new ImageUploader2();

	/**
	 * Receives the result of both plain and quote replies from submitReply; new threads use a
	 * SendReplyHandler2 created per call instead.
	 */
	public BusinessHandler businessHandler = new SendReplyHandler(SendReplyActivity.this, SendReplyActivity.this);

    public static RelativeLayout getRootLayout(SendReplyActivity activity) {
        return activity.rootLayout;
    }

    public static LinearLayout getEmojiArea(SendReplyActivity activity) {
        return activity.emojiArea;
    }

    public static TextView getMsgLengthText(SendReplyActivity activity) {
        return activity.msgLengthText;
    }

    public static boolean isReplyMode(SendReplyActivity activity) {
        return activity.replyMode;
    }

    public static TextView getImgNumText(SendReplyActivity activity) {
        return activity.imgNumText;
    }

    public static ImageUploader2 getDraft(SendReplyActivity activity) {
        return activity.draft;
    }

    public static PhotoHorizontalNewView getImageStrip(SendReplyActivity activity) {
        return activity.imageStrip;
    }

    public static boolean isEmojiDismissed(SendReplyActivity activity) {
        return activity.emojiDismissed;
    }

    public static CheckBox getEmojiToggle(SendReplyActivity activity) {
        return activity.emojiToggle;
    }

    public static EditText getMessageEdit(SendReplyActivity activity) {
        return activity.messageEdit;
    }

    public static EditText getSubjectEdit(SendReplyActivity activity) {
        return activity.subjectEdit;
    }

    public static InputMethodManager getInputMethodManager(SendReplyActivity activity) {
        return activity.inputMethodManager;
    }

    /**
     * Stores the flag and returns the value just stored.
     */
    public static boolean setSubmitting(SendReplyActivity activity, boolean submitting) {
        activity.submitting = submitting;
        return submitting;
    }

    public static void invokePostThread(SendReplyActivity activity, String msg) {
        activity.postThread(msg);
    }

    public static void invokeSubmitReply(SendReplyActivity activity, String msg) {
        activity.submitReply(msg);
    }

    public static boolean setEmojiDismissed(SendReplyActivity activity, boolean emojiDismissed) {
        activity.emojiDismissed = emojiDismissed;
        return emojiDismissed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.send_reply_activity);

        // Loading, empty-URI and failed images all show the same default drawable; images are
        // scaled exactly, cached on disc and decoded as RGB_565, two bytes per pixel.
        options = new DisplayImageOptions.Builder()
        	.showImageOnLoading(R.drawable.image_load_default)
        	.showImageForEmptyUri(R.drawable.image_load_default)
        	.showImageOnFail(R.drawable.image_load_default)
        	.imageScaleType(ImageScaleType.EXACTLY)
        	.cacheOnDisc(true)
        	.bitmapConfig(Bitmap.Config.RGB_565).build();

        editArea = (LinearLayout)findViewById(R.id.edit_area);
        subjectEdit = (EditText)findViewById(R.id.subject);
        messageEdit = (EditText)findViewById(R.id.message);
        imageStrip = (PhotoHorizontalNewView) findViewById(R.id.hsv_image);
        imgNumText = (TextView) findViewById(R.id.img_num);
        msgLengthText =		(TextView) findViewById(R.id.msg_length);
        titleText = 		(TextView) findViewById(R.id.title);
        emojiArea = 		(LinearLayout) findViewById(R.id.emojiContainer);
        emojiToggle = 		(CheckBox) findViewById(R.id.emoji);
        emojiView = 		(DxlEmojiDisplayView)findViewById(R.id.emoteInputView);

        emojiLine = 		      findViewById(R.id.emoji_line);
        imageButton = 		(ImageView) findViewById(R.id.img);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		rootLayout = (RelativeLayout)findViewById(R.id.layout);

        // Counters start at zero with the part before the slash tinted; in "0/500" the slash is at
        // index 1, so only the "0" is coloured.
        SpannableString ss = new SpannableString("0/500");
        ss.setSpan(new ForegroundColorSpan(Color.rgb(255, 109, 158)), 0,
        		ss.toString().indexOf("/") , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msgLengthText.setText(ss);
        
        SpannableString ssImg = new SpannableString("0/9");
        // The end index is taken from the "0/500" string; its slash is at index 1, the same as in
        // "0/9", so again only the leading digit is tinted.
        ssImg.setSpan(new ForegroundColorSpan(Color.rgb(255, 109, 158)), 0,
        		ss.toString().indexOf("/") , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imgNumText.setText(ssImg);

        // Defaults to false, so without the extra the screen posts a new thread and keeps the
        // subject field visible.
        replyMode = getIntent().getBooleanExtra("isReply", false);
        forumId = getIntent().getStringExtra("fid");
        if(replyMode){
        	//如果是回复
            threadId = getIntent().getStringExtra("tid");
            replyPostId = getIntent().getStringExtra("key_reply_pid");
            replyUsername = getIntent().getStringExtra("key_reply_username");
            replyQuote = getIntent().getStringExtra("key_reply_quote_message");
            replyTime = getIntent().getStringExtra("key_reply_dateline");
            subjectEdit.setVisibility(View.GONE);
            // No post id means a comment on the thread itself, which may carry images; with a post
            // id the screen replies to one user's post, so images are hidden and the title names
            // that user.
            if(TextUtils.isEmpty(replyPostId)){
            	//如果是回帖
                titleText.setText("评论");
            }else{
            	//如果是回复
            	imageStrip.setVisibility(View.GONE);
            	imgNumText.setVisibility(View.INVISIBLE);
                titleText.setText("回复" + replyUsername);
            }
        }
        // Connects the emoji panel to the message field so picked emoji are entered there.
        emojiView.setEditText(messageEdit);
        // Comes after every view is found, since bindListeners uses them all.
        bindListeners();
    }

    /**
     * Ends with RESULT_CANCELED, so a caller started for a result learns nothing was posted.
     */
    public void cancel(View view) {
		setResult(RESULT_CANCELED);
		finish();
    }

    

	/**
	 * 绑定各控件的监听器
	 */
	public void bindListeners() {
		// A global layout listener runs on every layout pass of the root, including the ones
		// caused when the soft keyboard resizes the window.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(SendReplyActivity.this));

        subjectEdit.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        editArea.setOnClickListener(this);
        imageStrip.setOnImageSizeChangeListener(new PhotoCountListener(SendReplyActivity.this));
        imageStrip.setGetAllImagePick(true);
        // Upload, pick and count changes from the strip each go to a separate listener built
        // around this activity.
        imageStrip.setOnUploadListener(new ReplyPhotoChangeListener(SendReplyActivity.this));
        imageStrip.setOnPickListener(new ReplyBoxToggleListener(SendReplyActivity.this));
        subjectEdit.setOnFocusChangeListener(this);
        
        emojiToggle.setOnCheckedChangeListener(new SendReplyCheckListener(SendReplyActivity.this));
        
        imageButton.setOnClickListener(new SendReplyClickListener(SendReplyActivity.this));
        emojiView.setOnTextSizeOverflowListener(new TextOverflowListener(SendReplyActivity.this));
        subjectEdit.addTextChangedListener(new TitleLengthTextWatcher(SendReplyActivity.this));
        messageEdit.addTextChangedListener(new ReplyLengthWatcher(SendReplyActivity.this));
        messageEdit.setOnFocusChangeListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on to the image strip without checking the request code, so
		// photos it asked for reach it.
		imageStrip.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		// A tap on the message field unchecks the emoji toggle and hides the image strip; taps on
		// the subject or edit area do nothing here.
		if (v.getId() == R.id.message) {
			emojiToggle.setChecked(false);
			imageStrip.setVisibility(View.GONE);
		} 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Focus on the subject hides the emoji toggle, image button, image strip and emoji
		// divider; focus on the message shows the toggle, button and divider again but leaves the
		// strip hidden.
		if (hasFocus && (view.getId() == R.id.subject)) {
			emojiToggle.setChecked(false);
			if (emojiToggle.isShown()) {
				emojiToggle.setVisibility(View.GONE);
			}

			if (imageButton.isShown()) {
				imageButton.setVisibility(View.GONE);
			}

			if (imageStrip.isShown()) {
				imageStrip.setVisibility(View.GONE);
			}
			
			if (emojiLine.isShown()) {
				emojiLine.setVisibility(View.GONE);
			}

		} else if (hasFocus && (view.getId() == R.id.message)) {
			emojiToggle.setVisibility(View.VISIBLE);
			imageButton.setVisibility(View.VISIBLE);
			emojiLine.setVisibility(View.VISIBLE);
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open emoji panel and consumes the event; only when the panel is not
		// visible does the key reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && emojiArea.getVisibility() == View.VISIBLE) {
			emojiArea.setVisibility(View.GONE);
			emojiDismissed = true;
			emojiToggle.setChecked(false);
			// Switches back to resize mode so the layout shrinks when the keyboard next appears.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void post(View v) {
		// A tap while a submission is in progress is ignored.
		if(submitting) return;

		if(replyMode){
			AnalyticsHelper.logEventWithScore(SendReplyActivity.this, "社区", "XinRenShuo_New_Theme", "新人说_发布_主题" , null);
			//是回复
		} else {
			//发布新帖
			AnalyticsHelper.logEventWithScore(SendReplyActivity.this, "社区", "XinRenShuo_New_Theme", "新人说_发布_主题" , null);
		}

		// 检查登陆态
		ReplySubmitTask listener = new ReplySubmitTask(SendReplyActivity.this);
		// Sending is left to the ReplySubmitTask given to requireLogin; nothing is sent directly
		// from this method.
		UserSession.requireLogin(SendReplyActivity.this, listener);
	}

	/**
	 * 发布新帖
	 * @param msg
	 */
	public final void postThread(String msg) {
		showProgress("");
		// The subject is read from the field at call time, the form hash defaults to "" when
		// absent from "user_info", and only images the strip has already uploaded are sent, by id.
		new BbsApiClient().postNewThread(new SendReplyHandler2(SendReplyActivity.this, SendReplyActivity.this),
				subjectEdit.getText().toString(),
				msg,
				forumId,
				PrefsStore.section("user_info").getString("sns_formhash", ""),
				imageStrip.getUploadedImageIds());
	}

	/**
     * 发送回复
     * @param msg
     */
    public final void submitReply(String msg) {
		showProgress("");
        // Same split as in initView: no post id sends a plain reply with uploaded image ids, while
        // a post id sends a quote reply carrying the quoted user, time and text plus the
        // "sns_hash" value but no images.
        if (TextUtils.isEmpty(replyPostId)) {
			new BbsApiClient().sendReply(businessHandler,
                    forumId,
                    threadId,
                    PrefsStore.section("user_info").getString("sns_formhash", ""),
                    msg,
                    imageStrip.getUploadedImageIds());
        } else {
			new BbsApiClient().sendQuoteReply(businessHandler,
                    forumId,
                    threadId,
                    PrefsStore.section("user_info").getString("sns_formhash", ""),
                    replyPostId,
                    PrefsStore.section("user_info").getString("sns_hash", ""),
                    msg,
                    replyUsername,
                    replyTime,
                    replyQuote);
        }
    }

	@Override
	public String initAnalyticsScreenName() {
		return "SendReplyActivity";
	}
}
