/*
 * Holds an icon URL, a tag name and a map from string keys to SearchTag lists, each read and
 * replaced through plain accessors.
 */
package com.torvara.android.model.more;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseModel;

public class SearchTagModel extends BaseModel {

	public static final long serialVersionUID = 6684398022901404925L;
	public String igmUrl;//图标地址
	/**
	 * Capitalized field name; getTagModels and setTagModels hand over this same map reference with
	 * no copy, and it stays null until set.
	 */
	public HashMap<String, ArrayList<SearchTag>> TagModels;
	public String tagName;

	public String getIgmUrl() {
		return igmUrl;
	}

	public HashMap<String, ArrayList<SearchTag>> getTagModels() {
		return TagModels;
	}

	public String getTagName() {
		return tagName;
	}

	public void setIgmUrl(String igmUrl) {
		this.igmUrl = igmUrl;
	}

	public void setTagModels(HashMap<String, ArrayList<SearchTag>> tagModels) {
		TagModels = tagModels;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
}
