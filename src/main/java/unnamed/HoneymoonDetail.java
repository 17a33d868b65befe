/*
 * Holds the honeymoon data as plain fields: values come in through the setters and go out through
 * the getters unchanged, and reset sets the fields it names back to null. Lists and the tags array
 * are kept by reference, so a caller that changes a list it passed in or got back changes what
 * every other reader sees. The trip fields are single values rather than per-trip entries, so
 * setting a new trip's details overwrites the previous one.
 */
package unnamed;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.honeymoon.FlightModel;
import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;
import com.torvara.android.model.honeymoon.ItemContentModel;
import com.torvara.android.model.honeymoon.ItemPriceModel;

import java.util.List;

/**
 * Cache bean of the honeymoon pages (registry code "b1"): the index lists (featured and related
 * trips) and the trip being shown (packages, contents, flights, coupons, sign-up notes).
 */
public class HoneymoonDetail implements ActionListener {
    /**
     * Both index lists start null and stay null until set; getRelated and getItems hand out this
     * same related reference.
     */
    private List<HoneyMoonIndexModel> featured;
    private List<HoneyMoonIndexModel> related;
    private String title;
    private String name;
    private String city;
    private String address;
    private String date;
    private String phone;
    private String desc;
    /**
     * Each list field holds null, not an empty list, until its setter gives it a value, and again
     * after reset.
     */
    private List<ItemPriceModel> prices;
    private List<ItemContentModel> contents;
    private List<String> keywords;
    private List<CouponModel> coupons;
    /**
     * A nested list: the getter returns the outer list as stored, inner lists included.
     */
    private List<List<FlightModel>> flights;
    /**
     * Stored as the given array itself, so later writes to that array show through getTags.
     */
    private String[] tags;
    /** Answer code and message of the last detail request ("1" = found). */
    private String code;
    private String message;

    /**
     * Null before any answer has been set and again after reset.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<HoneyMoonIndexModel> getFeatured() {
        return featured;
    }

    /** The index's picture roll: the related trips, in the roll's order. */
    public List<HoneyMoonIndexModel> getItems() {
        // Returns the related list, not featured, so this and getRelated give the same reference
        // and see each other's changes.
        return related;
    }

    public void setFeatured(List<HoneyMoonIndexModel> featured) {
        this.featured = featured;
    }

    public List<HoneyMoonIndexModel> getRelated() {
        return related;
    }

    public void setRelated(List<HoneyMoonIndexModel> related) {
        this.related = related;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ItemPriceModel> getPrices() {
        return prices;
    }

    public void setPrices(List<ItemPriceModel> prices) {
        this.prices = prices;
    }

    public List<ItemContentModel> getContents() {
        return contents;
    }

    public void setContents(List<ItemContentModel> contents) {
        this.contents = contents;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<CouponModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponModel> coupons) {
        this.coupons = coupons;
    }

    public List<List<FlightModel>> getFlights() {
        return flights;
    }

    public void setFlights(List<List<FlightModel>> flights) {
        this.flights = flights;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
    /**
     * Sets the index lists, the trip fields and the code and message to null, so screens reading
     * afterwards find nothing until new values are set.
     */
    @Override
    public void reset(String key) {
        featured = null;
        related = null;
        title = null;
        name = null;
        city = null;
        address = null;
        date = null;
        phone = null;
        desc = null;
        prices = null;
        contents = null;
        keywords = null;
        coupons = null;
        flights = null;
        tags = null;
        code = null;
        message = null;
    }

    /** The detail page's web address, which shares link to. */
    private String url;

    /**
     * Returns whatever setUrl last stored, or null before the first call.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
