/*
 * Mutable magazine record with an id, name, image count, cover path, recommend text, wap_url and
 * an ordered list of pages. addNewPage creates the list on first use, while getPages returns null
 * until a page is added or setPages is called.
 */
package com.torvara.android.model.discovery;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

public class Magzine extends BaseModel {
	
	public String id;
	public String name;
	public int totalImage;
	public String coverPath;
	public List<MagzinePage> pages;
	public String recommend;
	public String wap_url;
	
    /**
     * Lazily creates an ArrayList so that pages can start null, then appends in call order;
     * totalImage is not updated here. If setPages supplied an unmodifiable list, add throws
     * UnsupportedOperationException.
     */
    public void addNewPage(MagzinePage magzinePage) 
	{ 
		if(null == pages) 
		{ 
			pages = new ArrayList<MagzinePage>(); 
		} 

		pages.add(magzinePage); 
	} 

    public String getCoverPath() {
		return coverPath;
	}

    public String getId() {
		return id;
	}

    public String getName() {
		return name;
	}

    public List<MagzinePage> getPages() {
		return pages;
	}

    public String getRecommend() {
		return recommend;
	}

    public int getTotalImage() {
		return totalImage;
	}

    public String getWap_url() {
        return wap_url;
    }

    public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

    public void setId(String id) {
		this.id = id;
	}

    public void setName(String name) {
		this.name = name;
	}

    public void setPages(List<MagzinePage> pages) {
		this.pages = pages;
	}

    public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

    public void setTotalImage(int totalImage) {
		this.totalImage = totalImage;
	}

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

}
