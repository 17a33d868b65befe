/*
 * When code is 1, the data text is mapped to a SearchIconBean list with fastjson; any other or
 * missing code returns null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torvara.android.model.SearchIconBean;

import java.util.List;

import org.json.JSONObject;

public class SearchIconParser extends
		JsonParser<List<SearchIconBean>> {
	@Override
	public List<SearchIconBean> parse(String result) throws Exception {
		JSONObject object = new JSONObject(result);
		int code = object.optInt("code");
		if (1 == code) {
			String data = object.optString("data");
			return JSON.parseArray(data,
					SearchIconBean.class);
		}
		return null;
	}
}
