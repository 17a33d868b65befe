package unnamed;

import com.alibaba.fastjson.JSON;
import com.torvara.android.model.pay.UsableDiscount;

import org.json.JSONObject;

/**
 * Discounts usable on an order (/new/coupon/newlist): {code, data:{first, cashback_rule,
 * first_pay_rate, balanceDiscount:{...}, couponDiscountList:[...], couponWithBalanceList:[...],
 * optimum:{balance, coupon}}}. Returns null when code is not "1" or data is missing, so the
 * handler's instanceof check skips it.
 */
public class NewCouponListParser extends JsonParser<UsableDiscount> {

    @Override
    public UsableDiscount parse(String data) throws Exception {
        JSONObject jo = new JSONObject(data);
        if (!"1".equals(jo.optString("code"))) {
            return null;
        }
        JSONObject dd = jo.optJSONObject("data");
        if (dd == null) {
            return null;
        }
        return JSON.parseObject(dd.toString(), UsableDiscount.class);
    }
}
