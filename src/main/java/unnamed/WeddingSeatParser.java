/*
 * Parses a seat response with fastjson. Only when code is "1" does it store the data as a
 * WeddingSeatModel in the WeddingSeatState obtained once per parser instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;

public class WeddingSeatParser extends JsonParser<WeddingSeatState> {


    public WeddingSeatState result = (WeddingSeatState) ClassRegistry.forCode("53");

    @Override
    public WeddingSeatState parse(String content) throws Exception {
        JSONObject object = JSON.parseObject(content);
        if ("1".equals(object.getString("code"))) {
            WeddingSeatModel model = JSON.parseObject(object.getString("data"), WeddingSeatModel.class);
            result.setTotalSeat(model);
        }
        // Any other code returns that state unchanged.
        return result;
    }
}
