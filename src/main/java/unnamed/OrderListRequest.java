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

    /**
     * All fields are kept as the strings sent. Absent keys become empty strings, and code is
     * stored without being checked.
     */
    @Override
    public WeddingCarOrderListModel parse(String response) throws Exception {
        WeddingCarOrderListModel model = new WeddingCarOrderListModel();
        List<WeddingCarOrderBean> orderList = new ArrayList<WeddingCarOrderBean>();
        JSONObject object = new JSONObject(response);
        String code = object.optString("code");
        String msg = object.optString("msg");
        String total;

        // data must be present, or the next line throws.
        JSONObject obj1 = object.optJSONObject("data");
        total = obj1.optString("total");

        JSONArray array1 = obj1.optJSONArray("list");
        // A missing or empty list leaves orderList empty rather than null.
        if (array1 != null && array1.length() > 0){
            for (int i =0;i<array1.length();++i){
                WeddingCarOrderBean bean = new WeddingCarOrderBean();
                // Each entry must be a JSON object; any other value gives null here, and the next
                // line throws.
                JSONObject object1 = array1.optJSONObject(i);
                String orderId = object1.optString("orderId");
                String orderDate = object1.optString("createTime");
                String orderStatus = object1.optString("status");
                String orderPrice = object1.optString("paidAmount");
                String orderNumber = object1.optString("orderNo");
                String orderIsMeal = object1.optString("isMeal");
                String orderMealId = object1.optString("mealId");
                String orderMealName = object1.optString("mealName");
                String orderDiscount = object1.optString("discount");
                // carList is not checked like list is: every order needs one, or the loop below
                // throws. An empty array gives an empty car list.
                JSONArray array2 = object1.optJSONArray("carList");
                List<WeddingCarOrderBean.CarInfo> carlist = new ArrayList<WeddingCarOrderBean.CarInfo>();
                for (int j = 0;j<array2.length();j++){

                    JSONObject object2 = array2.optJSONObject(j);
                    String carId = object2.optString("id");
                    String carImgUrl = object2.optString("img");
                    String carName = object2.optString("brand");
                    String carSeries = object2.optString("serie");
                    String carModel = object2.optString("model");
                    String carColor = object2.optString("color");
                    String carPrice = object2.optString("price");
                    String carNumber = object2.optString("num");
                    String carServiceTime = object2.optString("serviceTime");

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
        // The model is filled the same way whatever code says, so callers must check code and msg
        // themselves.
        model.setCode(code);
        model.setMsg(msg);
        model.setTotal(total);
        model.setOrderList(orderList);
        return model;
    }
}
