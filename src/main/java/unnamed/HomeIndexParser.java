/*
 * Turns the JSON text of the home index response into a HomeIndexModel. parse fills code and msg
 * first and stops there when "data" is absent. Otherwise it reads the top icon images, the "bizs"
 * entry list and four category arrays, handing image lists to parseImages and each category to
 * parseTypeModules. Every HomeModule and HomeTypeModule is created as an inner instance of the
 * model being filled, so both helpers need that model passed in.
 */
package unnamed;

import com.torvara.android.model.more.HomeIndexModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeIndexParser extends JsonParser<HomeIndexModel> {

    @Override
    public HomeIndexModel parse(String response) throws Exception {
        HomeIndexModel homeIndexModel = new HomeIndexModel();
        JSONObject json = new JSONObject(response);
        homeIndexModel
                .setCode(json.optString("code"));
        homeIndexModel.setMsg(json.optString("msg"));
        // Without a "data" object the model carries only code and msg; optString yields an empty
        // string for a missing key, so neither is null.
        JSONObject resultObj = json.optJSONObject("data");
        if (resultObj == null) {
            return homeIndexModel;
        }
        homeIndexModel.setHasNew(resultObj.optString("has_new"));
        homeIndexModel.setIsHasHunQing(resultObj.optString("is_hunqing"));
        homeIndexModel.setIsAddDiscount(resultObj.optString("isAddDiscount"));
        JSONObject tagsObj = resultObj.optJSONObject("tags");
        // Only the first object of tags."1" is read, and its "imgs" array becomes the top icon
        // list; an absent or empty array leaves that list unset.
        if(tagsObj != null) {
            JSONArray topIcos = tagsObj.optJSONArray("1");
            if(topIcos != null && topIcos.length() > 0) {
                JSONObject topImgsObj = topIcos.optJSONObject(0);
                if(topImgsObj != null)
                homeIndexModel.setTopIconInfo(parseImages(topImgsObj));
            }
        }
        if(resultObj != null) {
            JSONArray htmlIcons = resultObj.optJSONArray("bizs");
            ArrayList<HomeIndexModel.HomeModule> homeIndexModelsList = new ArrayList<HomeIndexModel.HomeModule>();
            if(htmlIcons != null) {
                for(int i = 0; i < htmlIcons.length(); i ++) {
                    JSONObject htmlIcon = htmlIcons.optJSONObject(i);
                    HomeIndexModel.HomeModule homeModel =  homeIndexModel.new HomeModule();
                    homeModel.setText(htmlIcon.optString("name"));
                    homeModel.setTagName(htmlIcon.optString("desc"));
                    homeModel.setUrl(htmlIcon.optString("app_url"));
                    // Every "bizs" entry gets the fixed type "9"; name, desc, app_url and ico map
                    // to text, tag name, url and path, and an absent "bizs" array still sets an
                    // empty list.
                    homeModel.setType("9");
                    homeModel.setPath(htmlIcon.optString("ico"));
                    homeIndexModelsList.add(homeModel);
                }
            }
            homeIndexModel.setHomeIndexModules(homeIndexModelsList);
        }
        // Each category is parsed with its own label, which becomes the biz type name of the
        // single type module returned.
        homeIndexModel.setHomeHotelModules(parseTypeModules(homeIndexModel, resultObj.optJSONArray("weddingHotel"), "HunYan"));
        homeIndexModel.setHomeWeddingModules(parseTypeModules(homeIndexModel, resultObj.optJSONArray("weddingPhoto"), "HunShaSheYing"));
        homeIndexModel.setHomeCelebrationModules(parseTypeModules(homeIndexModel, resultObj.optJSONArray("weddingPlan"), "HunQing"));
        homeIndexModel.setHomeCarModules(parseTypeModules(homeIndexModel, resultObj.optJSONArray("weddingCar"), "HunCar"));
        return homeIndexModel;
    }

    /**
     * Collects the "image" string of each object in the "imgs" array, skipping null entries; a
     * missing array gives an empty list.
     */
    public final List<String> parseImages(JSONObject topImgsObj) {
        JSONArray topImgs = topImgsObj.optJSONArray("imgs");
        List<String> topLists = new ArrayList<String>();
        if(topImgs != null) {
            for(int j = 0; j < topImgs.length(); j ++) {
                JSONObject image = topImgs.optJSONObject(j);
                if(image != null)
                    topLists.add(image.optString("image"));
            }
        }
        return topLists;
    }

    /**
     * Wraps all entries of one category in a single HomeTypeModule labelled with type and returns
     * it inside a one-element list; a null array still yields that one module with no entries.
     */
    public final ArrayList<HomeIndexModel.HomeTypeModule> parseTypeModules(HomeIndexModel homeIndexModel, JSONArray jsonType, String type) throws Exception {
        ArrayList<HomeIndexModel.HomeTypeModule> homeTypeModules = new ArrayList<HomeIndexModel.HomeTypeModule>();
        ArrayList<HomeIndexModel.HomeModule> homeModuleList = new ArrayList<HomeIndexModel.HomeModule>();
        HomeIndexModel.HomeTypeModule homeTypeModule = homeIndexModel.new HomeTypeModule();
        homeTypeModule.setBizTypeName(type);
        if(jsonType != null) {
            for(int i = 0; i < jsonType.length(); i ++) {
                JSONObject jsonObject = jsonType.optJSONObject(i);
                if(jsonObject != null) {
                    HomeIndexModel.HomeModule homeModule = homeIndexModel.new HomeModule();
                    homeModule.setId(jsonObject.optString("id"));
                    homeModule.setUrl(jsonObject.optString("url"));
                    homeModule.setPath(jsonObject.optString("cover"));
                    homeModule.setText(jsonObject.optString("name"));
                    homeModule.setText2(jsonObject.optString("region"));
                    homeModule.setText3(jsonObject.optString("bizName"));
                    // The stat value is the 1-based array position, so it counts skipped null
                    // entries too: the third element gets "3" even if the second was null.
                    homeModule.setTongji("" + (i + 1));
                    // Prices fall back to other key names: {"price":"3000","marketPrice":"5000"}
                    // gives min "3000" and max "5000".
                    if (jsonObject.has("priceMin")) {
                        homeModule.setMinPrice(jsonObject.optString("priceMin"));
                    } else {
                        homeModule.setMinPrice(jsonObject.optString("price"));
                    }
                    if (jsonObject.has("priceMax")) {
                        homeModule.setMaxPrice(jsonObject.optString("priceMax"));
                    } else {
                        homeModule.setMaxPrice(jsonObject.optString("marketPrice"));
                    }
                    // text2 starts as region and is overwritten by serviceTime and then by bizId
                    // when present, so bizId wins when all three exist.
                    if (jsonObject.has("serviceTime")) {
                        homeModule.setText2(jsonObject.optString("serviceTime"));
                    }
                    if (jsonObject.has("bizId")) {
                        homeModule.setText2(jsonObject.optString("bizId"));
                    }
                    homeModule.setMinDesk(jsonObject.optString("deskMin"));
                    homeModule.setMaxDesk(jsonObject.optString("deskMax"));

                    homeModuleList.add(homeModule);
                }
            }
        }
        homeTypeModule.setHomeModules(homeModuleList);
        homeTypeModules.add(homeTypeModule);
        return homeTypeModules;
    }

}
