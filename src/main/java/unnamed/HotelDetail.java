/*
 * Serializable data holder for one hotel's detail page, filled through setters and read through
 * getters. Many accessor names are aliases onto fewer fields. For example, title carries the id,
 * pictureUrl and mobile the coordinates, category the favourite flag, and hallType and
 * ceremonyType the price range, so a value written under one name is read back under another.
 * reset blanks most text fields, swaps in fresh lists and comments, and then marks the object
 * loaded. getCity and getFlag derive their results instead of returning a field as-is.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.hotel.BizActivityModel;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.hotel.HotelComment;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.model.hotel.Menu;
import com.torvara.android.model.more.City;
import com.torvara.android.model.wedding.WeddingActivitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDetail implements ActionListener, Serializable {

    /**
     * No field is transient, so every field, model lists included, is written when an instance is
     * serialized; this works only if the element types are serializable too.
     */
    public static final long serialVersionUID = 1L;
    // 酒店id
    public String hotelId;
    // 酒店名称
    public String hotelName;
    /**
     * title is the shared id slot: setTitle and setHallHotelId write it, and getId, getBizId and
     * getFavoriteId read it besides getTitle, so reset's blanking of title clears the id.
     */
    public String title = "";
    // 地址
    public String address = "";
    // 电话
    public String phone = "";
    public String subtitle = "";
    public String openTime = "";
    public String area = "";
    /**
     * setMenuNames stores the caller's list itself, and reset leaves this list untouched.
     */
    public List<String> menuNames = new ArrayList();
    public String star = "";
    public String tag = "";
    public String district = "";
    public String rating = "";
    public String priceRange = "";
    public String distance = "";
    /**
     * getCategory returns the favourite flag as well, since setCollected and setFavoriteFlag write
     * here; reset does not clear it, so the flag survives a reset.
     */
    public String category = "";
    /**
     * pictureUrl and mobile double as longitude and latitude, and reset keeps both, so coordinates
     * outlive a reset while the name stored in address does not.
     */
    public String pictureUrl = "";
    public String mobile = "";
    public String bizName = "";
    public String orderType = "";
    public String hotelType = "";
    /**
     * Since reset blanks hallType and ceremonyType, it also clears the price range; getHallType
     * and getCeremonyType return those prices once setMinPrice and setMaxPrice are used.
     */
    public String hallType = "";
    public String ceremonyType = "";
    public String style = "";
    public String theme = "";
    public String guestCount = "";
    public String deposit = "";
    public String serviceNote = "";
    // 是否认证的商家
    public boolean verified = false;
    public String photoCount = "";

    /**
     * Lists start empty, not null. reset puts new empty lists back for all but coupons,
     * weddingActivities, featureTags and menuNames, which it keeps.
     */
    public ArrayList<Menu> menus = new ArrayList<Menu>();

    public ArrayList<String> imageTags = new ArrayList<String>();
    public ArrayList<BizActivityModel> activities = new ArrayList<BizActivityModel>();

    /**
     * Starts as a new City; what getCity returns still depends on that City's short name.
     */
    public City city = new City();
    public ArrayList<CouponModel> coupons = new ArrayList<CouponModel>();
    public ArrayList<WeddingActivitys> weddingActivities = new ArrayList<WeddingActivitys>();
    public ArrayList<Hall> halls = new ArrayList<Hall>();
    public ArrayList<Image> images = new ArrayList<Image>();
    public String videoUrl = "";
    public ArrayList<String> featureTags = new ArrayList<String>();
    public boolean favorite = false;
    /**
     * Changed only by setLoaded, which reset calls with true as its last step.
     */
    public boolean loaded = false;
    public String cityCode = "";
    public String areaCode = "";
    public String hallName = "";
    public String tel = "";
    public String remark = "";
    public ArrayList<HotelComment> comments = new ArrayList<HotelComment>();
    public String summary = "";
    public String shareUrl = "";
    public String reserveTime = "";
    public String searchKey = "";
    public String sortKey = "";
    public String serviceName = "";
    public String serviceTime = "";
    public String memo = "";
    public String extraUrl = "";
    public ArrayList<Hotel> hotels = new ArrayList<Hotel>();
    /**
     * bestComment and selectedComment start as, and are reset to, new empty HotelComment objects
     * rather than null.
     */
    public HotelComment bestComment = new HotelComment();
    public String banner = "";
    public String logo = "";
    /**
     * Backs getFlag: true reads as "1" and false as "0", so a fresh or reset object reports "0".
     */
    public boolean hasMore = false;
    public String cardType = "";
    public String tagline = "";
    public String coverUrl = "";
    public String recommendation = "";
    public String refId = "";
    public HotelComment selectedComment = new HotelComment();

    /**
     * Returns the highest price when setMaxPrice was used, because both share ceremonyType.
     */
    public String getCeremonyType() {
        return ceremonyType;
    }

    public ArrayList<Menu> getMenus() {
        return menus;
    }

    /**
     * Returns the lowest price when setMinPrice was used, because both share hallType.
     */
    public String getHallType() {
        return hallType;
    }

    public void setPictureUrl(final String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTheme(final String theme) {
        this.theme = theme;
    }

    /**
     * Same field that getAreaName returns.
     */
    public String getArea() {
        return area;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public void setStyle(final String style) {
        this.style = style;
    }

    /** The hotel's VR tour link; the detail parser fills it, no screen shows it yet. */
    public String vrUrl;

    public void setVrUrl(final String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public void setHallType(final String hallType) {
        this.hallType = hallType;
    }

    public String getCategory() {
        return category;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setStar(final String star) {
        this.star = star;
    }

    public void setGuestCount(final String guestCount) {
        this.guestCount = guestCount;
    }

    public void setHotelType(final String hotelType) {
        this.hotelType = hotelType;
    }

    public void setPhotoCount(final String photoCount) {
        this.photoCount = photoCount;
    }

    public void setRefId(final String refId) {
        this.refId = refId;
    }

    public void setHallName(final String hallName) {
        this.hallName = hallName;
    }

    public void setTel(final String tel) {
        this.tel = tel;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    /**
     * Clears in place: text fields become "", booleans false, and each list or comment gets a new
     * object. Lists fetched earlier through getMenus, getHalls and the like therefore keep their
     * old contents. Fields it skips, such as hotelId, hotelName, category, pictureUrl, mobile,
     * remark, recommendation, city, shareUrl and coverUrl, survive a reset.
     */
    @Override
    public void reset(final String type) {
        this.title = "";
        this.bizName = "";
        this.phone = "";
        this.address = "";
        this.subtitle = "";
        this.openTime = "";
        this.area = "";
        this.star = "";
        this.tag = "";

        this.orderType = "";
        hotelType = "";
        hallType = "";
        ceremonyType = "";
        refId = "";
        style = "";
        theme = "";
        guestCount = "";
        deposit = "";
        serviceNote = "";
        verified = false;
        photoCount = "";

        this.videoUrl = "";
        this.menus = new ArrayList<Menu>();
        halls = new ArrayList<Hall>();
        images = new ArrayList<Image>();
        favorite = false;
        summary = "";
        comments = new ArrayList<HotelComment>();
        imageTags = new ArrayList<String>();
        activities = new ArrayList<BizActivityModel>();
        hotels = new ArrayList<Hotel>();
        bestComment = new HotelComment();
        selectedComment = new HotelComment();
        banner = "";
        logo = "";
        hasMore = false;
        memo = "";

        // The object ends up flagged as loaded, not unloaded, after a reset.
        setLoaded(true);
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    /**
     * Same field that getAddressDetail returns; reset blanks it.
     */
    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getHalls and
     * getHallList.
     */
    public void setHalls(final ArrayList<Hall> halls) {
        this.halls = halls;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a city without a short name, or no city at
     * all, makes this return AppConfig.getCity. The result then tracks the app-wide setting until
     * a named city is stored.
     */
    public City getCity() {
        if (this.city == null || TextUtils.isEmpty(this.city.getShortName())) {
            return AppConfig.getCity();
        }
        return this.city;
    }

    /**
     * Stores the caller's list itself; reset later replaces it with a new empty list rather than
     * clearing it.
     */
    public void setMenus(final ArrayList<Menu> menus) {
        this.menus = menus;
    }

    public void setSearchKey(final String searchKey) {
        this.searchKey = searchKey;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public void setBizName(final String bizName) {
        this.bizName = bizName;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ArrayList<Hall> getHalls() {
        return halls;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getBanner() {
        return banner;
    }

    public void setSortKey(final String sortKey) {
        this.sortKey = sortKey;
    }

    public void setServiceNote(final String serviceNote) {
        this.serviceNote = serviceNote;
    }

    public void setDistrict(final String district) {
        this.district = district;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPhone() {
        return this.phone;
    }

    public ArrayList<Image> getImages() {
        return this.images;
    }

    /**
     * Writes the same field as setHallHotelId, so whichever runs last decides what getTitle,
     * getId, getBizId and getFavoriteId return.
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setHotelName(final String hotelName) {
        this.hotelName = hotelName;
    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public ArrayList<Hotel> getHotels() {
        return hotels;
    }

    public void setCeremonyType(final String ceremonyType) {
        this.ceremonyType = ceremonyType;
    }

    public void setDeposit(final String deposit) {
        this.deposit = deposit;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public String getHallName() {
        return hallName;
    }

    public void setReserveTime(final String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public ArrayList<String> getFeatureTags() {
        return featureTags;
    }

    public void setImageTags(final ArrayList<String> imageTags) {
        this.imageTags = imageTags;
    }

    public void setVerified(final boolean verified) {
        this.verified = verified;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHotels(final ArrayList<Hotel> hotels) {
        this.hotels = hotels;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setHotelId(final String hotelId) {
        this.hotelId = hotelId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setRating(final String rating) {
        this.rating = rating;
    }

    public void setBanner(final String banner) {
        this.banner = banner;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setExtraUrl(final String extraUrl) {
        this.extraUrl = extraUrl;
    }

    /**
     * Apart from this setter, only reset changes loaded, and it always sets true.
     */
    public void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setCoupons(final ArrayList<CouponModel> coupons) {
        this.coupons = coupons;
    }

    /**
     * Read back only through getChatContent; reset does not clear it.
     */
    public void setRecommendation(final String recommendation) {
        this.recommendation = recommendation;
    }

    public String getTagline() {
        return tagline;
    }

    public ArrayList<CouponModel> getCoupons() {
         return coupons;
    }

    public void setFeatureTags(final ArrayList<String> featureTags) {
        this.featureTags = featureTags;
    }

    public void setActivities(final ArrayList<BizActivityModel> activities) {
        this.activities = activities;
    }

    public void setImages(final ArrayList<Image> images) {
        this.images = images;
    }

    public void setTagline(final String tagline) {
        this.tagline = tagline;
    }

    /**
     * Storing null, or a City with an empty short name, makes getCity return AppConfig's city
     * instead.
     */
    public void setCity(final City city) {
        this.city = city;
    }

    /**
     * Drives the "1"/"0" result of getFlag.
     */
    public void setHasMore(final boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<WeddingActivitys> getWeddingActivities() {
        return weddingActivities;
    }

    public void setWeddingActivities(ArrayList<WeddingActivitys> weddingActivities) {
        this.weddingActivities = weddingActivities;
    }

    public void setMenuNames(final List<String> menuNames) {
        this.menuNames = menuNames;
    }

    /**
     * The date chosen on the appointment screen (yyyy-MM-dd style, as DateParser gives it).
     */
    public String reserveDate = "";

    public void setReserveDate(final String reserveDate) {
        this.reserveDate = reserveDate;
    }

    /**
     * The favourite flag is the "is_favorite" value kept in category ("1" = collected).
     */
    public void setCollected(final String collected) {
        // Shares category with setFavoriteFlag and setCategory, so getCategory also returns this
        // flag after the call.
        this.category = collected;
    }

    // Names the detail screens and their listeners use for the fields above; HotelDetailParser
    // fills the fields under other names (see its comments).
    public String hotelUrl = "";
    /**
     * reset leaves these fields and hotelUrl unchanged.
     */
    public String hasYouhui = "";
    public String hasGift = "";
    public String imageCount = "";
    public String couponText = "";
    public String giftText = "";

    /** The "lijian" (wedding gift) text, stored by the parser through setHotelName. */
    public String getDiscountText() {
        return hotelName;
    }

    /** The "back_text" line shown in the chat bubble, stored through setRecommendation. */
    public String getChatContent() {
        return recommendation;
    }

    /** "region". */
    public String getAreaName() {
        return area;
    }

    /** "address", stored through setTag. */
    public String getAddressDetail() {
        return tag;
    }

    /** The hotel id ("id"), stored through setTitle. */
    public String getId() {
        return title;
    }

    /**
     * Same value as getId and getFavoriteId.
     */
    public String getBizId() {
        return title;
    }

    /** The id the favourite requests send. */
    public String getFavoriteId() {
        return title;
    }

    /**
     * Writes the id into title, the field read by getId, getBizId and getFavoriteId.
     */
    public void setHallHotelId(final String id) {
        this.title = id;
    }

    /** "name", stored through setAddress. */
    public String getName() {
        return address;
    }

    /** "longitude", stored through setPictureUrl. */
    public String getLongitude() {
        return pictureUrl;
    }

    /** "latitude", stored through setMobile. */
    public String getLatitude() {
        return mobile;
    }

    /** "faceImgApp", stored through setRemark. */
    public String getIntroImageUrl() {
        return remark;
    }

    public ArrayList<Hall> getHallList() {
        return halls;
    }

    /** "1" when the hotel has a coupon to claim with its gifts ("coupon_status", kept in hasMore). */
    public String getFlag() {
        // Example: after setHasMore(true) this gives "1"; on a fresh or reset object it gives "0".
        return hasMore ? "1" : "0";
    }

    /** "is_favorite", kept in category. */
    public String getFavoriteFlag() {
        return category;
    }

    /**
     * Same field as setCollected and setCategory; getFavoriteFlag and getCategory return it.
     */
    public void setFavoriteFlag(final String flag) {
        this.category = flag;
    }

    /** Lowest and highest price per table ("payMin"/"payMax", kept in hallType/ceremonyType). */
    public void setMinPrice(final String minPrice) {
        // getHallType returns this value, and reset blanks it.
        this.hallType = minPrice;
    }

    public void setMaxPrice(final String maxPrice) {
        // getCeremonyType returns this value, and reset blanks it.
        this.ceremonyType = maxPrice;
    }

    public void setHotelUrl(final String hotelUrl) {
        this.hotelUrl = hotelUrl;
    }

    public void setHasYouhui(final String hasYouhui) {
        this.hasYouhui = hasYouhui;
    }

    public void setHasGift(final String hasGift) {
        this.hasGift = hasGift;
    }

    public void setImageCount(final String imageCount) {
        this.imageCount = imageCount;
    }

    public void setCouponText(final String couponText) {
        this.couponText = couponText;
    }

    public void setGiftText(final String giftText) {
        this.giftText = giftText;
    }
}
