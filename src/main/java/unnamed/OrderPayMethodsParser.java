/*
 * Parses a payment-methods response into an OrderPayMethodsModel. When code is "1" it stores the
 * default method and, for each key under data.methods, a MethodModel holding name, remark and
 * availability text; any other code returns a model with nothing set.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class OrderPayMethodsParser extends JsonParser<OrderPayMethodsModel> {
    @Override
    public OrderPayMethodsModel parse(String json) throws Exception {
        OrderPayMethodsModel orderPayMethodsModel = new OrderPayMethodsModel();
        HashMap<String, OrderPayMethodsModel.MethodModel> payMethods = new HashMap<>();
        JSONObject root = new JSONObject(json);
        JSONObject data = root.optJSONObject("data");
        String code = root.optString("code");
        // data and methods are read before the code check, so a response without a data object
        // fails here even when code is not "1".
        JSONObject methods = data.optJSONObject("methods");
        if ("1".equals(code)) {
            orderPayMethodsModel.setDefaultMethod(data.optString("default"));
            Iterator<String> keys = methods.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                OrderPayMethodsModel.MethodModel methodModel = new OrderPayMethodsModel.MethodModel();
                JSONObject methodJson = methods.optJSONObject(key);
                methodModel.setName(methodJson.optString("name"));
                methodModel.setRemark(methodJson.optString("remark"));
                methodModel.setIsAvailable(methodJson.optString("is_available"));
                // Entries are stored under their JSON keys; the HashMap keeps no key order.
                payMethods.put(key, methodModel);
            }
            orderPayMethodsModel.setPayMethods(payMethods);
        }
        return orderPayMethodsModel;
    }
}
