package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Formats the "detail" text of leads and orders as a JSON object string: the business id, the
 * business name and a remark naming where in the app the lead came from.
 */
public class LeadDetailFormatter {

    /** {"biz_id":..,"biz_name":..,"remark":..}. */
    public static String format(String bizId, String bizName, String remark) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("biz_id", bizId);
        map.put("biz_name", bizName);
        map.put("remark", remark);
        return format(map);
    }

    /** {"biz_name":..,"remark":..}, for products without a business id. */
    public static String format(String bizName, String remark) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("biz_name", bizName);
        map.put("remark", remark);
        return format(map);
    }

    /** Every entry as a string member; a null value becomes "". */
    public static String format(Map<String, ?> params) {
        JSONObject object = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                try {
                    object.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return object.toString();
    }
}
