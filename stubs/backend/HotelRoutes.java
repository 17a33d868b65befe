package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in's paths for hotels, halls, menus, hotel coupons and visit bookings (seed: seed-hotel.json). */
public class HotelRoutes extends Routes {

    static final String FAVOURITES = "/hotel/app/favorites";

    public HotelRoutes() {
        super("hotel");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/HunYan-List/app".equals(path)) {
            return hotelList(p);
        }
        if ("/HunYan/app".equals(path)) {
            return hotelDetail(backend, p);
        }
        if ("/hotel/halls".equals(path)) {
            // The hall list reader takes a bare array.
            return new Backend.Reply(200, JSON.toJSONString(hallsOf(Backend.param(p, "hotel_id", ""), false)));
        }
        if ("/new/hotel/tags".equals(path) || "/new/hotel/priceTags".equals(path)) {
            return Backend.ok(seed.getJSONObject("tags"));
        }
        if ("/new/hotel/favorite".equals(path) && !Backend.empty(p.get("hotel_id"))) {
            // Favourite state of one hotel for the user: non-empty data means "favourite".
            JSONObject o = new JSONObject(true);
            o.put("msg", "success");
            o.put("data", isFavourite(backend, p.get("hotel_id"), p.get("user_id")) ? p.get("hotel_id") : "");
            return new Backend.Reply(200, o.toJSONString());
        }
        if ("/new/hotel/recommend".equals(path)) {
            JSONObject hotel = hotel(p.get("hotel_id"));
            JSONArray items = new JSONArray();
            for (JSONObject h : list("hotels")) {
                if (hotel != null && hotel.getString("cityId").equals(h.getString("cityId"))
                        && !hotel.getString("id").equals(h.getString("id"))) {
                    items.add(entity(h));
                }
            }
            return Backend.ok(Backend.obj("items", items));
        }
        if ("/hotel/packages".equals(path)) {
            JSONArray items = new JSONArray();
            for (JSONObject pk : list("packages")) {
                if (pk.getString("hotel_id").equals(p.get("hotel_id"))) {
                    items.add(pk);
                }
            }
            return Backend.ok(Backend.obj("items", items));
        }
        if ("/order".equals(path) && "createorder".equals(p.get("act"))) {
            return createOrder(backend, p);
        }
        return null;
    }

    /** Hotels of the city, filtered by keyword, class, region and the gift/coupon flag, sorted, paged by page/pageSize. */
    Backend.Reply hotelList(Map<String, String> p) {
        String city = Backend.param(p, "city", "1");
        String keyword = Backend.param(p, "keyword", "");
        List<String> classes = split(p.get("type"));
        List<String> regions = split(p.get("region"));
        boolean offersOnly = "1".equals(p.get("gift")) || "1".equals(p.get("coupon"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject h : list("hotels")) {
            if (!city.equals(h.getString("cityId")) && !city.equals(h.getString("city"))) {
                continue;
            }
            if (!keyword.isEmpty() && !h.getString("name").contains(keyword) && !h.getString("region").contains(keyword)) {
                continue;
            }
            if (!classes.isEmpty() && !classes.contains(h.getString("class"))) {
                continue;
            }
            if (!regions.isEmpty() && !regions.contains(h.getString("region"))) {
                continue;
            }
            if (offersOnly && h.getJSONArray("couponIcon").isEmpty()) {
                continue;
            }
            found.add(h);
        }
        final String sort = Backend.param(p, "sort", "");
        if (!sort.isEmpty()) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    String key = "5".equals(sort) || "6".equals(sort) ? "deskMax" : "priceMin";
                    int c = Integer.compare(Backend.toInt(a.getString(key)), Backend.toInt(b.getString(key)));
                    return "6".equals(sort) || "8".equals(sort) ? -c : c;
                }
            });
        }
        int size = Math.max(1, Backend.toInt(Backend.param(p, "pageSize", "15")));
        int page = Math.max(1, Backend.toInt(Backend.param(p, "page", "1")));
        JSONArray entities = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            entities.add(entity(found.get(i)));
        }
        JSONObject hotelList = Backend.obj("total", found.size());
        hotelList.put("entities", entities);
        JSONObject o = new JSONObject(true);
        o.put("code", "1");
        o.put("msg", "ok");
        o.put("hotelList", hotelList);
        return new Backend.Reply(200, o.toJSONString());
    }

    JSONObject entity(JSONObject h) {
        JSONObject e = new JSONObject(true);
        for (String k : new String[]{"id", "name", "region", "address", "cover", "url", "deskMin", "deskMax",
                "priceMin", "priceMax", "class", "layer", "couponIcon"}) {
            e.put(k, h.get(k));
        }
        e.put("third_call", h.getString("bizphone"));
        e.put("is_favorite", "0");
        e.put("hasVideo", "false");
        e.put("isvr", "false");
        return e;
    }

    /** One hotel with its halls and menus, in the detail reader's keys. */
    Backend.Reply hotelDetail(Backend backend, Map<String, String> p) {
        JSONObject h = hotel(p.get("id"));
        if (h == null) {
            return Backend.fail("酒店不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("id", h.getString("id"));
        info.put("name", h.getString("name"));
        info.put("address", h.getString("address"));
        info.put("cover", h.getString("cover"));
        info.put("coverImgList", new JSONArray(Arrays.<Object>asList(h.getString("cover"))));
        info.put("description", h.getString("description"));
        info.put("url", h.getString("url"));
        info.put("payMin", h.getString("priceMin"));
        info.put("payMax", h.getString("priceMax"));
        info.put("deskMin", h.getString("deskMin"));
        info.put("deskMax", h.getString("deskMax"));
        info.put("class", h.getString("class"));
        info.put("region", h.getString("region"));
        info.put("score", h.getString("score"));
        info.put("mainReviewScore", h.getString("score"));
        info.put("bizphone", h.getString("bizphone"));
        info.put("is_favorite", isFavourite(backend, h.getString("id"), p.get("user_id")) ? "1" : "0");
        JSONArray halls = hallsOf(h.getString("id"), true);
        JSONArray menus = new JSONArray();
        for (JSONObject m : list("menus")) {
            if (m.getString("hotel_id").equals(h.getString("id"))) {
                menus.add(m);
            }
        }
        info.put("hall_count", String.valueOf(halls.size()));
        info.put("menu_count", String.valueOf(menus.size()));
        JSONObject data = new JSONObject(true);
        data.put("hotelInfo", info);
        data.put("hallInfo", Backend.obj("list", halls));
        data.put("menuInfo", Backend.obj("list", menus));
        return Backend.ok(data);
    }

    /** The hotel's halls, in the hall list's keys or (forDetail) in the detail page's keys. */
    JSONArray hallsOf(String hotelId, boolean forDetail) {
        JSONArray out = new JSONArray();
        for (JSONObject hall : list("halls")) {
            if (!hall.getString("hotel_id").equals(hotelId)) {
                continue;
            }
            if (!forDetail) {
                out.add(hall);
                continue;
            }
            JSONObject d = new JSONObject(true);
            d.put("id", hall.getString("id"));
            d.put("name", hall.getString("name"));
            d.put("cover", hall.getString("cover_image"));
            d.put("deskMin", hall.getString("desk_min"));
            d.put("deskMax", hall.getString("desk_max"));
            d.put("deskBestNum", hall.getString("desk_recommend"));
            d.put("hallHeight", hall.getString("height"));
            d.put("pillarNum", hall.getString("column"));
            d.put("stagesize_width", hall.getString("stagesize_width"));
            d.put("stagesize_height", hall.getString("stagesize_height"));
            d.put("comment", hall.getString("comment"));
            d.put("hallArea", hall.getString("area"));
            d.put("shapComment", hall.getString("shape"));
            d.put("payMin", hall.getString("min_pay"));
            out.add(d);
        }
        return out;
    }

    /** A visit booking or order: kept under "orders"; a repeat for the same mobile and hotel is not a new order. */
    Backend.Reply createOrder(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("service_type"))) {
            return Backend.fail("缺少服务类型");
        }
        if (Backend.empty(p.get("mobile"))) {
            return Backend.fail("请填写手机号码");
        }
        if ("1".equals(p.get("service_type")) && hotel(p.get("hotel_id")) == null) {
            return Backend.fail("酒店不存在");
        }
        boolean newOrder = true;
        boolean newUser = true;
        List<Map<String, String>> before = backend.written.get("orders");
        if (before != null) {
            synchronized (before) {
                for (Map<String, String> o : before) {
                    if (p.get("mobile").equals(o.get("mobile"))) {
                        newUser = false;
                        if (String.valueOf(p.get("hotel_id")).equals(o.get("hotel_id"))) {
                            newOrder = false;
                        }
                    }
                }
            }
        }
        List<Map<String, String>> orders = backend.record("orders", p);
        JSONObject d = Backend.obj("order_id", String.valueOf(80000 + orders.size()));
        d.put("is_new_order", newOrder ? "1" : "0");
        JSONObject o = new JSONObject(true);
        o.put("code", "1");
        o.put("msg", "下单成功");
        o.put("is_new_user", newUser ? "1" : "0");
        o.put("data", d);
        return new Backend.Reply(200, o.toJSONString());
    }

    boolean isFavourite(Backend backend, String hotelId, String userId) {
        Set<String> set = backend.favourites.get(FAVOURITES + "#" + (userId == null ? "" : userId));
        return set != null && set.contains(hotelId);
    }

    JSONObject hotel(String id) {
        for (JSONObject h : list("hotels")) {
            if (h.getString("id").equals(id)) {
                return h;
            }
        }
        return null;
    }

    List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = seed.getJSONArray(key);
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
        }
        return out;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<String>();
        if (!Backend.empty(s)) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }
}
