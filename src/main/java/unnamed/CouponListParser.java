/*
 * Parses a coupon list response into a List of UsableDiscount.CouponDiscount. Only a "code" of "1"
 * yields a list; any other code returns null. On success, each object in data.list becomes one
 * coupon, with every field copied as a string.
 */
package unnamed;

import com.torvara.android.model.pay.UsableDiscount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponListParser extends JsonParser {
    @Override
    public Object parse(String data) throws Exception {
        JSONObject jo = new JSONObject(data);
        // getString throws when code is missing, so such a response fails the parse instead of
        // returning null.
        String code = jo.getString("code");
        if ("1".equals(code)) {
            // On success, getJSONObject throws if data is absent, whereas a missing list inside
            // data just gives an empty result.
            JSONObject dd = jo.getJSONObject("data");
            List<UsableDiscount.CouponDiscount> couponDiscounts = new ArrayList<UsableDiscount.CouponDiscount>();
            JSONArray ja = dd.optJSONArray("list");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    // Array entries that are not objects are skipped, so the result can be shorter
                    // than the array.
                    JSONObject j = ja.optJSONObject(i);
                    if (j != null) {
                        UsableDiscount.CouponDiscount usableDiscount = new UsableDiscount.CouponDiscount();
                        // optString gives an empty string for a missing key, so absent fields
                        // become "" rather than null.
                        usableDiscount.setReceiveId(j.optString("receiveId"));
                        usableDiscount.setCouponId(j.optString("couponId"));
                        usableDiscount.setActivityName(j.optString("activityName"));
                        usableDiscount.setServiceLimit(j.optString("serviceLimit"));
                        usableDiscount.setCityLimit(j.optString("cityLimit"));
                        usableDiscount.setUsableEnd(j.optString("usableEnd"));
                        usableDiscount.setCouponValue(j.optString("couponValue"));
                        usableDiscount.setCouponType(j.optString("couponType"));
                        usableDiscount.setStatus(j.optString("status"));
                        usableDiscount.setId(j.optString("id"));
                        usableDiscount.setName(j.optString("name"));
                        usableDiscount.setPrice(j.optString("price"));
                        usableDiscount.setCoupon_biz(j.optString("coupon_biz"));
                        usableDiscount.setPic(j.optString("pic"));
                        usableDiscount.setDate_from(j.optString("date_from"));
                        usableDiscount.setDate_to(j.optString("date_to"));
                        usableDiscount.setComment(j.optString("comment"));
                        usableDiscount.setSort(j.optString("sort"));
                        usableDiscount.setCreated(j.optString("created"));
                        usableDiscount.setCoupon_biz_name(j.optString("coupon_biz_name"));
                        usableDiscount.setCounts(j.optString("counts"));
                        usableDiscount.setHasget(j.optString("hasget"));
                        usableDiscount.setCoupon_code(j.optString("coupon_code"));
                        usableDiscount.setCoupon_pwd(j.optString("coupon_pwd"));
                        usableDiscount.setSum(j.optString("sum"));
                        usableDiscount.setExpired(j.optString("expired"));
                        // The JSON key here is is_outtime, in snake case, unlike the setter name.
                        usableDiscount.setIsOuttime(j.optString("is_outtime"));
                        couponDiscounts.add(usableDiscount);
                    }
                }

            }
            // An empty or missing list still returns an empty, non-null list; null is kept for a
            // code other than "1".
            return couponDiscounts;
        }
        return null;
    }
}
