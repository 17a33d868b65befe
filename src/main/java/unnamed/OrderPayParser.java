/*
 * Parses an order payment response into one OrderPayModel, with order details from data.orderInfo,
 * a total from data, and one PayModel per entry in data.list. The model is returned with code and
 * msg set. For a code other than "1", the payment list is empty and the other fields are empty
 * strings.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayModel;
import com.torvara.android.model.profile.order.PayModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPayParser extends JsonParser<OrderPayModel> {
    @Override
    public OrderPayModel parse(String data) throws Exception {
        OrderPayModel model = new OrderPayModel();
        JSONObject object = new JSONObject(data);
        JSONObject jo = object.optJSONObject("data");
        String msg = object.optString("msg");
        String code = object.optString("code");
        // jo is dereferenced here, before the code check, so the response must contain a data
        // object or parse throws.
        JSONObject orderInfo = jo.optJSONObject("orderInfo");
        ArrayList<PayModel> payModels = new ArrayList<>();
        String total = "";
        String orderNumber = "";
        String orderCity = "";
        String orderName = "";
        String totalPrice = "";
        if ("1".equals(code)) {
            JSONArray ja = jo.optJSONArray("list");
            total = jo.optString("total");
            // On success orderInfo must be present, since its fields are read with no null check.
            orderNumber = orderInfo.optString("appointment");
            orderName = orderInfo.optString("realname");
            orderCity = orderInfo.optString("city_name");
            totalPrice = orderInfo.optString("total_price");
            // A missing or empty list leaves payModels empty, but it is still attached to the
            // model.
            if (ja != null && ja.length() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                    // Each entry must be a JSON object; otherwise j is null and the first setter
                    // call throws.
                    JSONObject j = ja.optJSONObject(i);
                    PayModel payModel = new PayModel();
                    payModel.setPayMoney(j.optString("trade_amount"));
                    payModel.setPayOrder(j.optString("trade_no"));
                    payModel.setPayDate(j.optString("create_time"));
                    payModel.setPayState(j.optString("trade_status"));
                    payModel.setPayDetail(j.optString("have_detail"));
                    payModel.setBizName(j.optString("biz_name"));
                    payModel.setUseBack(j.optString("use_back"));
                    payModel.setBizImg(j.optString("biz_img"));
                    payModel.setService_type(j.optString("service_type"));
                    payModel.setCash_flag(j.optString("cash_flag"));
                    payModels.add(payModel);
                }
            }
        }
        model.setPayModels(payModels);
        // totalPrice (orderInfo.total_price) goes to setTotalMoney, while total (data.total) goes
        // to setTotal.
        model.setTotalMoney(totalPrice);
        model.setOrderNumber(orderNumber);
        model.setOrderCity(orderCity);
        model.setOrderName(orderName);
        model.setTotal(total);
        model.setCode(code);
        model.setMsg(msg);
        return model;
    }
}
