package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.wedding.WeddingCouponSeriesIntroModel;

/**
 * Series intro of a coupon: with code "1" the data goes into the coupon holder (registry "89"),
 * where the intro page reads it; the holder is returned.
 */
public class CouponSeriesIntroParser extends JsonParser<WeddingCouponHolder> {

	public WeddingCouponHolder couponData = (WeddingCouponHolder) ClassRegistry.forCode("89");

	@Override
	public WeddingCouponHolder parse(String content) throws Exception {
		JSONObject jsonObjectMain = JSON.parseObject(content);
		if ("1".equals(jsonObjectMain.getString("code"))) {
			couponData.setSeriesIntroModel(
					JSON.parseObject(jsonObjectMain.getString("data"), WeddingCouponSeriesIntroModel.class));
		}
		return couponData;
	}
}
