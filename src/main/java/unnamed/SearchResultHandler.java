/*
 * Handles the reply to a search request for a SearchResultFragment. onSuccess parses the reply
 * text as JSON and picks the section that matches the fragment's search type. It decodes each
 * hit's embedded json into a typed extra object, appends the hits to the fragment's result list
 * and refreshes its views. Every per-type branch takes the same steps: read the section key, check
 * it and its list, set the total, parse the list, attach extras, append, refresh. onFailure only
 * changes which views are visible, using showEmpty to choose between the error view and the list
 * already shown.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.search.CarSearchExtra;
import com.torvara.android.model.search.CeremoniesSearchExtra;
import com.torvara.android.model.search.CeremoniesSeriesSearchExtra;
import com.torvara.android.model.search.ClothingSearchExtra;
import com.torvara.android.model.search.HotelSearchExtra;
import com.torvara.android.model.search.LvPaiExtra;
import com.torvara.android.model.search.LvPaiSeriesSearchExtra;
import com.torvara.android.model.search.SearchResult;
import com.torvara.android.model.search.WeddingSearchExtra;
import com.torvara.android.model.search.WeddingSeriesSearchExtra;
import com.torvara.library.controller.BusinessHandler;

import java.util.Iterator;
import java.util.List;

/**
 * 搜索结果请求的回调处理
 */
public class SearchResultHandler extends BusinessHandler {
    /**
     * The fragment whose type, result list, total and views this handler reads and updates, all
     * through static accessors on SearchResultFragment.
     */
    public final SearchResultFragment page;
    /**
     * When true, a failed request hides the list and shows the network error view. When false, the
     * list stays visible and the error view is hidden, so results already on screen remain.
     */
    public final boolean showEmpty;

    /**
     * requestCallback3 goes to BusinessHandler; the fragment and the showEmpty flag are kept for
     * the two callbacks below.
     */
    public SearchResultHandler(SearchResultFragment activity, RequestCallback3 requestCallback3, boolean showEmpty) {
        super(requestCallback3);
        this.page = activity;
        this.showEmpty = showEmpty;
    }
    @Override
    public void onSuccess(Object data) {
        // All of the parsing sits inside one try. Any exception ends the method at the catch
        // before the hits are appended, although a total set earlier in the branch stays set.
        try {
            // The reply is handled as text whatever its runtime type, so data is converted with
            // String.valueOf before parsing.
            String dataStr = String.valueOf(data);
            JSONObject parsedObject = JSON.parseObject(dataStr);
            // Only a reply whose code is 1 is used; any other code falls through to the end
            // without touching the fragment. getInteger returns an Integer that is unboxed for the
            // comparison, so a missing code throws into the catch.
            if (parsedObject.getInteger("code")==1) {
                // The data field is read back as a string and parsed a second time to reach its
                // sections.
                String dataParsedStr = parsedObject.getString("data");
                JSONObject dataJsonObject = JSON.parseObject(dataParsedStr);
                // A missing data section ends handling with no change to the fragment.
                if (dataJsonObject == null) {
                    return;
                }
                // The fragment's type picks which key in data holds the hits: 1 hotels, 5
                // weddings, 7 ceremonies, 11 cars, 555 travel, 666 suit, 0 mix. Any other type
                // matches no case, so nothing is added and no refresh happens.
                switch (SearchResultFragment.getType(page)) {
                    case 1:
                        String hotelStr = dataJsonObject.getString("hotels");
                        // An absent or empty hotels section returns early, leaving the fragment's
                        // total and list as they were.
                        if (TextUtils.isEmpty(hotelStr)) {
                            return;
                        }
                        // Re-parsing the section text gives an object with the total and list
                        // fields.
                        JSONObject hotels = JSON.parseObject(hotelStr);
                        // The section must hold a list. Without one the total is not updated
                        // either, because setTotal comes after this check.
                        if (hotels == null || hotels.getString("list") == null) {
                            return;
                        }
                        // The total is the server's full hit count. It is stored before the list
                        // is parsed, so it is updated even when the list then parses to null.
                        SearchResultFragment.setTotal(page, hotels.getInteger("total"));
                        // Each list entry becomes a SearchResult whose json field is still raw
                        // text at this point.
                        List<SearchResult> hotel = JSON.parseArray(hotels.getString("list"), SearchResult.class);
                        if (hotel == null) {
                            return;
                        }
                        // Only hits whose serviceType is the string "1" get a HotelSearchExtra.
                        // Hits of another type, and hits with empty json, stay in the list without
                        // a data object.
                        for (SearchResult result : hotel) {
                            if (String.valueOf(1).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    // The hit's own json text is decoded into the extra, which
                                    // then travels with the hit through setDataObject.
                                    HotelSearchExtra extra = JSON.parseObject(result.getJson(), HotelSearchExtra.class);
                                    result.setDataObject(extra);
                                }
                            }
                        }
                        // Hits are appended, not replaced, so each successful reply adds to what
                        // the fragment already holds; refreshViewState then updates the views for
                        // the new contents.
                        SearchResultFragment.getResults(page).addAll(hotel);
                        SearchResultFragment.refreshViewState(page);
                        break;
                    case 5:
                        // Wedding hits come from the weddings key; the checks and total handling
                        // are the same as in the hotel branch.
                        String photoStr = dataJsonObject.getString("weddings");
                        if (TextUtils.isEmpty(photoStr)) {
                            return;
                        }
                        JSONObject weddings = JSON.parseObject(photoStr);
                        if (weddings == null || weddings.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, weddings.getInteger("total"));
                        List<SearchResult> list = JSON.parseArray(weddings.getString("list"), SearchResult.class);
                        if (list == null) {
                            return;
                        }
                        for (SearchResult result : list) {
                            // Only hits whose serviceType is "5" are decoded here; others are
                            // appended as they are.
                            if (String.valueOf(5).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    // classType picks the extra: "1" gives WeddingSearchExtra,
                                    // while "2" and "3" both give WeddingSeriesSearchExtra. Any
                                    // other value leaves the data object unset.
                                    switch (result.getClassType()) {
                                        case "1":
                                            WeddingSearchExtra extra = JSON.parseObject(result.getJson(), WeddingSearchExtra.class);
                                            result.setDataObject(extra);
                                            break;
                                        case "2":
                                            WeddingSeriesSearchExtra seriesExtra = JSON.parseObject(result.getJson(), WeddingSeriesSearchExtra.class);
                                            result.setDataObject(seriesExtra);
                                            break;
                                        case "3":
                                            WeddingSeriesSearchExtra seriesExtra1 = JSON.parseObject(result.getJson(), WeddingSeriesSearchExtra.class);
                                            result.setDataObject(seriesExtra1);
                                            break;
                                    }
                                }
                            }
                        }
                        // The whole parsed list, decoded or not, is appended to the fragment's
                        // results.
                        SearchResultFragment.getResults(page).addAll(list);
                        SearchResultFragment.refreshViewState(page);
                        break;
                    case 7:
                        // Ceremony hits come from the ceremonies key, with the same section and
                        // list checks as above.
                        String ceremoniesStr = dataJsonObject.getString("ceremonies");
                        if (TextUtils.isEmpty(ceremoniesStr)) {
                            return;
                        }
                        JSONObject ceremonies = JSON.parseObject(ceremoniesStr);
                        if (ceremonies == null || ceremonies.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, ceremonies.getInteger("total"));
                        List<SearchResult> designList = JSON.parseArray(ceremonies.getString("list"), SearchResult.class);
                        if (designList == null) {
                            return;
                        }
                        for (SearchResult result : designList) {
                            if (String.valueOf(7).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    // Only classType "1" (CeremoniesSearchExtra) and "3"
                                    // (CeremoniesSeriesSearchExtra) are decoded; "2" or any other
                                    // value is kept without a data object.
                                    switch (result.getClassType()) {
                                        case "1":
                                            CeremoniesSearchExtra extra = JSON.parseObject(result.getJson(), CeremoniesSearchExtra.class);
                                            result.setDataObject(extra);
                                            break;
                                        case "3":
                                            CeremoniesSeriesSearchExtra extra1 = JSON.parseObject(result.getJson(), CeremoniesSeriesSearchExtra.class);
                                            result.setDataObject(extra1);
                                            break;
                                    }
                                }
                            }
                        }
                        SearchResultFragment.getResults(page).addAll(designList);
                        SearchResultFragment.refreshViewState(page);
                        break;
                    case 11:
                        // Car hits come from the cars key. Like hotels they have a single extra
                        // type, CarSearchExtra, chosen without any classType check.
                        String carsStr = dataJsonObject.getString("cars");
                        if (TextUtils.isEmpty(carsStr)) {
                            return;
                        }
                        JSONObject carsObj = JSON.parseObject(carsStr);
                        if (carsObj == null || carsObj.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, carsObj.getInteger("total"));
                        List<SearchResult> carList = JSON.parseArray(carsObj.getString("list"), SearchResult.class);
                        if (carList == null) {
                            return;
                        }
                        for (SearchResult result : carList) {
                            // As in the hotel branch, only hits whose serviceType matches this
                            // branch, here "11", get an extra.
                            if (String.valueOf(11).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    CarSearchExtra extra = JSON.parseObject(result.getJson(), CarSearchExtra.class);
                                    result.setDataObject(extra);
                                }
                            }
                        }
                        SearchResultFragment.getResults(page).addAll(carList);
                        SearchResultFragment.refreshViewState(page);

                        break;
                    case 555:
                        // Travel hits come from the travel key, with the same section and list
                        // checks as the other branches.
                        String travelStr = dataJsonObject.getString("travel");
                        if (TextUtils.isEmpty(travelStr)) {
                            return;
                        }
                        JSONObject travelObj = JSON.parseObject(travelStr);
                        if (travelObj == null || travelObj.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, travelObj.getInteger("total"));
                        List<SearchResult> travelList = JSON.parseArray(travelObj.getString("list"), SearchResult.class);
                        if (travelList == null) {
                            return;
                        }
                        for (SearchResult result : travelList) {
                            if (String.valueOf(555).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    // classType "1" gives LvPaiExtra, while "2" and "3" both give
                                    // LvPaiSeriesSearchExtra; other values leave the data object
                                    // unset.
                                    switch (result.getClassType()) {
                                        case "1":
                                            LvPaiExtra extra = JSON.parseObject(result.getJson(), LvPaiExtra.class);
                                            result.setDataObject(extra);
                                            break;
                                        case "2":
                                            LvPaiSeriesSearchExtra extra1 = JSON.parseObject(result.getJson(), LvPaiSeriesSearchExtra.class);
                                            result.setDataObject(extra1);
                                            break;
                                        case "3":
                                            LvPaiSeriesSearchExtra extra2 = JSON.parseObject(result.getJson(), LvPaiSeriesSearchExtra.class);
                                            result.setDataObject(extra2);
                                            break;
                                    }
                                }
                            }
                        }
                        SearchResultFragment.getResults(page).addAll(travelList);
                        SearchResultFragment.refreshViewState(page);
                        break;
                    case 666:
                        // Suit hits come from the suit key. When json is present they always
                        // decode to ClothingSearchExtra, with no classType check.
                        String suitStr = dataJsonObject.getString("suit");
                        if (TextUtils.isEmpty(suitStr)) {
                            return;
                        }
                        JSONObject suitObj = JSON.parseObject(suitStr);
                        if (suitObj == null || suitObj.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, suitObj.getInteger("total"));
                        List<SearchResult> suitList = JSON.parseArray(suitObj.getString("list"), SearchResult.class);
                        if (suitList == null) {
                            return;
                        }
                        for (SearchResult result : suitList) {
                            if (String.valueOf(666).equals(result.getServiceType())) {
                                if (!TextUtils.isEmpty(result.getJson())) {
                                    ClothingSearchExtra extra = JSON.parseObject(result.getJson(), ClothingSearchExtra.class);
                                    result.setDataObject(extra);
                                }
                            }
                        }
                        SearchResultFragment.getResults(page).addAll(suitList);
                        SearchResultFragment.refreshViewState(page);
                        break;
                    case 0:
                        // The mixed search reads the mix key. Its list can hold hits of every
                        // service type, so each hit is decoded by its own serviceType rather than
                        // by the fragment's type.
                        String synthesizeStr = dataJsonObject.getString("mix");
                        if (TextUtils.isEmpty(synthesizeStr)) {
                            return;
                        }
                        JSONObject synthesizeObj = JSON.parseObject(synthesizeStr);
                        if (synthesizeObj == null || synthesizeObj.getString("list") == null) {
                            return;
                        }
                        SearchResultFragment.setTotal(page, synthesizeObj.getInteger("total"));
                        List<SearchResult> synthesizeList = JSON.parseArray(synthesizeObj.getString("list"), SearchResult.class);
                        if (synthesizeList == null) {
                            return;
                        }
                        // An explicit Iterator is used so that hits of unknown service type can be
                        // removed while walking the list; a for-each loop cannot remove elements.
                        for (Iterator<SearchResult> iterator = synthesizeList.iterator(); iterator.hasNext(); ) {
                            SearchResult result = iterator.next();
                            // Here serviceType is parsed as a number, unlike the string
                            // comparisons in the other branches. A value that is not numeric
                            // throws, and the reply ends in the catch without being appended.
                            Integer type = Integer.valueOf(result.getServiceType());
                            switch (type) {
                                case 1:
                                    // continue skips only the decoding and keeps the hit in the
                                    // list, so a known-type hit with empty json still appears,
                                    // just without a data object.
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    HotelSearchExtra extra = JSON.parseObject(result.getJson(), HotelSearchExtra.class);
                                    result.setDataObject(extra);
                                    break;
                                case 5:
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    // This is the same classType mapping as the wedding branch.
                                    switch (result.getClassType()) {
                                        case "1":
                                            WeddingSearchExtra extra1 = JSON.parseObject(result.getJson(), WeddingSearchExtra.class);
                                            result.setDataObject(extra1);
                                            break;
                                        case "2":
                                            WeddingSeriesSearchExtra extra2 = JSON.parseObject(result.getJson(), WeddingSeriesSearchExtra.class);
                                            result.setDataObject(extra2);
                                            break;
                                        case "3":
                                            WeddingSeriesSearchExtra extra3 = JSON.parseObject(result.getJson(), WeddingSeriesSearchExtra.class);
                                            result.setDataObject(extra3);
                                            break;
                                    }
                                    break;
                                case 7:
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    // As in the ceremonies branch, only "1" and "3" are decoded.
                                    switch (result.getClassType()) {
                                        case "1":
                                            CeremoniesSearchExtra extra4 = JSON.parseObject(result.getJson(), CeremoniesSearchExtra.class);
                                            result.setDataObject(extra4);
                                            break;
                                        case "3":
                                            CeremoniesSeriesSearchExtra extra5 = JSON.parseObject(result.getJson(), CeremoniesSeriesSearchExtra.class);
                                            result.setDataObject(extra5);
                                            break;
                                    }
                                    break;
                                case 11:
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    // Cars need no classType choice, so the json decodes straight
                                    // to CarSearchExtra.
                                    CarSearchExtra extra6 = JSON.parseObject(result.getJson(), CarSearchExtra.class);
                                    result.setDataObject(extra6);
                                    break;
                                case 555:
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    // This is the same mapping as the travel branch: "1" gives
                                    // LvPaiExtra, and "2" and "3" give the series extra.
                                    switch (result.getClassType()) {
                                        case "1":
                                            LvPaiExtra extra7 = JSON.parseObject(result.getJson(), LvPaiExtra.class);
                                            result.setDataObject(extra7);
                                            break;
                                        case "2":
                                            LvPaiSeriesSearchExtra extra8 = JSON.parseObject(result.getJson(), LvPaiSeriesSearchExtra.class);
                                            result.setDataObject(extra8);
                                            break;
                                        case "3":
                                            LvPaiSeriesSearchExtra extra9 = JSON.parseObject(result.getJson(), LvPaiSeriesSearchExtra.class);
                                            result.setDataObject(extra9);
                                            break;
                                    }
                                    break;
                                case 666:
                                    if (TextUtils.isEmpty(result.getJson())) {
                                        continue;
                                    }
                                    // Suits likewise decode straight to ClothingSearchExtra.
                                    ClothingSearchExtra extra10 = JSON.parseObject(result.getJson(), ClothingSearchExtra.class);
                                    result.setDataObject(extra10);
                                    break;
                                // Any service type other than 1, 5, 7, 11, 555 or 666 is removed,
                                // so after the loop the list holds only known types. For example,
                                // hits with service types 5, 9 and 1 leave only the 5 and the 1.
                                default:
                                    iterator.remove();
                                    break;
                            }

                        }
                        // The filtered list is appended and the views are refreshed, just as in
                        // the single-type branches.
                        SearchResultFragment.getResults(page).addAll(synthesizeList);
                        SearchResultFragment.refreshViewState(page);
                        break;
                }
            }

        } catch (Exception e) {
            // Errors are only printed; onFailure is not called from here, so the error view is not
            // shown for a reply that fails to parse.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The refresh spinner and the progress bar are both stopped first, whatever showEmpty
        // says, so no loading indicator keeps running after a failure.
        SearchResultFragment.getRefreshLayout(page).setRefreshing(false);
        SearchResultFragment.getProgressBar(page).setVisibility(View.GONE);
        // With showEmpty true the error view replaces the list. Otherwise the list is shown and
        // the error view hidden, which keeps earlier results in view.
        if(showEmpty){
            SearchResultFragment.getRecyclerView(page).setVisibility(View.GONE);
            SearchResultFragment.getNetworkErrorView(page).setVisibility(View.VISIBLE);
        } else {
            SearchResultFragment.getRecyclerView(page).setVisibility(View.VISIBLE);
            SearchResultFragment.getNetworkErrorView(page).setVisibility(View.GONE);
        }
    }
}
