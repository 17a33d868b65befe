/*
 * Holds a list of CardListModel cards and an unread count kept as a String; both stay null until
 * set.
 */
package com.torvara.android.model.invitations.newcard;

import java.util.List;

import unnamed.BaseModel;

public class CardModel extends BaseModel {

	/**
	 * Stored as text, so parse it before doing any arithmetic or comparison on it.
	 */
	public String unReadCount;
	public List<CardListModel> cardListModels;

	public String getUnReadCount() {
		return unReadCount;
	}

	public void setUnReadCount(String unReadCount) {
		this.unReadCount = unReadCount;
	}

	public List<CardListModel> getCardListModels() {
		return cardListModels;
	}

	public void setCardListModels(List<CardListModel> cardListModels) {
		this.cardListModels = cardListModels;
	}

}
