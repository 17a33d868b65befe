package unnamed;

import com.torvara.android.model.pay.CouponMsgModel;

import org.json.JSONObject;

/**
 * This class represents parser of custom coupon json.
 */
public class CouponParser extends JsonParser<CouponMsgModel> {
	public CouponParser() {
	}

	/**
	 * Parse a CouponMsgModel from the coupon json string, normal return is a new object.
	 * 
	 * @param responseString response coupon json string
	 * @return CouponMsgModel
	 */
	@Override
	public CouponMsgModel parse(String responseString) throws Exception {
		// Only the code is read. All other model fields keep their defaults.
		CouponMsgModel model = new CouponMsgModel();

		JSONObject jsonObj = new JSONObject(responseString);
		// getString throws if "code" is missing, so callers see an exception rather than a model
		// with an empty code.
		model.setCode(jsonObj.getString("code"));

		return model;
	}
}
