/*
 * Holds one detail record as plain public fields with matching getter and setter pairs, extending
 * BaseDetailModel and implementing WeddingCelebrationEvents for its events map. No method computes
 * or validates anything. Each getter returns the field as stored and each setter overwrites it, so
 * the public fields and the accessors read and write the same state and can be mixed freely.
 * Nested lists and maps hold related cases, price series, branches, records of this same type and
 * YouHui models. All of them are created empty except events, which stays null until setEvents is
 * called. Numbers, coordinates and most flags are kept as strings, and callers must parse them.
 */
package com.torvara.android.model.weddingCelebration;

import com.torvara.android.model.wedding.BaseDetailModel;
import com.torvara.android.model.wedding.HunshaBanner;
import com.torvara.android.model.wedding.WeddingBizBranch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeddingCelebrationModel extends BaseDetailModel implements
		WeddingCelebrationEvents {
	/**
	 * Version stamp that Java serialization checks when reading an instance back; a stream written
	 * under a different value is rejected, so change it only when the serialized form changes
	 * incompatibly.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Starts as the empty string rather than null, as do cooperationFlag through layer below, so
	 * reads before any set return ""; passing null to a setter still makes the getter return null.
	 */
	public String inDate = "";

	/**
	 * Null until assigned, like every other String field here that has no initializer.
	 */
	public String id;
	public String name;
	public String shortName;

	public String cooperating_flag;
	/**
	 * Price bounds kept as text, and nothing here checks that they hold numbers. Comparing or
	 * subtracting them needs a parse first that copes with null and with text that is not a
	 * number.
	 */
	public String price_min;
	public String price_max;
	public String region;
	public String bizUrl;
	public String reviewCount;
	public String wap_url;
	public String cover;
	public String is_favorite;
	public String goods_count;
	public String reviewMain;
	/**
	 * Primitive booleans, so unlike the String flags such as is_favorite or cooperating_flag they
	 * can never be null and read false until set.
	 */
	public boolean isPay;
	public boolean isFan;

	public String coupon_daodianli_name;
	public String coupon_putong_name;
	public String address;
	/**
	 * Coordinates stored as strings and null by default; any map or distance computation must
	 * parse them first, and distance is separate stored text, not derived from these two by this
	 * class.
	 */
	public String longitude;
	public String latitude;
	public String distance;
	public String features;
	public String styles;
	public String third_call;

	public String cooperationFlag = "";
	public String tollMode = "";

	public String payTxt = "";

	public String back_text = "";
	public String fu_flag = "";

	public String liveChat = "";
	public String layer = "";

	/**
	 * Created empty, so iterating it needs no null check unless a setter later passes null;
	 * setSellingPoints keeps the caller's list reference rather than a copy, so later changes to
	 * that list show up here.
	 */
	public ArrayList<String> sellingPoints = new ArrayList<String>();
	
	public ArrayList<String> comment = new ArrayList<String>();

	/** 优惠券 */
	public String couponExplicit;
	/** 是否有惠券 */
	public boolean couponHui;
	/** 是否有礼券 */
	public boolean couponLi;
	/**
	 * Counts held as text and null until set; nothing here keeps caseCount or caseTotalCount in
	 * step with the size of cases.
	 */
	public String caseCount;
	public String seriesCount;
	public String albumCount;
	public String caseTotalCount;
	public String branch_region;
	public String biz_id;
	public String bizLogo;
	public String biz_call;

	public String cityId;
	
	/**
	 * Like every collection field here except events, created empty at construction; getters hand
	 * out the live collection, so a caller that adds or removes items changes this model.
	 */
	public ArrayList<HunshaBanner> hunshaBanners = new ArrayList<HunshaBanner>();

	public ArrayList<WeddingBizBranch> bizBranchs = new ArrayList<WeddingBizBranch>();

	/**
	 * Each element is a WeddingCelebrationRelatedModel, the same type the series detail model
	 * keeps in relatedModelArrayList.
	 */
	public List<WeddingCelebrationRelatedModel> cases = new ArrayList<WeddingCelebrationRelatedModel>();
	public List<SeriesPriceModel> list_plans = new ArrayList<SeriesPriceModel>();
	public List<WeddingCelebrationBranchesModel> list_branches = new ArrayList<WeddingCelebrationBranchesModel>();
	/**
	 * Elements are the same type as this class, so each may carry its own list_relates; nothing
	 * here bounds how deep that nesting goes.
	 */
	public List<WeddingCelebrationModel> list_relates = new ArrayList<WeddingCelebrationModel>();
	/**
	 * Maps each String key to a list of YouHui models; as a HashMap its iteration order is
	 * unspecified, and putting an existing key replaces that key's whole list rather than
	 * appending to it.
	 */
	public Map<String, List<WeddingCelebrationYouHuiModel>> list_YouHui = new HashMap<String, List<WeddingCelebrationYouHuiModel>>();
	/**
	 * Holds one model per key, unlike list_YouHui; a second put under the same key keeps only the
	 * later model.
	 */
	public Map<String, WeddingCelebrationYouHuiModel> map_YouHui = new HashMap<String, WeddingCelebrationYouHuiModel>();

	/**
	 * The one collection field with no initializer: getEvents returns null until setEvents runs,
	 * so callers must check before reading it.
	 */
	public Map<String, ArrayList<String>> events;

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public ArrayList<WeddingBizBranch> getBizBranchs() {
		return bizBranchs;
	}

	public void setBizBranchs(ArrayList<WeddingBizBranch> bizBranchs) {
		this.bizBranchs = bizBranchs;
	}

	public String getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(String reviewCount) {
		this.reviewCount = reviewCount;
	}

	public String getFeatures() {
		return features;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public String getStyles() {
		return styles;
	}

	public void setStyles(String styles) {
		this.styles = styles;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public boolean isFan() {
		return isFan;
	}

	public void setIsFan(boolean isFan) {
		this.isFan = isFan;
	}

	public String getPrice_min() {
		return price_min;
	}

	public void setPrice_min(String price_min) {
		this.price_min = price_min;
	}

	public String getPrice_max() {
		return price_max;
	}

	public void setPrice_max(String price_max) {
		this.price_max = price_max;
	}

	public String getLayer() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getTollMode() {
		return tollMode;
	}

	public void setTollMode(String tollMode) {
		this.tollMode = tollMode;
	}

	public String getPayTxt() {
		return payTxt;
	}

	public void setPayTxt(String payTxt) {
		this.payTxt = payTxt;
	}

	public boolean isPay() {
		return isPay;
	}

	public void setIsPay(boolean isPay) {
		this.isPay = isPay;
	}

	public String getCooperationFlag() {
		return cooperationFlag;
	}

	public void setCooperationFlag(String cooperationFlag) {
		this.cooperationFlag = cooperationFlag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<WeddingCelebrationRelatedModel> getCases() {
		return cases;
	}

	public void setCases(List<WeddingCelebrationRelatedModel> cases) {
		this.cases = cases;
	}

	public String getBizUrl() {
		return bizUrl;
	}

	public void setBizUrl(String bizUrl) {
		this.bizUrl = bizUrl;
	}

	public String getWap_url() {
		return wap_url;
	}

	public void setWap_url(String wap_url) {
		this.wap_url = wap_url;
	}

	public String getIs_favorite() {
		return is_favorite;
	}

	public void setIs_favorite(String is_favorite) {
		this.is_favorite = is_favorite;
	}

	public String getGoods_count() {
		return goods_count;
	}

	public void setGoods_count(String goods_count) {
		this.goods_count = goods_count;
	}

	public String getBack_text() {
		return back_text;
	}

	public void setBack_text(String back_text) {
		this.back_text = back_text;
	}

	public List<SeriesPriceModel> getList_plans() {
		return list_plans;
	}

	public void setList_plans(List<SeriesPriceModel> list_plans) {
		this.list_plans = list_plans;
	}

	public List<WeddingCelebrationBranchesModel> getList_branches() {
		return list_branches;
	}

	public void setList_branches(
			List<WeddingCelebrationBranchesModel> list_branches) {
		this.list_branches = list_branches;
	}

	public List<WeddingCelebrationModel> getList_relates() {
		return list_relates;
	}

	public void setList_relates(List<WeddingCelebrationModel> list_relates) {
		this.list_relates = list_relates;
	}

	public Map<String, List<WeddingCelebrationYouHuiModel>> getList_YouHui() {
		return list_YouHui;
	}

	public void setList_YouHui(
			Map<String, List<WeddingCelebrationYouHuiModel>> list_YouHui) {
		this.list_YouHui = list_YouHui;
	}

	public Map<String, WeddingCelebrationYouHuiModel> getMap_YouHui() {
		return map_YouHui;
	}

	public void setMap_YouHui(
			Map<String, WeddingCelebrationYouHuiModel> map_YouHui) {
		this.map_YouHui = map_YouHui;
	}

	public String getReviewMain() {
		return reviewMain;
	}

	public void setReviewMain(String reviewMain) {
		this.reviewMain = reviewMain;
	}

	public String getFu_flag() {
		return fu_flag;
	}

	public void setFu_flag(String fu_flag) {
		this.fu_flag = fu_flag;
	}

	public String getLiveChat() {
		return liveChat;
	}

	public void setLiveChat(String liveChat) {
		this.liveChat = liveChat;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCooperating_flag() {
		return cooperating_flag;
	}

	public void setCooperating_flag(String cooperating_flag) {
		this.cooperating_flag = cooperating_flag;
	}

	public String getThird_call() {
		return third_call;
	}

	public void setThird_call(String third_call) {
		this.third_call = third_call;
	}

	public String getCoupon_daodianli_name() {
		return coupon_daodianli_name;
	}

	public void setCoupon_daodianli_name(String coupon_daodianli_name) {
		this.coupon_daodianli_name = coupon_daodianli_name;
	}

	public String getCoupon_putong_name() {
		return coupon_putong_name;
	}

	public void setCoupon_putong_name(String coupon_putong_name) {
		this.coupon_putong_name = coupon_putong_name;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public ArrayList<HunshaBanner> getHunshaBanners() {
		return hunshaBanners;
	}

	public void setHunshaBanners(ArrayList<HunshaBanner> hunshaBanners) {
		this.hunshaBanners = hunshaBanners;
	}

	/**
	 * Implements WeddingCelebrationEvents, so code holding only an interface reference can read
	 * this map without knowing the concrete class.
	 */
	@Override
	public Map<String, ArrayList<String>> getEvents() {
		return events;
	}

	@Override
	public void setEvents(Map<String, ArrayList<String>> events) {
		this.events = events;
	}

	public String getCouponExplicit() {
		return couponExplicit;
	}

	public void setCouponExplicit(String couponExplicit) {
		this.couponExplicit = couponExplicit;
	}

	public boolean getCouponHui() {
		return couponHui;
	}

	public void setCouponHui(boolean couponHui) {
		this.couponHui = couponHui;
	}

	public boolean getCouponLi() {
		return couponLi;
	}

	public void setCouponLi(boolean couponLi) {
		this.couponLi = couponLi;
	}

	public String getCaseCount() {
		return caseCount;
	}

	public void setCaseCount(String caseCount) {
		this.caseCount = caseCount;
	}

	public String getSeriesCount() {
		return seriesCount;
	}

	public void setSeriesCount(String seriesCount) {
		this.seriesCount = seriesCount;
	}

	public ArrayList<String> getSellingPoints() {
		return sellingPoints;
	}

	public void setSellingPoints(ArrayList<String> sellingPoints) {
		this.sellingPoints = sellingPoints;
	}

	public ArrayList<String> getComment() {
		return comment;
	}

	public void setComment(ArrayList<String> comment) {
		this.comment = comment;
	}

	public String getAlbumCount() {
		return albumCount;
	}

	public void setAlbumCount(String albumCount) {
		this.albumCount = albumCount;
	}

	public String getCaseTotalCount() {
		return caseTotalCount;
	}

	public void setCaseTotalCount(String caseTotalCount) {
		this.caseTotalCount = caseTotalCount;
	}

	public String getBranch_region() {
		return branch_region;
	}

	public void setBranch_region(String branch_region) {
		this.branch_region = branch_region;
	}

	public String getBiz_id() {
		return biz_id;
	}

	public void setBiz_id(String biz_id) {
		this.biz_id = biz_id;
	}

	public String getBizLogo() {
		return bizLogo;
	}

	public void setBizLogo(String bizLogo) {
		this.bizLogo = bizLogo;
	}

	public String getBiz_call() {
		return biz_call;
	}

	public void setBiz_call(String biz_call) {
		this.biz_call = biz_call;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

}
