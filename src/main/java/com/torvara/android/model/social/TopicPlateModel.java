/*
 * Wraps a list of TopicPlate entries together with a separate total count.
 */
package com.torvara.android.model.social;

import java.util.List;

import unnamed.BaseModel;

public class TopicPlateModel extends BaseModel {
	public List<TopicPlate> topicPlateList;
	public int total;

	/**
	 * Stores both values as given. total is not derived from the list size and is never checked
	 * against it.
	 */
	public TopicPlateModel(int total,List<TopicPlate> topicPlateList) {
		super();
		this.total=total;
		this.topicPlateList=topicPlateList;
	}

	/**
	 * Leaves topicPlateList null and total at 0 until the setters run.
	 */
	public TopicPlateModel() {
		super();
	}

	public List<TopicPlate> getTopicPlateList() {
		return topicPlateList;
	}

	public int getTotal() {
		return total;
	}

	public void setTopicPlateList(List<TopicPlate> topicPlateList) {
		this.topicPlateList = topicPlateList;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	

}
