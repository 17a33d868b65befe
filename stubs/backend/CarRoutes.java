package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for wedding cars (/new/hunche/*; seed: seed-car.json): the filter tags,
 * the list of a city filtered by brand, type and colour, sorted and paged, a car's detail, and the
 * user's car orders. An order is made from the cars the form sends (colour ids and counts), priced
 * from the seed with the extras it asks for (出外环, 超里程, 超时), and stays unpaid: the
 * stand-in never marks it paid (a test's own call may).
 * Also the tools tab's share that came with the cars out of the tools routes: its "更多婚嫁工具"
 * entry (category "7", seed-car.json moreTools, added to the main seed's tiles) and the
 * recommended apps of the main seed, paged, at the top level where MoreAppsResponseParser reads them.
 */
public class CarRoutes extends Routes {

    public CarRoutes() {
        super("car");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/new/hunche/tag".equals(path)) {
            return Backend.ok(seed.getJSONObject("carTags"));
        }
        if ("/new/hunche/list".equals(path)) {
            return carList(p);
        }
        if ("/new/hunche/detail".equals(path)) {
            return carDetail(backend, p);
        }
        if ("/new/app/tags".equals(path) && "3".equals(p.get("type"))) {
            JSONObject tags = new JSONObject(true);
            tags.putAll(backend.seed.getJSONObject("tags").getJSONObject("3"));
            tags.put("7", seed.getJSONArray("moreTools"));
            return Backend.ok(Backend.obj("tags", tags));
        }
        if ("/new/app/moreApps".equals(path)) {
            List<JSONObject> apps = backend.list("moreApps");
            JSONObject o = new JSONObject(true);
            o.put("code", "1");
            o.put("msg", "ok");
            o.put("count", String.valueOf(apps.size()));
            o.put("items", Backend.page(apps, p));
            return new Backend.Reply(200, o.toJSONString());
        }
        if ("/new/hunche/order_create".equals(path)) {
            return createOrder(backend, p);
        }
        if ("/new/hunche/order_repay".equals(path)) {
            JSONObject order = order(backend, p.get("user_id"), p.get("id"));
            return order == null ? Backend.fail("订单不存在") : payReply(order.getString("orderNo"));
        }
        if ("/new/hunche/order_list".equals(path)) {
            return orderList(backend, p);
        }
        if ("/new/hunche/order_detail".equals(path)) {
            JSONObject order = order(backend, p.get("user_id"), p.get("id"));
            return order == null ? Backend.fail("订单不存在") : Backend.ok(order);
        }
        return null;
    }

    List<JSONObject> cars() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = seed.getJSONArray("cars");
        for (int i = 0; i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    /** Cars of the city (short name), with brand/type/colour filters, sort and offset/limit paging. */
    Backend.Reply carList(Map<String, String> p) {
        String city = Backend.param(p, "city", "sh");
        List<JSONObject> matched = new ArrayList<JSONObject>();
        for (JSONObject car : cars()) {
            if (!city.equals(car.getString("city"))
                    || !matches(p.get("brand"), car.getString("brand"))
                    || !matches(p.get("type"), car.getString("type"))
                    || !matches(p.get("color"), car.getString("color"))) {
                continue;
            }
            matched.add(car);
        }
        final String sort = Backend.param(p, "sort", "");
        if (!sort.isEmpty()) {
            Collections.sort(matched, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    if ("hot".equals(sort)) {
                        return b.getIntValue("hot") - a.getIntValue("hot");
                    }
                    int c = Double.compare(Backend.toDouble(a.getString("priceMin")),
                            Backend.toDouble(b.getString("priceMin")));
                    return "price_desc".equals(sort) ? -c : c;
                }
            });
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject car : matched) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "title", "hot", "priceMin", "originalPriceMin", "serviceTime", "img"}) {
                o.put(k, car.get(k));
            }
            items.add(o);
        }
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("count", matched.size());
        d.put("items", Backend.page(items, paging));
        return Backend.ok(d);
    }

    static boolean matches(String wanted, String value) {
        return Backend.empty(wanted) || wanted.equals(value);
    }

    /** One car by id; the detail call names the city in Chinese, which must be the car's city. */
    Backend.Reply carDetail(Backend backend, Map<String, String> p) {
        String city = shortNameOf(backend, p.get("city"));
        for (JSONObject car : cars()) {
            if (car.getString("id").equals(p.get("id"))
                    && (city == null || city.equals(car.getString("city")))) {
                JSONObject d = new JSONObject(true);
                d.putAll(car);
                d.remove("city");
                d.remove("brand");
                d.remove("type");
                d.remove("color");
                d.remove("couponIds");
                d.put("coupon_list", CommerceRoutes.offered(backend, car.getJSONArray("couponIds")));
                JSONArray imgs = new JSONArray();
                imgs.add(car.getString("img"));
                imgs.addAll(car.getJSONArray("mien"));
                d.put("imgs", imgs);
                return Backend.ok(d);
            }
        }
        return Backend.fail("婚车不存在");
    }

    // ---- car orders ----

    /** A colour of a car style by its id, with the car it belongs to: {car, style name, colour}. */
    Object[] colour(String colourId) {
        for (JSONObject car : cars()) {
            for (Object st : car.getJSONArray("styles")) {
                for (Object c : ((JSONObject) st).getJSONArray("colors")) {
                    if (((JSONObject) c).getString("id").equals(colourId)) {
                        return new Object[]{car, ((JSONObject) st).getString("name"), c};
                    }
                }
            }
        }
        return null;
    }

    /** A car order of the user: the cars of "extra" ([{colorId, num, ...}]) at the seed's prices. */
    Backend.Reply createOrder(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("user_id"))) {
            return Backend.fail("用户未登录");
        }
        if (Backend.empty(p.get("name")) || Backend.empty(p.get("mobile"))) {
            return Backend.fail("请填写联系人和手机号码");
        }
        if (Backend.empty(p.get("demand_date")) || Backend.empty(p.get("address"))) {
            return Backend.fail("请填写接亲日期和地址");
        }
        JSONArray cars = new JSONArray();
        double amount = 0;
        // The extras the form asked for, at each car's own rates: 出外环 once, per 公里 and per 小时.
        double ring = 0, miles = 0, hours = 0;
        JSONArray items;
        try {
            items = com.alibaba.fastjson.JSON.parseArray(Backend.param(p, "extra", "[]"));
        } catch (Exception e) {
            items = new JSONArray();
        }
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            Object[] found = colour(item.getString("colorId"));
            if (found == null) {
                return Backend.fail("车型不存在");
            }
            JSONObject car = (JSONObject) found[0];
            JSONObject colour = (JSONObject) found[2];
            int num = Math.max(1, item.getIntValue("num"));
            // The second service time (serviceTime2) is priced at the colour's price2.
            String time = item.containsKey("serviceTime2") ? "2" : "";
            JSONObject c = Backend.obj("id", car.getString("id"));
            c.put("img", car.getString("img"));
            c.put("brand", car.getString("title"));
            c.put("serie", found[1]);
            c.put("model", found[1]);
            c.put("color", colour.getString("color"));
            c.put("price", colour.getString("price" + time));
            c.put("num", String.valueOf(num));
            c.put("serviceTime", colour.getString("serviceTime" + time));
            cars.add(c);
            amount += num * Backend.toDouble(colour.getString("price" + time));
            ring += num * Backend.toDouble(colour.getString("outRingPrice"));
            miles += num * Backend.toDouble(colour.getString("outMilesPrice"));
            hours += num * Backend.toDouble(colour.getString("outTimePrice"));
        }
        if (cars.isEmpty()) {
            return Backend.fail("请选择婚车");
        }
        List<Map<String, String>> all = backend.written.get("carOrders");
        String orderNo = "HC" + (90001 + (all == null ? 0 : all.size()));
        Map<String, String> record = new LinkedHashMap<String, String>(p);
        record.put("_orderNo", orderNo);
        record.put("_cars", cars.toJSONString());
        ring = "1".equals(p.get("over_ring")) ? ring : 0;
        miles *= Backend.toDouble(p.get("over_mileage"));
        hours *= Backend.toDouble(p.get("over_time"));
        record.put("_ring", String.valueOf((long) Math.ceil(ring)));
        record.put("_miles", String.valueOf((long) Math.ceil(miles)));
        record.put("_hours", String.valueOf((long) Math.ceil(hours)));
        record.put("_amount", String.valueOf((long) Math.ceil(amount + ring + miles + hours)));
        backend.record("carOrders", record);
        return payReply(orderNo);
    }

    /** The pay step of an order: its trade number and the cashier page. */
    static Backend.Reply payReply(String orderNo) {
        JSONObject d = Backend.obj("trade_no", orderNo);
        d.put("cashier_url", Backend.obj("cashier_url", "http://pay.wedding.example/cashier?trade_no=" + orderNo));
        return Backend.ok(d);
    }

    /** The user's orders, newest first, in the order readers' keys. */
    List<JSONObject> orders(Backend backend, String userId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<Map<String, String>> all = backend.written.get("carOrders");
        if (all == null || Backend.empty(userId)) {
            return out;
        }
        synchronized (all) {
            for (Map<String, String> r : all) {
                if (!userId.equals(r.get("user_id"))) {
                    continue;
                }
                JSONObject o = Backend.obj("orderId", r.get("_orderNo"));
                o.put("orderNo", r.get("_orderNo"));
                o.put("createTime", r.get("demand_date"));
                o.put("demandDate", r.get("demand_date"));
                o.put("status", "paid".equals(r.get("_paid")) ? "支付完结" : "待支付");
                o.put("paidAmount", r.get("_amount"));
                o.put("isMeal", "0");
                o.put("mealId", "");
                o.put("mealName", "");
                o.put("discount", "0");
                o.put("address", r.get("address"));
                o.put("is_ring", "1".equals(r.get("over_ring")) ? "1" : "0");
                o.put("miles_num", String.valueOf((long) Backend.toDouble(r.get("over_mileage"))));
                o.put("time_num", String.valueOf((long) Backend.toDouble(r.get("over_time"))));
                o.put("ring_amount", r.get("_ring"));
                o.put("miles_amount", r.get("_miles"));
                o.put("time_amount", r.get("_hours"));
                o.put("name", r.get("name"));
                o.put("mobile", r.get("mobile"));
                o.put("carList", com.alibaba.fastjson.JSON.parseArray(r.get("_cars")));
                out.add(0, o);
            }
        }
        return out;
    }

    JSONObject order(Backend backend, String userId, String orderNo) {
        for (JSONObject o : orders(backend, userId)) {
            if (o.getString("orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    Backend.Reply orderList(Backend backend, Map<String, String> p) {
        List<JSONObject> orders = orders(backend, p.get("user_id"));
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("total", String.valueOf(orders.size()));
        d.put("list", Backend.page(orders, paging));
        return Backend.ok(d);
    }

    /** The short name of a city given by Chinese name or short name; null when none is given. */
    static String shortNameOf(Backend backend, String city) {
        if (Backend.empty(city)) {
            return null;
        }
        for (JSONObject c : backend.list("cities")) {
            if (city.equals(c.getString("nameCn")) || city.equals(c.getString("shortName"))) {
                return c.getString("shortName");
            }
        }
        return city;
    }
}
