package unnamed;

import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cache bean (registry code "12") of the list filters: the filter tags the server offers per
 * business (hotel tags keyed "regions", "desks", "class", "prices"...; wedding and celebration tag
 * maps keyed likewise), and the choices the user made in the hotel filter and the sort bar
 * (regions, types, table counts, price range, relation / primary / secondary index). Cleared by
 * scope when the city changes or a list starts over.
 */
public class CacheManager implements ActionListener {

    /** Business the tag maps are read for: "0" hotel, "1" wedding, "2" celebration. */
    public String bizType = "0";

    public HashMap<String, ArrayList<SearchTag>> hotelTags = new HashMap<String, ArrayList<SearchTag>>();
    public HashMap<String, ArrayList<SearchTag>> weddingTags = new HashMap<String, ArrayList<SearchTag>>();
    public HashMap<String, ArrayList<SearchTag>> hunqingTags = new HashMap<String, ArrayList<SearchTag>>();

    public ArrayList<SearchTag> regionTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> typeTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> deskTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> selectedDeskTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> primaryTags = new ArrayList<SearchTag>();
    public ArrayList<SearchTag> secondaryTags = new ArrayList<SearchTag>();

    /** Price slider positions; -1 = no limit. */
    public int minPriceIndex = -1;
    public int maxPriceIndex = -1;

    public int relationIndex = 0;
    public int primaryIndex = 0;
    public int secondaryIndex = 0;
    /** Index of the chosen business-type tag of the sort bar, as text ("" = none yet). */
    public String selectedValue = "";
    /** URL of the chosen business-type tag. */
    public String tagUrl = "";

    /** Home tab the filters were opened from, and the tag URLs the home page opened lists with. */
    public int tab = 0;
    public ArrayList<String> recordedUrls = new ArrayList<String>();

    // ---- tag maps ----

    public void setHotelTags(HashMap<String, ArrayList<SearchTag>> tags) {
        hotelTags = tags == null ? new HashMap<String, ArrayList<SearchTag>>() : tags;
    }

    public void setWeddingTags(HashMap<String, ArrayList<SearchTag>> tags) {
        weddingTags = tags == null ? new HashMap<String, ArrayList<SearchTag>>() : tags;
    }

    public void setHunqingTags(HashMap<String, ArrayList<SearchTag>> tags) {
        hunqingTags = tags == null ? new HashMap<String, ArrayList<SearchTag>>() : tags;
    }

    /** The hotel filter's tags. */
    public HashMap<String, ArrayList<SearchTag>> getTagMap() {
        return hotelTags;
    }

    public HashMap<String, ArrayList<SearchTag>> getHotelTagMap() {
        return hotelTags;
    }

    public HashMap<String, ArrayList<SearchTag>> getCache() {
        return hotelTags;
    }

    /** The wedding vendors' tags ("feature" ...). */
    public HashMap<String, ArrayList<SearchTag>> getFeatureMap() {
        return weddingTags;
    }

    /** The tags of the business the sort bar shows (bizType). */
    public HashMap<String, ArrayList<SearchTag>> getParams() {
        if ("1".equals(bizType)) {
            return weddingTags;
        }
        if ("2".equals(bizType)) {
            return hunqingTags;
        }
        return hotelTags;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType == null ? "0" : bizType;
    }

    // ---- choices ----

    public ArrayList<SearchTag> getRegionTags() {
        return regionTags;
    }

    public void setRegionTags(ArrayList<SearchTag> tags) {
        regionTags = tags == null ? new ArrayList<SearchTag>() : tags;
    }

    public ArrayList<SearchTag> getStyleTags() {
        return typeTags;
    }

    public void setTypeTags(ArrayList<SearchTag> tags) {
        typeTags = tags == null ? new ArrayList<SearchTag>() : tags;
    }

    public ArrayList<SearchTag> getDeskCountTags() {
        return deskTags;
    }

    public void setDeskTags(ArrayList<SearchTag> tags) {
        deskTags = tags == null ? new ArrayList<SearchTag>() : tags;
    }

    public void setSelectedDeskTags(ArrayList<SearchTag> tags) {
        selectedDeskTags = tags == null ? new ArrayList<SearchTag>() : tags;
    }

    public ArrayList<SearchTag> getPrimaryTags() {
        return primaryTags;
    }

    public ArrayList<SearchTag> getSecondaryTags() {
        return secondaryTags;
    }

    public ArrayList<SearchTag> getFilterTags() {
        ArrayList<SearchTag> all = new ArrayList<SearchTag>();
        all.addAll(regionTags);
        all.addAll(typeTags);
        all.addAll(deskTags);
        return all;
    }

    public void setMinPriceIndex(int index) {
        minPriceIndex = index;
    }

    public void setMaxPriceIndex(int index) {
        maxPriceIndex = index;
    }

    public int getPriceMinScale() {
        return minPriceIndex;
    }

    public int getPriceMaxScale() {
        return maxPriceIndex;
    }

    public int getRelationIndex() {
        return relationIndex;
    }

    public void setRelationIndex(int index) {
        relationIndex = index;
    }

    public void setPrimaryIndex(int index) {
        primaryIndex = index;
    }

    public void setSecondaryIndex(int index) {
        secondaryIndex = index;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String value) {
        selectedValue = value == null ? "" : value;
    }

    /** The sort bar's business-type tag at this index was chosen. */
    public void select(int position) {
        setSelectedValue(String.valueOf(position));
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String url) {
        tagUrl = url == null ? "" : url;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /** The home page opened a list for this tag URL. */
    public void record(String url) {
        if (url != null && url.length() > 0) {
            recordedUrls.remove(url);
            recordedUrls.add(url);
        }
    }

    // ---- clearing ----

    /**
     * "clean_hotel_allparams" / "clean_wedding_allparams": the user's choices; "clean_hashMap": the
     * tag maps (fetched again for the next list); anything else: everything.
     */
    public void clean(String scope) {
        if ("clean_hashMap".equals(scope)) {
            hotelTags = new HashMap<String, ArrayList<SearchTag>>();
            weddingTags = new HashMap<String, ArrayList<SearchTag>>();
            hunqingTags = new HashMap<String, ArrayList<SearchTag>>();
        } else if ("clean_hotel_allparams".equals(scope)) {
            regionTags = new ArrayList<SearchTag>();
            typeTags = new ArrayList<SearchTag>();
            deskTags = new ArrayList<SearchTag>();
            selectedDeskTags = new ArrayList<SearchTag>();
            minPriceIndex = -1;
            maxPriceIndex = -1;
            selectedValue = "";
            tagUrl = "";
        } else if ("clean_wedding_allparams".equals(scope)) {
            relationIndex = 0;
            primaryIndex = 0;
            secondaryIndex = 0;
            primaryTags = new ArrayList<SearchTag>();
            secondaryTags = new ArrayList<SearchTag>();
        } else {
            clean("clean_hashMap");
            clean("clean_hotel_allparams");
            clean("clean_wedding_allparams");
            recordedUrls.clear();
            tab = 0;
            bizType = "0";
        }
    }

    public void clearByKey(String scope) {
        clean(scope);
    }

    @Override
    public void reset(String key) {
        clean(key);
    }

    // ---- price ranges ----

    /**
     * The price tags from slider label left to label right (both included, clamped to the list);
     * an empty list when there are no tags or right is before left. The labels start with "￥0",
     * which has no tag, so label i is tag i - 1.
     */
    public static ArrayList<SearchTag> getPriceRange(int left, int right, ArrayList tags) {
        ArrayList<SearchTag> range = new ArrayList<SearchTag>();
        if (tags == null || tags.isEmpty()) {
            return range;
        }
        int from = Math.max(0, left - 1);
        int to = right < 0 ? tags.size() - 1 : Math.min(tags.size() - 1, right - 1);
        for (int i = from; i <= to; i++) {
            Object tag = tags.get(i);
            if (tag instanceof SearchTag) {
                range.add((SearchTag) tag);
            }
        }
        return range;
    }

    public static ArrayList<SearchTag> getPriceTagsInRange(int left, int right, ArrayList<SearchTag> tags) {
        return getPriceRange(left, right, tags);
    }

    /** The chosen price range as text ("A-B" from the tags' names); "" for no limit. */
    public static String formatPriceRange(int minIndex, int maxIndex, ArrayList tags) {
        if (minIndex < 0 && maxIndex < 0) {
            return "";
        }
        ArrayList<SearchTag> range = getPriceRange(minIndex, maxIndex, tags);
        if (range.isEmpty()) {
            return "";
        }
        String first = range.get(0).getName();
        String last = range.get(range.size() - 1).getName();
        return first.equals(last) ? first : first + "-" + last;
    }

    public static String formatPriceRange(String min, String max, ArrayList tags) {
        return formatPriceRange(NumberUtils.parseInt(min), NumberUtils.parseInt(max), tags);
    }
}
