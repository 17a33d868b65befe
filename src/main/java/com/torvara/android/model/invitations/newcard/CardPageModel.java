/*
 * One page of a card: a string page id, foreground and imgLoophole values, and lists of image and
 * text elements. CardBaseModel fills these from JSON and writes them back out.
 */
package com.torvara.android.model.invitations.newcard;

import java.util.List;

import unnamed.BaseModel;

public class CardPageModel extends BaseModel {

	/**
	 * CardBaseModel writes and reads this under the JSON key pageID, not pageId.
	 */
	public String pageId;
	public String foreground;
	public String imgLoophole;
	
	/**
	 * Both lists start null; CardBaseModel writes a null list as an empty array.
	 */
	public List<CardImgModel> imgModels;
	public List<CardTxtModel> txtModels;

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getForeground() {
		return foreground;
	}

	public void setForeground(String foreground) {
		this.foreground = foreground;
	}

	public String getImgLoophole() {
		return imgLoophole;
	}

	public void setImgLoophole(String imgLoophole) {
		this.imgLoophole = imgLoophole;
	}

	public List<CardImgModel> getImgModels() {
		return imgModels;
	}

	public void setImgModels(List<CardImgModel> imgModels) {
		this.imgModels = imgModels;
	}

	public List<CardTxtModel> getTxtModels() {
		return txtModels;
	}

	public void setTxtModels(List<CardTxtModel> txtModels) {
		this.txtModels = txtModels;
	}
}
