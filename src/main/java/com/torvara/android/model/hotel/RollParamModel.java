/*
 * Holds string flags and URLs for video and VR content, plus a drawable resource id, as public
 * fields that also have plain getters and setters.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

public class RollParamModel extends BaseModel {

	/**
	 * Every String field starts as the empty string, so reads give "" rather than null until a
	 * setter is passed null.
	 */
	public String hasVideo = "",videoUrl = "",videoFaceImg = "",hasVR = "";
	public String vrUrl = "";
	
	/**
	 * -1 is the unset value; any real resource id replaces it through setDrawableResId.
	 */
	public int drawableResId = -1;
	
	public int getDrawableResId() {
		return drawableResId;
	}

	public void setDrawableResId(int drawableResId) {
		this.drawableResId = drawableResId;
	}

	public String getHasVR() {
		return hasVR;
	}

	public void setHasVR(String hasVR) {
		this.hasVR = hasVR;
	}

	public String getHasVideo() {
		return hasVideo;
	}

	public void setHasVideo(String hasVideo) {
		this.hasVideo = hasVideo;
	}

	public String getVideoFaceImg() {
		return videoFaceImg;
	}

	public void setVideoFaceImg(String videoFaceImg) {
		this.videoFaceImg = videoFaceImg;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVrUrl() {
		return vrUrl;
	}

	public void setVrUrl(String vrUrl) {
		this.vrUrl = vrUrl;
	}

}
