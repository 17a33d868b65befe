/*
 * Parses an appointment-order JSON response into an AppointmentOrderModel. The top-level msg, code
 * and total strings are always copied. The entries under data.list become AppointmentModel objects
 * only when code is "1".
 */
package unnamed;

import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.profile.order.AppointmentOrderModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * parse builds a fresh model and list on each call and keeps no state between calls, so one
 * instance can parse any number of responses.
 */
public class AppointmentOrderParser extends JsonParser<AppointmentOrderModel> {

    @Override
    public AppointmentOrderModel parse(String s) throws Exception {
        JSONObject object = new JSONObject(s);
        JSONObject dataObj = object.optJSONObject("data");
        String msg = object.optString("msg");
        String code = object.optString("code");
        // total is kept as the raw string from the response and is not parsed into a number.
        String total = object.optString("total");
        AppointmentOrderModel models = new AppointmentOrderModel();
        ArrayList<AppointmentModel> list = new ArrayList<AppointmentModel>();

        // Any code other than "1" skips the list, so the returned model still carries msg, code
        // and total, with an empty but non-null appointment list.
        if ("1".equals(code)) {
            JSONArray ary = dataObj.optJSONArray("list");
            for (int i = 0; i < ary.length(); i++) {
                JSONObject obj = ary.optJSONObject(i);
                AppointmentModel model = new AppointmentModel();
                // Every entry field is read with optString, so a missing key becomes an empty
                // string instead of throwing.
                model.setAppointmentID(obj.optString("appointmentid"));
                model.setId(obj.optString("id"));
                model.setAppointmentDate(obj.optString("time"));
                model.setAppointmentState(obj.optString("status"));
                model.setbIsHasOrder(obj.optString("is_have_pay_order"));
                model.setbIsFirstPay(obj.optString("first_status"));
                model.setBizImg(obj.optString("biz_img"));
                model.setBizName(obj.optString("biz_name"));
                model.setOrderID(obj.optString("biz_order_id"));
                model.setBizID(obj.optString("biz_id"));
                model.setCity(obj.optString("city_name"));
                model.setEntityType(obj.optString("entity_type"));
                model.setbEnabledStartPay(obj.optString(""));
                model.setbHasPayOrder(obj.optString(""));
                list.add(model);
            }
        }

        models.setMsg(msg);
        models.setCode(code);
        models.setTotal(total);
        models.setAppointmentModels(list);

        return models;
    }

}
