/*
 * Mutable holder pairing a class name, given at construction, with a cache bean name that is set
 * afterwards.
 */
package com.torvara.android.model;

import unnamed.BaseModel;

public class DxlViewModel extends BaseModel {

	public static final long serialVersionUID = 1L;
	public String mClassName = "";
	/**
	 * Starts empty, so the getter returns "" rather than null until the setter is called.
	 */
	public String mCacheBeanName="";
	public DxlViewModel(String className) {
		mClassName = className;
	}
	public String getCacheBeanName() {
		return mCacheBeanName;
	}
	public String getClassName() {
		return mClassName;
	}
	public void setCacheBeanName(String cacheBeanName) {
		mCacheBeanName = cacheBeanName;
	}
	public void setClassName(String className) {
		mClassName = className;
	}
	
	
}
