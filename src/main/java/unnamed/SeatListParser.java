package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.weddingSeat.WeddingSeatInfoModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a /new/seat/list answer into the seat state (registry code "53"), by the kind of list
 * asked for:
 * <ul>
 * <li>{@link #MODE_PLAN} (1): the whole plan, the couple and every table ("list") into seatInfo;</li>
 * <li>{@link #MODE_TABLE} (2): one table (desk_id) into singleSeat;</li>
 * <li>{@link #MODE_SEARCH} (3): the tables whose guests match a name ("custom") into seatList.</li>
 * </ul>
 * As with WeddingSeatParser, the state changes only when code is "1", and the same state object is
 * returned each time.
 */
public class SeatListParser extends JsonParser<WeddingSeatState> {
    public static final int MODE_PLAN = 1;
    public static final int MODE_TABLE = 2;
    public static final int MODE_SEARCH = 3;

    public final int mode;
    public WeddingSeatState result = (WeddingSeatState) ClassRegistry.forCode("53");

    public SeatListParser(int mode) {
        this.mode = mode;
    }

    @Override
    public WeddingSeatState parse(String content) throws Exception {
        JSONObject object = JSON.parseObject(content);
        if (!"1".equals(object.getString("code"))) {
            return result;
        }
        Object data = object.get("data");
        if (mode == MODE_TABLE) {
            JSONObject table = data instanceof JSONObject ? (JSONObject) data : firstOf(data);
            result.setSingleSeat(table == null ? null : table.toJavaObject(WeddingSeatModel.class));
        } else if (mode == MODE_SEARCH) {
            result.setSeatList(tables(data));
        } else {
            WeddingSeatInfoModel info = new WeddingSeatInfoModel();
            if (data instanceof JSONObject) {
                JSONObject plan = (JSONObject) data;
                info.setWap_seat_url(plan.getString("wap_seat_url"));
                info.setGroom_name(plan.getString("groom_name"));
                info.setBride_name(plan.getString("bride_name"));
            }
            info.setSeatsListInfoList(tables(data));
            result.setSeatInfo(info);
        }
        return result;
    }

    /** The tables of an answer: data itself when it is an array, else its "list" array. */
    public static List<WeddingSeatModel> tables(Object data) {
        JSONArray array = null;
        if (data instanceof JSONArray) {
            array = (JSONArray) data;
        } else if (data instanceof JSONObject) {
            array = ((JSONObject) data).getJSONArray("list");
        }
        List<WeddingSeatModel> tables = new ArrayList<WeddingSeatModel>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item != null) {
                    tables.add(item.toJavaObject(WeddingSeatModel.class));
                }
            }
        }
        return tables;
    }

    public static JSONObject firstOf(Object data) {
        return data instanceof JSONArray && !((JSONArray) data).isEmpty() ? ((JSONArray) data).getJSONObject(0) : null;
    }
}
