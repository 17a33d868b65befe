/*
 * Holds one hotel hall as text: identity, name, introduction, cover image link, desk-count range
 * and recommended count, height and nCloumn, stage size, area, minimum spend, shape, status,
 * relation, video and VR flags with their links, a remark and an image list. Desk counts, sizes
 * and money are kept as strings and never parsed here. Getters and setters read and write the
 * public fields directly. The fourteen-argument constructor fills most fields at once. clone goes
 * through the inherited clone and falls back to a blank Hall if that fails.
 */
package com.torvara.android.model.hotel;

import java.util.List;

import unnamed.BaseModel;

/**
 * 酒店大厅实体
 */
public class Hall extends BaseModel{
	
	/**
	 * Serialization version number; changing it makes earlier serialized Hall data unreadable by
	 * this class.
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * Each string field from here to hallVR starts as "", so a value the caller never supplied
	 * reads as an empty string, not null.
	 */
	public String nHallId = "";
	public String nName = "";
	public String nIntroduction = "";
	public String nImageUrl = "";
	public String nMinDeskCount = "";
	public String nMaxDeskCount = "";
	public String nRecommendDeskCount = "";
	public String nHeight = "";
	public String nCloumn = "";
	public String nStageWidth = "";
	public String nStageHeight = "";
	public String nArea = "";
	public String nMinPay = "";
	public String nShape = "";
	public String status = "";
	public String relation = "";
	public String hasVideo = "";
	public String hasVR = "";
	public String hallVideo = "";
	public String hallVR = "";
	/**
	 * Unlike the fields above, nRemark has no default and is null until assigned.
	 */
	public String nRemark;
	/**
	 * Also null until setImages runs. getImages hands back the stored list itself, so changes made
	 * through it alter this hall.
	 */
	public List<String> images;
	
	public Hall() {
		super();
	}
	/**
	 * Every parameter is a String, so swapped arguments still compile. The order places nRemark
	 * between nStageHeight and nArea, which differs from the field order. status, relation, the
	 * video and VR fields, nRecommendDeskCount and images are not covered and keep their defaults.
	 */
	public Hall(String nHallId, String nName, String nIntroduction,
			String nImageUrl, String nMinDeskCount, String nMaxDeskCount,
			String nHeight, String nCloumn, String nStageWidth,
			String nStageHeight, String nRemark, String nArea, String nMinPay,
			String nShape) {
		super();
		this.nHallId = nHallId;
		this.nName = nName;
		this.nIntroduction = nIntroduction;
		this.nImageUrl = nImageUrl;
		this.nMinDeskCount = nMinDeskCount;
		this.nMaxDeskCount = nMaxDeskCount;
		this.nHeight = nHeight;
		this.nCloumn = nCloumn;
		this.nStageWidth = nStageWidth;
		this.nStageHeight = nStageHeight;
		this.nRemark = nRemark;
		this.nArea = nArea;
		this.nMinPay = nMinPay;
		this.nShape = nShape;
	}
	public String getArea() {
		return nArea;
	}
	public String getHallId() {
		return nHallId;
	}
	public String getHallVR() {
		return hallVR;
	}
	public String getHallVideo() {
		return hallVideo;
	}
	public String getHasVR() {
		return hasVR;
	}
	public String getHasVideo() {
		return hasVideo;
	}
	public String getHeight() {
		return nHeight;
	}
	public String getImageUrl() {
		return nImageUrl;
	}
	public List<String> getImages() {
		return images;
	}
	public String getMaxDeskCount() {
		return nMaxDeskCount;
	}
	public String getMinDeskCount() {
		return nMinDeskCount;
	}
	public String getMinPay() {
		return nMinPay;
	}
	public String getName() {
		return nName;
	}
	public String getRelation() {
		return relation;
	}
	public String getShape() {
		return nShape;
	}
	public String getStageHeight() {
		return nStageHeight;
	}
	public String getStageWidth() {
		return nStageWidth;
	}
	public String getStatus() {
		return status;
	}
	public String getnCloumn() {
		return nCloumn;
	}
	public String getnIntroduction() {
		return nIntroduction;
	}
	public String getnRecommendDeskCount() {
		return nRecommendDeskCount;
	}
	public String getnRemark() {
		return nRemark;
	}
	public void setArea(String nArea) {
		this.nArea = nArea;
	}
	public void setCloumn(String cloumn) {
		this.nCloumn = cloumn;
	}
	public void setHallId(String nHallId) {
		this.nHallId = nHallId;
	}
	public void setHallVR(String hallVR) {
		this.hallVR = hallVR;
	}
	public void setHallVideo(String hallVideo) {
		this.hallVideo = hallVideo;
	}
	public void setHasVR(String hasVR) {
		this.hasVR = hasVR;
	}
	public void setHasVideo(String hasVideo) {
		this.hasVideo = hasVideo;
	}
	public void setHeight(String nHeight) {
		this.nHeight = nHeight;
	}
	public void setImageUrl(String nImageUrl) {
		this.nImageUrl = nImageUrl;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setMaxDeskCount(String nMaxDeskCount) {
		this.nMaxDeskCount = nMaxDeskCount;
	}

	public void setMinDeskCount(String nMinDeskCount) {
		this.nMinDeskCount = nMinDeskCount;
	}
	public void setMinPay(String nMinPay) {
		this.nMinPay = nMinPay;
	}
	public void setName(String nName) {
		this.nName = nName;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setShape(String nShape) {
		this.nShape = nShape;
	}

	public void setStageHeight(String nStageHeight) {
		this.nStageHeight = nStageHeight;
	}
	public void setStageWidth(String nStageWidth) {
		this.nStageWidth = nStageWidth;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setnIntroduction(String nIntroduction) {
		this.nIntroduction = nIntroduction;
	}
	public void setnRecommendDeskCount(String nRecommendDeskCount) {
		this.nRecommendDeskCount = nRecommendDeskCount;
	}
	public void setnRemark(String nRemark) {
		this.nRemark = nRemark;
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		// A blank Hall is built first so that, if the inherited clone throws, the caller still
		// gets a non-null Hall with default values. The declared CloneNotSupportedException never
		// escapes, because the catch takes every Exception.
		Hall hall = new Hall();

		try {
			// On success the blank placeholder is discarded and the inherited clone's result is
			// returned instead.
			hall = (Hall) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hall;
	}
}
