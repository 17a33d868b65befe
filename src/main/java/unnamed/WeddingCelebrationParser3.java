/*
 * Parses a paged JSON listing into WeddingCelebrationModel objects and returns the reported total
 * paired with this page's items. It also updates one of two lists on the SearchFilterState
 * returned by ClassRegistry for code "88". The two constructor flags choose which list is updated
 * and whether this page replaces it or is appended to it. Missing scalar fields become empty
 * strings, false or 0 through the opt getters, while "list" is required once "data" is present.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCelebrationParser3 extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCelebrationModel>>> {
	/**
	 * True targets the filter state's detail list; false targets its celebration list.
	 */
	public boolean useAltCache = false;
    /**
     * True replaces the stored list with this page; false appends this page to the stored list.
     */
    public boolean isFirstPage = true;

    /**
     * Defaults to the celebration list, treated as a first page.
     */
    public WeddingCelebrationParser3() {
        this(false,true);
    }

    public WeddingCelebrationParser3(boolean useAltCache, boolean isFirstPage) {
        this.useAltCache = useAltCache;
        this.isFirstPage = isFirstPage;
    }

	@Override
	public KeyValuePair<Integer, ArrayList<WeddingCelebrationModel>> parse(String json) throws Exception {

        // Raw KeyValuePair whose first holds the total and whose second holds this page's items.
        KeyValuePair keyValuePair = new KeyValuePair();

        SearchFilterState searchFilterState = (SearchFilterState) ClassRegistry.forCode("88");

        JSONObject jObj = new JSONObject(json);

        ArrayList<WeddingCelebrationModel> weddingCelebrationModels = null;

        // Without a "data" key nothing is parsed, so the returned second stays null and a first
        // page stores null as the list.
        if (jObj.has("data")) {
            JSONObject dataObject = jObj.optJSONObject("data");
            // "total" is read twice: as a string converted by NumberUtils.toInt for
            // setCurrentPage, and with optInt for the returned pair.
            searchFilterState.setCurrentPage(NumberUtils.toInt(dataObject.optString("total")));
            keyValuePair.first = dataObject.optInt("total");
            // getJSONArray throws JSONException when "list" is missing, failing the whole parse.
            JSONArray list = dataObject.getJSONArray("list");

            weddingCelebrationModels = new ArrayList<WeddingCelebrationModel>();
            for (int i = 0; i < list.length(); i++) {
                WeddingCelebrationModel weddingCelebrationModel = new WeddingCelebrationModel();
                JSONObject object = list.getJSONObject(i);

                // "activitys" is optional; without it the model's activity list is never set.
                if (object.has("activitys")) {
                    JSONArray jsonArray = object.optJSONArray("activitys");
                    ArrayList<WeddingActivitys> weddingActivitys = new ArrayList<WeddingActivitys>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject activitysJobj = jsonArray.getJSONObject(j);
                        WeddingActivitys weddingActivitys1 = new WeddingActivitys();
                        weddingActivitys1.setName(activitysJobj.optString("name"));
                        weddingActivitys1.setIcon(activitysJobj.optString("icon"));
                        // title is set only when present, so an absent key leaves the model's
                        // value as constructed.
                        if (activitysJobj.has("title")) {
                            weddingActivitys1.setTitle(activitysJobj.optString("title"));
                        }
                        JSONArray textJObj = activitysJobj.optJSONArray("text");
                        ArrayList<String> texts = new ArrayList<String>();
                        // A missing or non-array "text" yields an empty list because the loop
                        // guards on null.
                        for (int k = 0; textJObj != null && k < textJObj.length(); k++) {
                            texts.add(textJObj.optString(k));
                        }
                        weddingActivitys1.setTexts(texts);
                        weddingActivitys.add(weddingActivitys1);
                    }
                    weddingCelebrationModel.setActivityses(weddingActivitys);
                }
                weddingCelebrationModel.setBiz_id(object.optString("id"));
                weddingCelebrationModel.setCover(object.optString("cover"));
                weddingCelebrationModel.setRegion(object.optString("region"));
                weddingCelebrationModel.setName(object.optString("name"));
                weddingCelebrationModel.setPrice_max(object.optString("priceMax"));
                weddingCelebrationModel.setPrice_min(object.optString("priceMin"));
                weddingCelebrationModel.setStyles(object.optString("style"));
                // cooperationFlag is stored as "1" or "0", and couponFan and fu_flag count as true
                // only when exactly 1, e.g. 2 gives false.
                boolean cooperationFlag = object.optBoolean("cooperationFlag");
                weddingCelebrationModel.setCooperationFlag(cooperationFlag ? "1":"0");
                weddingCelebrationModel.setCouponLi(object.optBoolean("couponLi"));
                weddingCelebrationModel.setCouponHui(object.optBoolean("couponHui"));
                weddingCelebrationModel.setIsFan(object.optInt("couponFan") == 1 ? true : false);
                weddingCelebrationModel.setIsPay(object.optInt("fu_flag") == 1 ? true : false);
                weddingCelebrationModel.setLayer(object.optString("layer"));
                weddingCelebrationModel.setGoods_count(object.optString("planCount"));
                weddingCelebrationModel.setCoupon_daodianli_name(object.optString("coupon_daodianli_name"));
                weddingCelebrationModel.setCoupon_putong_name(object.optString("coupon_putong_name"));
                weddingCelebrationModel.setFeatures(object.optString("features"));
                weddingCelebrationModel.setBranch_region(object.optString("branch_region"));
                weddingCelebrationModel.setCooperating_flag(object.optString("cooperating_flag"));
                weddingCelebrationModel.setReviewMain(object.optString("reviewMain"));
                weddingCelebrationModel.setAlbumCount(object.optString("albumCount"));
                weddingCelebrationModel.setReviewCount(object.optString("reviewCount"));
                weddingCelebrationModel.setCouponExplicit(object.optString("couponExplicit"));

                weddingCelebrationModels.add(weddingCelebrationModel);
            }
        }

        // The previously stored list is read before either branch but used only on later pages.
        ArrayList<WeddingCelebrationModel> celebrationModels = useAltCache ? searchFilterState.getDetailList() : searchFilterState.getCelebrationList();

        if (isFirstPage) {
            Logger2.log("isFirstPage");
            if (useAltCache) {
                searchFilterState.setDetailList(weddingCelebrationModels);
            } else {
                searchFilterState.setCelebrationList(weddingCelebrationModels);
            }
        } else {
            Logger2.log("not isFirstPage");
            // This page's items are appended to the list ListUtils.copyOf returns and that list is
            // stored back, e.g. 20 stored plus 10 parsed leaves 30.
            ArrayList<WeddingCelebrationModel> newCelebrationModels = ListUtils.copyOf(celebrationModels);
            newCelebrationModels.addAll(weddingCelebrationModels);
            if (useAltCache) {
                searchFilterState.setDetailList(newCelebrationModels);
            } else {
                searchFilterState.setCelebrationList(newCelebrationModels);
            }
        }

        // The pair carries only this page's items, not the accumulated list.
        keyValuePair.second = weddingCelebrationModels;

        return keyValuePair;
	}

}
