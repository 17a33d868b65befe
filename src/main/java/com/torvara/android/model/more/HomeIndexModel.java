/*
 * Holds one home-screen payload as public fields with matching accessors: a code and message, a
 * few string flags, and many lists of module entries. HomeModule is the flat entry of string
 * fields. HomeTypeModule groups HomeModule entries under a type and a business-type name. The
 * outer lists nest these one or two levels deep, and recommendation rows nest
 * HomeRecommendItemModel lists the same way. Apart from the HomeTypeModule constructor, which
 * starts with an empty list, every method only reads or replaces one field, so filling and
 * checking are left to callers.
 */
package com.torvara.android.model.more;

import com.torvara.android.model.TagModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

public class HomeIndexModel extends BaseModel {
	
	/**
	 * Non-static inner class, so an instance can only be created through an enclosing
	 * HomeIndexModel (outer.new HomeModule()) and always keeps a reference to that outer object.
	 */
	public class HomeModule extends BaseModel {
		public String id;
		public String type;
		public String url;
		public String text;
		public String text_2;
		public String text_3;
		public String path;
		public String tag_name;
		public String bizTypeName;
		/**
		 * Price and desk bounds are kept as strings, so any numeric comparison or range check
		 * needs the caller to parse them first.
		 */
		public String minPrice;
		public String maxPrice;
		public String minDesk;
		public String maxDesk;
		/**
		 * The underscored fields url_type, tag_name, text_2 and text_3 are exposed through
		 * camel-case accessors (getUrlType, getTagName, getText2, getText3), so the field name and
		 * the property name differ.
		 */
		public String url_type;
		public String tongji;
		public String tongjiTxt;

		public String getBizTypeName() {
			return bizTypeName;
		}
		public String getId() {
			return id;
		}
		public String getMaxDesk() {
			return maxDesk;
		}
		public String getMaxPrice() {
			return maxPrice;
		}
		public String getMinDesk() {
			return minDesk;
		}
		public String getMinPrice() {
			return minPrice;
		}
		public String getPath() {
			return path;
		}
		public String getTagName() {
			return tag_name;
		}
		public String getText() {
			return text;
		}
		public String getText2() {
			return text_2;
		}
		public String getText3() {
			return text_3;
		}

		public String getTongji() {
			return tongji;
		}

		public String getTongjiTxt() {
			return tongjiTxt;
		}
		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public String getUrlType() {
			return url_type;
		}

		public void setBizTypeName(String bizTypeName) {
			this.bizTypeName = bizTypeName;
		}
		public void setId(String id) {
			this.id = id;
		}

		public void setMaxDesk(String maxDesk) {
			this.maxDesk = maxDesk;
		}
		public void setMaxPrice(String maxPrice) {
			this.maxPrice = maxPrice;
		}
		public void setMinDesk(String minDesk) {
			this.minDesk = minDesk;
		}
		public void setMinPrice(String minPrice) {
			this.minPrice = minPrice;
		}
		public void setPath(String path) {
			this.path = path;
		}
		public void setTagName(String tag_name) {
			this.tag_name = tag_name;
		}
		public void setText(String text) {
			this.text = text;
		}
		public void setText2(String text_2) {
			this.text_2 = text_2;
		}
		public void setText3(String text_3) {
			this.text_3 = text_3;
		}
		public void setTongji(String tongji) {
			this.tongji = tongji;
		}
		public void setTongjiTxt(String tongjiTxt) {
			this.tongjiTxt = tongjiTxt;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setUrlType(String url_type) {
			this.url_type = url_type;
		}
	}
	
	/**
	 * 
	 * 分类模块
	 * 
	 */
	public class HomeTypeModule extends BaseModel {
		public String type;
		public String bizTypeName;
		public ArrayList<HomeModule> homeModules;

		/**
		 * Starts with an empty list so getHomeModules() returns a usable list until setHomeModules
		 * replaces it, which may also store null. Like HomeModule, this is an inner class tied to
		 * an outer instance.
		 */
		public HomeTypeModule(){
			homeModules = new ArrayList<HomeModule>();
		}
		public String getBizTypeName() {
			return bizTypeName;
		}
		public ArrayList<HomeModule> getHomeModules() {
			return homeModules;
		}
		public String getType() {
			return type;
		}
		public void setBizTypeName(String bizTypeName) {
			this.bizTypeName = bizTypeName;
		}

		public void setHomeModules(ArrayList<HomeModule> homeModules) {
			this.homeModules = homeModules;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
	public static final long serialVersionUID = 1L;
	public String code;
	public String msg;
	/**
	 * Only hasNew ("") and isAddDiscount ("0") have defaults; every other field of the outer class
	 * starts null until set.
	 */
	public String hasNew = "";
	public String isHasHunQing;

	public String isAddDiscount = "0";
	
//	首页模块内容
	public ArrayList<HomeModule> homeIndexModules;

	//热门模块内容
	public ArrayList<ArrayList<HomeRecommendItemModel>> recommendItemModels;
	
//	首页广告
	public ArrayList<HomeModule> homeIndexAd;
	
//	所有内容
	public ArrayList<ArrayList<HomeTypeModule>> homeAllModules;
//	婚宴
	public ArrayList<HomeTypeModule> homeHoneyModules;

//	婚庆
	public ArrayList<HomeTypeModule> homeWeddingModules;

//	酒店
	public ArrayList<HomeTypeModule> homeHotelModules;

//	车队
	public ArrayList<HomeTypeModule> homeCarModules;

//	庆典
	public ArrayList<HomeTypeModule> homeCelebrationModules;

	//所有分类模块
	public ArrayList<HomeTypeModule> homeAllTypeModules;

	//顶部导航icon模块
	public List<String> topIconInfo;
	//消息模块
	public List<TagModel> noticeList;
	//tab模块
	public List<HomeModule> tabResList;

	public String getCode() {
		return code;
	}

	/**
	 * Each inner list is one group of HomeTypeModule entries, so reading one entry takes two
	 * indexes, e.g. get(0).get(2) for the third entry of the first group.
	 */
	public ArrayList<ArrayList<HomeTypeModule>> getHomeAllModules() {
		return homeAllModules;
	}

	public ArrayList<HomeTypeModule> getHomeAllTypeModules() {
		return homeAllTypeModules;
	}

	public ArrayList<HomeTypeModule> getHomeCarModules() {
		return homeCarModules;
	}

	public ArrayList<HomeTypeModule> getHomeCelebrationModules() {
		return homeCelebrationModules;
	}

	public ArrayList<HomeTypeModule> getHomeHoneyModules() {
		return homeHoneyModules;
	}

	public ArrayList<HomeTypeModule> getHomeHotelModules() {
		return homeHotelModules;
	}
	public ArrayList<HomeModule> getHomeIndexAd() {
		return homeIndexAd;
	}

	/**
	 * Like every list getter here, this returns the stored list itself, not a copy, so adding to
	 * or removing from the result changes this model.
	 */
	public ArrayList<HomeModule> getHomeIndexModules() {
		return homeIndexModules;
	}

	public ArrayList<HomeTypeModule> getHomeWeddingModules() {
		return homeWeddingModules;
	}

	public String getIsAddDiscount() {
		return isAddDiscount;
	}

	public String getIsHasHunQing() {
		return isHasHunQing;
	}

	public String getMsg() {
		return msg;
	}

	public List<TagModel> getNoticeList() {
		return noticeList;
	}

	/**
	 * Null until setRecommendItemModels is called, since no constructor fills it.
	 */
	public ArrayList<ArrayList<HomeRecommendItemModel>> getRecommendItemModels() {
		return recommendItemModels;
	}

	public List<HomeModule> getTabResList() {
		return tabResList;
	}

	public List<String> getTopIconInfo() {
		return topIconInfo;
	}

	/**
	 * Named without the get prefix, unlike the other accessors; returns "" on a fresh instance.
	 */
	public String hasNew() {
		return hasNew;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Stores the value as given, so passing null replaces the "" default and hasNew() then returns
	 * null.
	 */
	public void setHasNew(String hasNew) {
		this.hasNew = hasNew;
	}

	public void setHomeAllModules(ArrayList<ArrayList<HomeTypeModule>> homeAllModules) {
		this.homeAllModules = homeAllModules;
	}

	public void setHomeAllTypeModules(ArrayList<HomeTypeModule> homeAllTypeModules) {
		this.homeAllTypeModules = homeAllTypeModules;
	}

	public void setHomeCarModules(ArrayList<HomeTypeModule> homeCarModules) {
		this.homeCarModules = homeCarModules;
	}

	public void setHomeCelebrationModules(ArrayList<HomeTypeModule> homeCelebrationModules) {
		this.homeCelebrationModules = homeCelebrationModules;
	}

	public void setHomeHoneyModules(ArrayList<HomeTypeModule> homeHoneyModules) {
		this.homeHoneyModules = homeHoneyModules;
	}

	public void setHomeHotelModules(ArrayList<HomeTypeModule> homeHotelModules) {
		this.homeHotelModules = homeHotelModules;
	}
	public void setHomeIndexAd(ArrayList<HomeModule> homeIndexAd) {
		this.homeIndexAd = homeIndexAd;
	}

	public void setHomeIndexModules(ArrayList<HomeModule> homeIndexModules) {
		this.homeIndexModules = homeIndexModules;
	}

	public void setHomeWeddingModules(ArrayList<HomeTypeModule> homeWeddingModules) {
		this.homeWeddingModules = homeWeddingModules;
	}

	/**
	 * No empty-input check: null replaces the "0" default.
	 */
	public void setIsAddDiscount(String isAddDiscount) {
		this.isAddDiscount = isAddDiscount;
	}

	public void setIsHasHunQing(String isHasHunQing) {
		this.isHasHunQing = isHasHunQing;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNoticeList(List<TagModel> noticeList) {
		this.noticeList = noticeList;
	}

	public void setRecommendItemModels(ArrayList<ArrayList<HomeRecommendItemModel>> recommendItemModels) {
		this.recommendItemModels = recommendItemModels;
	}
	public void setTabResList(List<HomeModule> tabResList) {
		this.tabResList = tabResList;
	}
	public void setTopIconInfo(List<String> topIconInfo) {
		this.topIconInfo = topIconInfo;
	}

	/**
	 * Static accessor for the fixed version id of 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
