/*
 * Builds WeddingBizModel objects from a JSON page, each with its activities and each activity's
 * text lines, then stores the page in one of two lists on the FilterModule obtained from
 * ClassRegistry. The two constructor flags choose the list and whether the page replaces or
 * extends it. parse returns just this page's models.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.wedding.WeddingBizModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a page of wedding businesses and stores it in the filter module,
 * replacing the list on the first page and appending to it otherwise.
 */
public class WeddingBizListParser extends
        JsonParser<ArrayList<WeddingBizModel>> {

    /**
     * True selects the search list and false the common list, both for reading the old list and
     * for storing the new one.
     */
    public boolean useAlternateList = false;
    public boolean firstPage = true;

    public WeddingBizListParser(boolean useAlternateList, boolean firstPage) {
        this.useAlternateList = useAlternateList;
        this.firstPage = firstPage;
    }

    @Override
    public ArrayList<WeddingBizModel> parse(String json) throws Exception {
        FilterModule modulefilter =(FilterModule)ClassRegistry.forCode("81");
        JSONObject jsonPasser=new JSONObject(json);
        JSONArray jsonArray;
        ArrayList<WeddingBizModel> result = null;
        // Without a "data" key no models are built and result stays null; that null still goes
        // through the list handling below.
        if (jsonPasser.has("data")) {
            JSONObject data=jsonPasser.getJSONObject("data");
            jsonArray= data.getJSONArray("data");
            // setPage receives the response's "total" string, converted with NumberUtils.toInt.
            modulefilter.setPage(NumberUtils.toInt(data.optString("total")));
            result = new ArrayList<WeddingBizModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                WeddingBizModel model = new WeddingBizModel();
                JSONObject obj = jsonArray.getJSONObject(i);
                // optJSONArray returns null when "event" is absent, so an item without an
                // "event" array gets an empty activity list.
                JSONArray array = obj.optJSONArray("event");
                ArrayList<WeddingActivitys> arrayList = new ArrayList<WeddingActivitys>();
                for (int j = 0; array != null && j < array.length(); j++) {
                    JSONObject o = array.getJSONObject(j);
                    WeddingActivitys activitys = new WeddingActivitys();
                    activitys.setName(o.optString("name"));
                    activitys.setIcon(o.optString("icon"));
                    // The title is set only when the key exists, so a missing title leaves the
                    // WeddingActivitys default instead of an empty string.
                    if (o.has("title")) {
                        activitys.setTitle(o.optString("title"));
                    }
                    // Like "event", an activity without a "text" array gets an empty list;
                    // optJSONArray yields null in that case.
                    JSONArray texts = o.optJSONArray("text");
                    ArrayList<String> textss = new ArrayList<String>();
                    for (int k = 0; texts != null && k < texts.length(); k++) {
                        textss.add(texts.optString(k));
                    }
                    activitys.setTexts(textss);
                    arrayList.add(activitys);
                }
                model.setActivityses(arrayList);
                model.setBack(obj.optString("back"));
                model.setBiz_id(obj.optString("biz_id"));
                model.setCity(obj.optString("city"));
                model.setCoupon_daodianli_name(obj.optString("coupon_daodianli_name"));
                model.setCoupon_putong_name(obj.optString("coupon_putong_name"));
                model.setFeatures(obj.optString("features"));
                model.setGoods_count(obj.optString("goods_count"));
                model.setGoods_cover(obj.optString("goods_cover"));
                model.setName(obj.optString("name"));
                model.setPrice_max(obj.optString("priceMax"));
                model.setPrice_min(obj.optString("priceMin"));
                model.setUrl(obj.optString("url"));
                // Only a fu_flag of 1 marks the business as paid; a missing flag reads as 0 and
                // gives false.
                model.setIsPay(obj.optInt("fu_flag") == 1);
                model.setBranch_region(obj.optString("branch_region"));
                model.setCooperating_flag(obj.optString("cooperating_flag")); 
                model.setLayer(obj.optString("layer")); 
                model.setTravelFlag(obj.optString("travelFlag")); 
                model.setReviewMain(obj.optString("reviewMain")); 
                model.setAlbumCount(obj.optString("albumCount")); 
                model.setReviewCount(obj.optString("reviewCount")); 
                model.setCouponExplicit(obj.optString("couponExplicit")); 
                result.add(model);
            }
        }
        // Read before anything is stored, so ll holds the list built up by earlier pages.
        ArrayList ll;
        if (useAlternateList) {
            ll = modulefilter.getSearchBizList();
        } else {
            ll = modulefilter.getCommonBizList();
        }

        if (firstPage) { // first pager
            Logger2.debug("isFirstPage");
            if (useAlternateList)
                modulefilter.setSearchBizList(result);
            else
                modulefilter.setCommonBizList(result);
        } else { // add item to list
            Logger2.debug("not isFirstPage");
            ArrayList temp;
            // Later pages are appended to the list that ListUtils.copyOf builds from the stored
            // one, and that list replaces the stored list; e.g. 20 stored models plus a page of 10
            // leaves 30 stored.
            temp = ListUtils.copyOf(ll);
            temp.addAll(result);
            if (useAlternateList)
                modulefilter.setSearchBizList(temp);
            else
                modulefilter.setCommonBizList(temp);
        }
        // Returns only this page's models, not the accumulated list; the full list is kept on the
        // FilterModule.
        return result;

    }
}
