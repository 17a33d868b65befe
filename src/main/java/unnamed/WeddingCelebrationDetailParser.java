/*
 * Builds a WeddingCelebrationCaseDetailModel from a JSON response, but only when its code is "1";
 * for any other code the result is null. Case fields come from the "data" object, and an optional
 * "plans" object supplies the series fields. The "styleTags" and "images" arrays become string
 * lists. Missing string keys become empty strings through optString, while a missing plans object
 * or array means its setters are not called and those model fields keep their defaults.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCelebrationDetailParser extends JsonParser<WeddingCelebrationCaseDetailModel> {
    @Override
    public WeddingCelebrationCaseDetailModel parse(final String json) throws Exception {
        WeddingCelebrationCaseDetailModel weddingCelebrationCaseDetail = null;
        JSONObject result = new JSONObject(json);
        String code = result.optString("code");
        JSONArray jsonArray;
        // Any code other than "1", including a missing one, returns null, so callers must check
        // the result for null.
        if ("1".equals(code)) {
            weddingCelebrationCaseDetail = new WeddingCelebrationCaseDetailModel();
            // Requires a data object when code is "1": optJSONObject returns null if it is absent,
            // and the next line then throws out of parse.
            JSONObject data = result.optJSONObject("data");
            final String id = data.optString("id");
            final String name = data.optString("name");
            final String bizId = data.optString("bizId");
            final String bizName = data.optString("bizName");
            final String wapUrl = data.optString("wapUrl");
            final String priceMin = data.optString("priceMin");
            // Key names differ from setter names here: siteName goes to setAddress, description to
            // setSubject, third_call to setThirdCall and logo to setBizLogo.
            final String address = data.optString("siteName");
            final String subject = data.optString("description");
            final String layer = data.optString("layer");
            final String thirdCall = data.optString("third_call");
            final String bizLogo = data.optString("logo");
            final String isFavorite = data.optString("is_favorite");
            weddingCelebrationCaseDetail.setId(id);
            weddingCelebrationCaseDetail.setName(name);
            weddingCelebrationCaseDetail.setBizId(bizId);
            weddingCelebrationCaseDetail.setBizName(bizName);
            weddingCelebrationCaseDetail.setWapUrl(wapUrl);
            weddingCelebrationCaseDetail.setPriceMin(priceMin);
            weddingCelebrationCaseDetail.setAddress(address);
            weddingCelebrationCaseDetail.setSubject(subject);
            weddingCelebrationCaseDetail.setLayer(layer);
            weddingCelebrationCaseDetail.setThirdCall(thirdCall);
            weddingCelebrationCaseDetail.setBizLogo(bizLogo);
            weddingCelebrationCaseDetail.setIsFavorite(isFavorite);
            // plans is read as a single object; if it is absent or is an array, optJSONObject
            // gives null and the series setters are skipped.
            JSONObject plan = data.optJSONObject("plans");
            if (plan != null) {
                final String planId = plan.optString("id");
                final String planName = plan.optString("name");
                final String planPriceDxl = plan.optString("priceDxl");
                final String planPriceOpen = plan.optString("priceOpen");
                final String planSalesNum = plan.optString("salesNum");
                weddingCelebrationCaseDetail.setSeriesId(planId);
                weddingCelebrationCaseDetail.setSeriesName(planName);
                weddingCelebrationCaseDetail.setSeriesPriceDxl(planPriceDxl);
                weddingCelebrationCaseDetail.setSeriesPriceOpen(planPriceOpen);
                weddingCelebrationCaseDetail.setSeriesNum(planSalesNum);
            }
            // jsonArray is reused for both arrays, and each list keeps the array's order.
            jsonArray = data.optJSONArray("styleTags");
            if (jsonArray != null) {
                List<String> styleTags = new ArrayList<String>();
                // Example: ["a","b"] gives setStyleTags a two-element list, and an empty array
                // still sets an empty list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    final String styleTag = jsonArray.optString(i);
                    styleTags.add(styleTag);
                }
                weddingCelebrationCaseDetail.setStyleTags(styleTags);
            }
            jsonArray = data.optJSONArray("images");
            if (jsonArray != null) {
                List<String> images = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final String image = jsonArray.optString(i);
                    images.add(image);
                }
                weddingCelebrationCaseDetail.setImages(images);
            }
        }
        // Either the filled model, or null when the code was not "1".
        return weddingCelebrationCaseDetail;
    }
}
