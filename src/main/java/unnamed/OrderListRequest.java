/*
 * Turns a JSON order-list response into a WeddingCarOrderListModel holding the top-level code and
 * msg, the total from the data object and one WeddingCarOrderBean per element of data.list. Each
 * order's carList elements become CarInfo entries attached to that order, so the result is a
 * two-level tree built in a single pass. Every field is read as a string with optString, so a
 * missing key yields an empty string rather than an exception, and numeric values such as prices
 * arrive as their text.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarOrderBean;
import com.torvara.android.model.weddingCar.WeddingCarOrderListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**********************************************
 * 获取婚车订单
 ***********************************************/
public class OrderListRequest extends JsonParser<WeddingCarOrderListModel> {

    @Override
    public WeddingCarOrderListModel parse(String response) throws Exception {
        WeddingCarOrderListModel model = new WeddingCarOrderListModel();
        List<WeddingCarOrderBean> orderList = new ArrayList<WeddingCarOrderBean>();
        JSONObject object = new JSONObject(response);
        // code and msg are copied to the model unchanged, with no check on their values, so a
        // failure response is parsed the same way as long as it carries a data object.
        String code = object.optString("code");
        String msg = object.optString("msg");
        String total;

        // The response must contain a data object; total is read from it as text, so a JSON 25
        // becomes "25".
        JSONObject dataObject = object.optJSONObject("data");
        total = dataObject.optString("total");

        JSONArray orderArray = dataObject.optJSONArray("list");
        // A missing or empty list leaves orderList empty, and the model still carries code, msg
        // and total with no orders.
        if (orderArray != null && orderArray.length() > 0){
            for (int i =0;i<orderArray.length();++i){
                WeddingCarOrderBean bean = new WeddingCarOrderBean();
                JSONObject orderObject = orderArray.optJSONObject(i);
                String orderId = orderObject.optString("orderId");
                String orderDate = orderObject.optString("createTime");
                String orderStatus = orderObject.optString("status");
                String orderPrice = orderObject.optString("paidAmount");
                String orderNumber = orderObject.optString("orderNo");
                String orderIsMeal = orderObject.optString("isMeal");
                String orderMealId = orderObject.optString("mealId");
                String orderMealName = orderObject.optString("mealName");
                String orderDiscount = orderObject.optString("discount");
                // Each order is expected to carry a carList array; its cars go into a fresh list
                // per order, so no two orders share CarInfo entries.
                JSONArray carArray = orderObject.optJSONArray("carList");
                List<WeddingCarOrderBean.CarInfo> carlist = new ArrayList<WeddingCarOrderBean.CarInfo>();
                for (int j = 0;j<carArray.length();j++){

                    JSONObject carObject = carArray.optJSONObject(j);
                    // The JSON car keys differ from the setter names: brand feeds carName, serie
                    // feeds carSeries and num feeds carNumber.
                    String carId = carObject.optString("id");
                    String carImgUrl = carObject.optString("img");
                    String carName = carObject.optString("brand");
                    String carSeries = carObject.optString("serie");
                    String carModel = carObject.optString("model");
                    String carColor = carObject.optString("color");
                    String carPrice = carObject.optString("price");
                    String carNumber = carObject.optString("num");
                    String carServiceTime = carObject.optString("serviceTime");

                    WeddingCarOrderBean.CarInfo info = new WeddingCarOrderBean.CarInfo();
                    info.setCarId(carId);
                    info.setCarImgUrl(carImgUrl);
                    info.setCarName(carName);
                    info.setCarSeries(carSeries);
                    info.setCarModel(carModel);
                    info.setCarColor(carColor);
                    info.setCarPrice(carPrice);
                    info.setCarNumber(carNumber);
                    info.setCarServiceTime(carServiceTime);
                    carlist.add(info);
                }

                // The order bean is filled only after its car list is complete; createTime maps to
                // orderDate and paidAmount maps to orderPrice.
                bean.setOrderId(orderId);
                bean.setOrderNumber(orderNumber);
                bean.setOrderDate(orderDate);
                bean.setOrderStatus(orderStatus);
                bean.setOrderPrice(orderPrice);
                bean.setOrderIsMeal(orderIsMeal);
                bean.setOrderMealId(orderMealId);
                bean.setOrderMealName(orderMealName);
                bean.setOrderDiscount(orderDiscount);
                bean.setOrderCarlist(carlist);
                orderList.add(bean);
            }
        }
        model.setCode(code);
        model.setMsg(msg);
        model.setTotal(total);
        model.setOrderList(orderList);
        return model;
    }
}
