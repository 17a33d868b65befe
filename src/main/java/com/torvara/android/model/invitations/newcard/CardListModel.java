/*
 * Extends the card page list with the card's template id, preview and share URLs, base data and
 * background music, so one object carries both the pages and the card's details.
 */
package com.torvara.android.model.invitations.newcard;

public class CardListModel extends CardBaseModel {
	
	/**
	 * Fixed key text shared through this constant, so every place that uses it refers to the same
	 * string.
	 */
	public final static String PARAM_CARDLIST_MODEL = "param_cardlist_model";

	/**
	 * This and the other fields declared here start null; the pages themselves live in the
	 * inherited pageModels list.
	 */
	public String previewUrl;
	/**
	 * 请柬id
	 */
	public String tplId;
	/**
	 * 请柬分享页面
	 */
	public String shareUrl;
	/**
	 * 请柬基本信息
	 */
	public CardBaseDataModel baseDataModel;
	/**
	 * 请柬背景音乐
	 */
	public CardAudiosModel audiosModel;

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public String getTplId() {
		return tplId;
	}

	public void setTplId(String tplId) {
		this.tplId = tplId;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public CardBaseDataModel getBaseDataModel() {
		return baseDataModel;
	}

	public void setBaseDataModel(CardBaseDataModel baseDataModel) {
		this.baseDataModel = baseDataModel;
	}

	public CardAudiosModel getAudiosModel() {
		return audiosModel;
	}

	public void setAudiosModel(CardAudiosModel audiosModel) {
		this.audiosModel = audiosModel;
	}

	
}
