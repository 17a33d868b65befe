/*
 * Pairs an untyped data object with a PageType tag naming which kind of page it belongs to, plus
 * an activity reference, a string id and a loading flag.
 */
package com.torvara.android.model.invitations;

import com.torvara.android.BaseActivity;

public class CardWrapperModel {

	/**
	 * Untyped, so readers have to cast it, and the cast has to agree with pageType.
	 */
	public Object data;
	public PageType pageType;
	
	public BaseActivity baseActivity;
	
	public String id;
	
	public boolean isLoading;

	/**
	 * Nested enums are implicitly static, so the five kinds can be used without a wrapper
	 * instance.
	 */
	public static enum PageType {
		CARD_INFO,
		MY_CARD_PHOTO,
		MUSIC,
		SORT_DELETE,
		PICTURES,
	}
	
	public BaseActivity getBaseActivity() {
		return baseActivity;
	}

	public void setBaseActivity(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}
	
	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public PageType getPageType() {
		return pageType;
	}

	public void setPageType(PageType pageType) {
		this.pageType = pageType;
	}
	

}
