/*
 * Extends WeddingBizDetailModel with one list of TravelModel items.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.wedding.WeddingBizDetailModel;

import java.util.ArrayList;

public class TravelBizDetailModel extends WeddingBizDetailModel{
	/**
	 * Starts as an empty list, so a fresh object can be iterated without a null check. The setter
	 * replaces the whole reference.
	 */
	public ArrayList<TravelModel> travelPhotoModels=new ArrayList<TravelModel>();

	public ArrayList<TravelModel> getTravelPhotoModels() {
		return travelPhotoModels;
	}
	public void setTravelPhotoModels(ArrayList<TravelModel> travelPhotoModels) {
		this.travelPhotoModels = travelPhotoModels;
	}
	

 
}
