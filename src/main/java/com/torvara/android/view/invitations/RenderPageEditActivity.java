/*
 * Edits one page of a card. It reads a CardListModel and a page from the intent, builds a
 * RenderView in CREATE mode when openFlag is 2 and EDIT mode otherwise, and wires the view
 * listeners and an EventBus receiver. On save, uploadImages handles each image of the page:
 * unchanged images are counted at once, and changed ones are uploaded as JPEG snapshots and
 * counted when onImageUploaded stores their key and URL. saveCard saves only when the count
 * reaches the page's image count, and only once. The back key asks before discarding.
 */
package com.torvara.android.view.invitations;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.widget.DxlTitleView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import unnamed.ContentLayoutListener;
import unnamed.ContentClickListener;
import unnamed.TitleSaveListener;
import unnamed.RenderInitListener;
import unnamed.RenderPageEditListener;
import unnamed.RenderPageTextWatcher;
import unnamed.FinishDialogListener;
import unnamed.EditInvitationJumpCallback;
import unnamed.ImageUploadCallback2;
import unnamed.CardSaver;
import unnamed.ImageUploader4;
import unnamed.EventListener;
import unnamed.EventBus;
import unnamed.AlertDialogCompat;

public class RenderPageEditActivity extends BaseActivity{
	public static String PAGE_MODEL_KEY = "key_page_model";
	public static String PAGE_INDEX_KEY = "key_page_index";

	public static String OPEN_FLAG_KEY = "key_open_flag";

/**
 * 1 hides text copy-back and picks the first title, 2 creates a new page inserted into the card,
 * and anything else edits an existing page.
 */
public int openFlag;
public DxlTitleView titleView;
public RenderView renderView;
public View contentView;
public View editLayout;
public EditText editText;
public RenderView.RenderTextEditListener.EditTextHolder editingTextItem;

/**
 * Counts images that are done, whether unchanged or uploaded; saveCard compares it with the page's
 * image count.
 */
public int uploadCount;
public CardListModel cardListModel;
public CardPageModel pageModel;
public EventListener saveSuccessReceiver = new EditInvitationJumpCallback(this);
/**
 * Once set, saveCard does nothing for the rest of this activity's life.
 */
public boolean saved = false;
@Override
public void initView(Bundle savedInstanceState) {
	// openFlag must be read before loadCardFromIntent, which chooses between its two branches
	// based on it.
	this.openFlag = this.getIntent().getIntExtra(OPEN_FLAG_KEY, 0);
	setContentView(R.layout.cover_edit_layout);
	contentView = findViewById(R.id.content_view);
	titleView = (DxlTitleView) findViewById(R.id.title_view);
	titleView.setTitle(openFlag==1 ? "我的喜帖" : "拼图");
	editLayout = findViewById(R.id.edit_layout);
	editText = (EditText) findViewById(R.id.edit_text);
	loadCardFromIntent(getIntent());
	renderView = new RenderView(this, pageModel, openFlag==2 ? RenderView.RenderMode.CREATE : RenderView.RenderMode.EDIT);
	bindListeners();
}

@Override
public Object initAnalyticsScreenName() {
	return "RenderPageEditActivity";
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if(resultCode != RESULT_OK){
		return;
	}
	switch (requestCode) {
	case RenderView.REQUEST_CODE_PICK:{
		List<String> paths = data.getStringArrayListExtra("data");
		if(paths != null && paths.size()>0){
			String filePath = paths.get(0);
			renderView.setFileToWaitSelectPhotoImageView(filePath);
		}
	}
		break;
	// Request 101 returns an intent with an updated card, so the page is reloaded and only the
	// text rendering is refreshed.
	case 101:{
		loadCardFromIntent(data);
		renderView.refreshTextRender(pageModel.getTxtModels());
	}
		break;
	default:
		break;
	}
}

@Override
public void onDestroy() {
	super.onDestroy();
	// This balances the registration in bindListeners so the receiver is not kept after the
	// activity is gone.
	EventBus.of("invitation_save_success").unregister(saveSuccessReceiver);
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back never finishes directly; leaving goes through the discard dialog.
	if(keyCode == KeyEvent.KEYCODE_BACK){
		showDiscardDialog();
		return true;
	}
	return super.onKeyDown(keyCode, event);
}

public final void bindListeners(){
	EventBus.of("invitation_save_success").register(saveSuccessReceiver);
	contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
	contentView.setOnClickListener(new ContentClickListener(this));
	titleView.setOnTitleClickListener(new TitleSaveListener(this));
	renderView.setRenderInitFinishListener(new RenderInitListener(this));
	renderView.setRenderTextEditListener(new RenderPageEditListener(this));
	editText.addTextChangedListener(new RenderPageTextWatcher(this));
}

public final void loadCardFromIntent(Intent data){
	this.cardListModel = (CardListModel) data.getSerializableExtra("param_cardlist_model");
	// Without a card in the intent, pageModel keeps its previous value, which is null on the first
	// load.
	if(cardListModel == null){
		return;
	}
	if(openFlag == 2){
		this.pageModel = (CardPageModel) data.getSerializableExtra(PAGE_MODEL_KEY);
	}else{
		if(cardListModel.getPageModels() != null){
			int pageIndex = data.getIntExtra(PAGE_INDEX_KEY, 0);
			// The index defaults to 0 and must be within the card's page list, otherwise get
			// throws.
			this.pageModel = cardListModel.getPageModels().get(pageIndex);
		}
	}
	
}

public final void uploadImages() {
	uploadCount = 0;
	List<RenderView.RenderImageTag> tags = renderView.getImageInfoList();
	// Image tags are read by the same index as the page's image models, so the tag list must be at
	// least as long. Example: with 3 images where only the second has changed, the count reaches 2
	// in the loop and the upload callback brings it to 3, which saves.
	for (int i = 0; i < pageModel.getImgModels().size(); i++) {
		// Each unchanged image tries saveCard, so when no image has changed the last one triggers
		// the save.
		if(!tags.get(i).isChanged()){
			uploadCount ++;
			saveCard();
		}else{
			showProgress(null, false, null);
			try {
				Bitmap bm = tags.get(i).getSnapshot();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				final byte[] orgData = baos.toByteArray();
				ImageUploader4.uploadBytes(this, orgData, bm.toString(), new ImageUploadCallback2(this,i));
			} catch (Exception e) {
				// A failure here shows the error and leaves this image uncounted, so no save can
				// happen on this pass.
				showUploadError();
				e.printStackTrace();
			}
		}
	}
}

public final void showUploadError(){
	dismissProgress();
	showToast("图片上传失败，请检查后重试");
}

public final void onImageUploaded(int index, String key, String url) {
	// An empty key counts as a failed upload; the image is not counted.
	if (TextUtils.isEmpty(key)) {
		showUploadError();
		return;
	}
	CardImgModel imgModel = pageModel.getImgModels().get(index);
	CardImgUploadModel uploadModel = imgModel.getOrgImg();
	// An image with no upload model gets a new one attached before the key and URL are written.
	if (uploadModel == null) {
		uploadModel = new CardImgUploadModel();
		imgModel.setOrgImg(uploadModel);
	}
	uploadModel.setKey(key);
	uploadModel.setUrl(url);

	uploadCount ++;
	saveCard();
}

// Saves once every image of the page has been handled.
public final void saveCard(){
	if(saved){
		return;
	}
	// This is an exact match, so a failed upload that was never counted blocks the save.
	if(uploadCount == pageModel.getImgModels().size()){
		dismissProgress();
		renderView.recordImageTouchStateToCardImgModel();
		if(openFlag != 1){
			List<String> texts = renderView.getRenderTexts();
			// Texts are copied back only when both lists exist and have the same length; otherwise
			// the models keep their old content.
			if(texts != null && pageModel.getTxtModels() != null && texts.size() == pageModel.getTxtModels().size()){
				for (int i = 0; i < pageModel.getTxtModels().size(); i++) {
					pageModel.getTxtModels().get(i).setContent(texts.get(i));
				}
			}
		}
		if(openFlag == 2){
			if(cardListModel != null && cardListModel.getPageModels() != null){
				// The new page goes before the last page. Example: with 4 pages it is inserted at
				// index 3 and the old last page moves to fifth. The list must not be empty.
				cardListModel.getPageModels().add(cardListModel.getPageModels().size()-1, pageModel);
			}
		}
		new CardSaver().save(this, cardListModel, true);
		saved = true;
	}
}
public final void showDiscardDialog(){
	AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(this);
	builder.setMessage("确定放弃编辑吗？\n");
	builder.setPositiveButton("确定放弃", new FinishDialogListener(this));
	builder.setNegativeButton("继续编辑", null);
	AlertDialogCompat dialog = builder.create();
	dialog.show();
	// The positive button is looked up and made bold only after show.
	dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
}
public final void setEditLayoutVisible(boolean visible){
	editLayout.setVisibility(visible ? View.VISIBLE :View.GONE);
}

// Static accessors used by the listener classes.
public static View getContentView(RenderPageEditActivity activity) {
	return activity.contentView;
}
public static RenderView getRenderView(RenderPageEditActivity activity) {
	return activity.renderView;
}
public static RenderView.RenderTextEditListener.EditTextHolder getEditingTextItem(RenderPageEditActivity activity) {
	return activity.editingTextItem;
}
public static RenderView.RenderTextEditListener.EditTextHolder setEditingTextItem(RenderPageEditActivity activity, RenderView.RenderTextEditListener.EditTextHolder item) {
	// Returns the stored item so a caller can assign and use it in one expression.
	activity.editingTextItem = item;
	return item;
}
public static EditText getEditText(RenderPageEditActivity activity) {
	return activity.editText;
}
public static void notifyUploadFailed(RenderPageEditActivity activity) {
	activity.showUploadError();
}
public static int nextUploadIndex(RenderPageEditActivity activity) {
	// Returns the count before incrementing it, so the caller gets the old value while the count
	// moves on by one.
	return activity.uploadCount++;
}
public static View getEditLayout(RenderPageEditActivity activity) {
	return activity.editLayout;
}
public static void requestDiscard(RenderPageEditActivity activity) {
	activity.showDiscardDialog();
}
public static int getOpenFlag(RenderPageEditActivity activity) {
	return activity.openFlag;
}
public static CardPageModel getPageModel(RenderPageEditActivity activity) {
	return activity.pageModel;
}
public static void trySaveCard(RenderPageEditActivity activity) {
	activity.saveCard();
}
public static void startUpload(RenderPageEditActivity activity) {
	activity.uploadImages();
}
public static CardListModel getCardListModel(RenderPageEditActivity activity) {
	return activity.cardListModel;
}
public static void deliverUploadResult(RenderPageEditActivity activity, int index, String key, String url) {
	activity.onImageUploaded(index, key, url);
}
public static void showEditLayout(RenderPageEditActivity activity, boolean visible) {
	activity.setEditLayoutVisible(visible);
}
}
