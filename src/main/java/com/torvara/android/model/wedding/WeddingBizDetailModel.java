/*
 * Holds the data for a wedding business detail page. Basic details such as name, city, address,
 * coordinates, prices, counts and flags are strings, and lists hold branches, banners, series,
 * recommended businesses and works, activities, selling points and comments. It extends
 * BaseDetailModel but redeclares activityses, payInfos and events, which hides the parent's
 * fields. The overriding accessors for those three read and write only the fields declared here.
 * Plain strings are null until set, except button_text, liveChat and reviewMain, which start as
 * empty text.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 婚纱详情页面model转换类
 */
public class WeddingBizDetailModel extends BaseDetailModel {

    /**
     * Uses the same fixed value as the parent class.
     */
    public static final long serialVersionUID = 1L;

    public String arrival_text;
    public String name;
    public String id;
    public String city;
    /**
     * Both prices are kept as raw strings. Nothing here parses them or checks that price_mix is
     * not above price_max.
     */
    public String price_mix;
    public String price_max;
    public String branch_max;
    public String address;
    /**
     * Latitude and longitude are strings with no parsing or range check. Code that converts them
     * to numbers must handle null or malformed text itself.
     */
    public String latitude;
    public String longitude;
    /**
     * This field is separate from the parent's backText. setBack_text does not change what
     * getBackText returns, and setBackText does not change getBack_text.
     */
    public String back_text;
    public String biz_call;
    public String goods_cover;
    public String event_text;
    public String third_call;
    public String is_favorite;
    public String layer;
    public String bizLogo;
    public String is_event;
    public String url;
    public String wap_url;
    public String fuFlag;
    /**
     * Counts are held as strings. Reading one before it is set gives null, not zero.
     */
    public String commoditys_count;
    public String albumlist_count;
    public String cooperating_flag;
    public String back;
    public String goodsCount;
    public String is_arrival;
    public String limit_time;
    /**
     * Starts as empty text, so a page can show it without a null check.
     */
    public String button_text = "";

    /**
     * Every list field starts as an empty ArrayList. It only becomes null if a setter is passed
     * null.
     */
    public ArrayList<WeddingBizBranch> bizBranchs = new ArrayList<WeddingBizBranch>();
    public ArrayList<HunshaBanner> hunshaBanners = new ArrayList<HunshaBanner>();

    /**
     * This map hides the parent's events field. getEvents and setEvents act on this map. Code that
     * reads the field directly through a BaseDetailModel reference sees the parent's map instead,
     * because field access is resolved by the declared type.
     */
    public Map<String, ArrayList<String>> events = new HashMap<String, ArrayList<String>>();

    /**
     * This field is distinct from the parent's live800, and each has its own accessors.
     */
    public String liveChat = "";
    public String reviewMain = "";

    public ArrayList<WeddingSeriesModel> allSeriesModels = new ArrayList<WeddingSeriesModel>();
    public ArrayList<WeddingSeriesModel> hotSeriesModels = new ArrayList<WeddingSeriesModel>();
    public ArrayList<WeddingBizModel> recommendWeddingBizModels = new ArrayList<WeddingBizModel>();
    public ArrayList<WeddingBizWorksModel> recommendBizWorks = new ArrayList<WeddingBizWorksModel>();
    /**
     * This list hides the parent's activityses. A caller holding a BaseDetailModel reference that
     * calls getActivityses still gets this list, because the method is overridden.
     */
    public ArrayList<WeddingActivitys> activityses = new ArrayList<WeddingActivitys>();
    /**
     * Hides the parent's payInfos and likewise starts null. The overridden getter returns this
     * field.
     */
    public WeddingActivitys payInfos = null;
    public ArrayList<String> sellingPoints = new ArrayList<String>();
    public ArrayList<String> comment = new ArrayList<String>();

    /**
     * Returns this class's list, not the one declared in BaseDetailModel.
     */
    @Override
    public ArrayList<WeddingActivitys> getActivityses() {
        return activityses;
    }

    public String getAddress() {
        return address;
    }

    public String getAlbumlist_count() {
        return albumlist_count;
    }

    public ArrayList<WeddingSeriesModel> getAllSeriesModels() {
        return allSeriesModels;
    }

    public String getArrival_text() {
        return arrival_text;
    }

    public String getBack() {
        return back;
    }

    public String getBack_text() {
        return back_text;
    }

    public ArrayList<WeddingBizBranch> getBizBranchs() {
        return bizBranchs;
    }

    public String getBizLogo() {
        return bizLogo;
    }

    public String getBiz_call() {
        return biz_call;
    }

    public String getBranch_max() {
        return branch_max;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    public ArrayList<String> getComment() {
        return comment;
    }

    public String getCommoditys_count() {
        return commoditys_count;
    }

    public String getCooperating_flag() {
        return cooperating_flag;
    }

    public String getEvent_text() {
        return event_text;
    }

    /**
     * Returns this class's map. Through these accessors the parent's events map is never reached
     * on this type.
     */
    @Override
    public Map<String, ArrayList<String>> getEvents() {
        return events;
    }

    public String getFuFlag() {
        return fuFlag;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public ArrayList<WeddingSeriesModel> getHotSeriesModels() {
        return hotSeriesModels;
    }

    public ArrayList<HunshaBanner> getHunshaBanners() {
        return hunshaBanners;
    }

    public String getId() {
        return id;
    }

    public String getIs_arrival() {
        return is_arrival;
    }

    public String getIs_event() {
        return is_event;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLayer() {
        return layer;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public String getLiveChat() {
        return liveChat;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this class's payInfos, which is null until setPayInfos is called.
     */
    @Override
    public WeddingActivitys getPayInfos() {
        return payInfos;
    }

    public String getPrice_max() {
        return price_max;
    }

    /**
     * The accessor name follows the field price_mix exactly. It pairs with getPrice_max as the
     * lower end of the price range.
     */
    public String getPrice_mix() {
        return price_mix;
    }

    public ArrayList<WeddingBizWorksModel> getRecommendBizWorks() {
        return recommendBizWorks;
    }

    public ArrayList<WeddingBizModel> getRecommendWeddingBizModels() {
        return recommendWeddingBizModels;
    }

    public String getReviewMain() {
        return reviewMain;
    }

    public ArrayList<String> getSellingPoints() {
        return sellingPoints;
    }

    public String getThird_call() {
        return third_call;
    }

    public String getUrl() {
        return url;
    }

    public String getWap_url() {
        return wap_url;
    }

    /**
     * Replaces only this class's list. The parent's activityses keeps its empty initial list.
     */
    @Override
    public void setActivityses(ArrayList<WeddingActivitys> activityses) {
        this.activityses = activityses;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlbumlist_count(String albumlist_count) {
        this.albumlist_count = albumlist_count;
    }

    public void setAllSeriesModels(ArrayList<WeddingSeriesModel> allSeriesModels) {
        this.allSeriesModels = allSeriesModels;
    }

    public void setArrival_text(String arrival_text) {
        this.arrival_text = arrival_text;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setBack_text(String back_text) {
        this.back_text = back_text;
    }

    public void setBizBranchs(ArrayList<WeddingBizBranch> bizBranchs) {
        this.bizBranchs = bizBranchs;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public void setBiz_call(String biz_call) {
        this.biz_call = biz_call;
    }

    public void setBranch_max(String branch_max) {
        this.branch_max = branch_max;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(ArrayList<String> comment) {
        this.comment = comment;
    }

    public void setCommoditys_count(String commoditys_count) {
        this.commoditys_count = commoditys_count;
    }

    public void setCooperating_flag(String cooperating_flag) {
        this.cooperating_flag = cooperating_flag;
    }

    public void setEvent_text(String event_text) {
        this.event_text = event_text;
    }

    /**
     * Writes only the map declared here. A direct field read of the parent's events still sees its
     * original empty map.
     */
    @Override
    public void setEvents(Map<String, ArrayList<String>> events) {
        this.events = events;
    }

    public void setFuFlag(String fuFlag) {
        this.fuFlag = fuFlag;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public void setHotSeriesModels(ArrayList<WeddingSeriesModel> hotSeriesModels) {
        this.hotSeriesModels = hotSeriesModels;
    }

    public void setHunshaBanners(ArrayList<HunshaBanner> hunshaBanners) {
        this.hunshaBanners = hunshaBanners;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_arrival(String is_arrival) {
        this.is_arrival = is_arrival;
    }

    public void setIs_event(String is_event) {
        this.is_event = is_event;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public void setLiveChat(String liveChat) {
        this.liveChat = liveChat;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only the field declared in this class.
     */
    @Override
    public void setPayInfos(WeddingActivitys payInfos) {
        this.payInfos = payInfos;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    /**
     * Stores the text as given without checking it against price_max.
     */
    public void setPrice_mix(String price_mix) {
        this.price_mix = price_mix;
    }

    public void setRecommendBizWorks(ArrayList<WeddingBizWorksModel> recommendBizWorks) {
        this.recommendBizWorks = recommendBizWorks;
    }

    public void setRecommendWeddingBizModels(ArrayList<WeddingBizModel> recommendWeddingBizModels) {
        this.recommendWeddingBizModels = recommendWeddingBizModels;
    }

    public void setReviewMain(String reviewMain) {
        this.reviewMain = reviewMain;
    }

    public void setSellingPoints(ArrayList<String> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setThird_call(String third_call) {
        this.third_call = third_call;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }
}
