package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;

/**
 * Coupon (特惠) detail: with code "1" the data goes into the coupon holder (registry "89") and is
 * returned; any other code returns the holder's earlier detail.
 */
public class WeddingCouponDetailParser extends JsonParser<WeddingCouponDetailModel> {

	public WeddingCouponHolder couponData = (WeddingCouponHolder) ClassRegistry.forCode("89");

	@Override
	public WeddingCouponDetailModel parse(String content) throws Exception {
		JSONObject jsonObjectMain = JSON.parseObject(content);
		if ("1".equals(jsonObjectMain.getString("code"))) {
			couponData.setDetailModel(JSON.parseObject(jsonObjectMain.getString("data"), WeddingCouponDetailModel.class));
		}
		return couponData.getDetailModel();
	}
}
