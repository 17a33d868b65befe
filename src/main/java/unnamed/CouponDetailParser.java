/*
 * Gives JSON parsers a shared routine that fills a BaseDetailModel from the data object of a
 * detail response. Each key under data is copied only when present, so fields the response leaves
 * out keep whatever the model already held. Coupon and activity arrays become new lists of
 * CouponModel and WeddingActivitys, and the pay object becomes one WeddingActivitys. Empty JSON or
 * a null model does nothing, and subclasses still supply parse.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.wedding.BaseDetailModel;
import com.torvara.android.model.wedding.WeddingActivitys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CouponDetailParser<T> extends JsonParser<T> {
    public void parseDetail(String json, BaseDetailModel detail) throws Exception {
        if (!TextUtils.isEmpty(json) && detail != null) {
            JSONObject root = new JSONObject(json);
            if (root.has("data")) {
                JSONObject data = root.optJSONObject("data");
                if (data.has("getcoupon_text")) {
                    detail.setGetCouponText(data.optString("getcoupon_text"));
                }
                if (data.has("lijian")) {
                    detail.setLijian(data.optString("lijian"));
                }
                if (data.has("coupon_list")) {
                    JSONArray couponArray = data.optJSONArray("coupon_list");
                    ArrayList<CouponModel> coupons = new ArrayList<CouponModel>();
                    for (int i = 0; i < couponArray.length(); i++) {
                        // getJSONObject throws on an entry that is not an object, so one such
                        // coupon ends the whole parse instead of being skipped.
                        JSONObject couponJson = couponArray.getJSONObject(i);
                        CouponModel couponModel = new CouponModel();
                        couponModel.setCouponId(couponJson.optString("couponId"));
                        couponModel.setActivityName(couponJson.optString("activityName"));
                        couponModel.setCouponName(couponJson.optString("couponName"));
                        couponModel.setCityLimit(couponJson.optString("cityLimit"));
                        // The usable-end value is read from the useEnd key.
                        couponModel.setUsableEnd(couponJson.optString("useEnd"));
                        couponModel.setCouponValue(couponJson.optString("couponValue"));
                        couponModel.setStatus(couponJson.optString("status"));
                        couponModel.setRemark(couponJson.optString("remark"));
                        coupons.add(couponModel);
                    }
                    // The new list replaces the model's coupon list even when the array is empty.
                    detail.setCouponList(coupons);
                }
                if (data.has("activitys")) {
                    JSONArray activityArray = data.optJSONArray("activitys");
                    ArrayList<WeddingActivitys> activities = new ArrayList<WeddingActivitys>();
                    for (int i = 0; i < activityArray.length(); i++) {
                        JSONObject activityJson = activityArray.getJSONObject(i);
                        WeddingActivitys weddingActivitys = new WeddingActivitys();
                        weddingActivitys.setName(activityJson.optString("name"));
                        weddingActivitys.setIcon(activityJson.optString("icon"));
                        // Title is set only when present, while name and icon become empty strings
                        // when absent.
                        if (activityJson.has("title")) {
                            weddingActivitys.setTitle(activityJson.optString("title"));
                        }
                        // A missing or non-array text field gives an empty list, because the loop
                        // condition checks for null before reading the length.
                        JSONArray textArray = activityJson.optJSONArray("text");
                        ArrayList<String> texts = new ArrayList<String>();
                        for (int j = 0; textArray != null && j < textArray.length(); j++) {
                            texts.add(textArray.getString(j));
                        }
                        weddingActivitys.setTexts(texts);
                        activities.add(weddingActivitys);
                    }
                    detail.setActivityses(activities);
                }
                // Pay is read only when it is a JSON object; its icon and text go into one
                // WeddingActivitys through setText, not the text list the activities use.
                if (data.has("pay") && data.optJSONObject("pay") != null) {
                    JSONObject payJson = data.optJSONObject("pay");
                    WeddingActivitys payInfo = new WeddingActivitys();
                    payInfo.setIcon(payJson.optString("icon"));
                    payInfo.setText(payJson.optString("text"));
                    detail.setPayInfos(payInfo);
                }
                if (data.has("back_text")) {
                    detail.setBackText(data.optString("back_text"));
                }
                if (data.has("live_800")) {
                    detail.setLive800(data.optString("live_800"));
                }
            }
        }
    }
}
