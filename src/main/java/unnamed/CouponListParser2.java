/*
 * Parses a coupon-list JSON response into one holder that is fetched from ClassRegistry when the
 * parser is built. Every parse call returns that same holder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.wedding.WeddingCouponListModel;

public class CouponListParser2 extends JsonParser<WeddingCouponHolder> {

	public WeddingCouponHolder couponData = (WeddingCouponHolder) ClassRegistry.forCode("89");
	/*** 用于标识是否是下拉刷新 */
	public boolean refresh = false;

	/**
	 * @param refresh 是否是刷新
	 */
	public CouponListParser2(boolean refresh){
		this.refresh = refresh;
	};
	@Override
	public WeddingCouponHolder parse(String content) throws Exception {
		
		// Only a "code" of "1" replaces the holder's list model with the parsed "data" object. Any
		// other code returns the holder with whatever it held before.
		JSONObject jsonObjectMain = JSON.parseObject(content);
		String code = jsonObjectMain.getString("code");
		if("1".equals(code)) {
			WeddingCouponListModel weddingCouponListModel = 
					JSON.parseObject(jsonObjectMain.getString("data"), WeddingCouponListModel.class);
			couponData.setListModel(weddingCouponListModel);
		}
		return couponData;
	}
}
