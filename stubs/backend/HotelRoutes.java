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

/**
 * The stand-in's paths for hotels, halls, menus, pictures, hotel gifts and coupons, favourites,
 * visit bookings and the appointment list (seed: seed-hotel.json). Bookings sent as orders
 * (n.orders.example /order) and as appointments (/new/order/appointment) are kept under "orders"
 * and "appointments" and listed together by /new/order/appointments.
 */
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
            return tags(Backend.param(p, "city", ""));
        }
        if ("/hotel/image/images".equals(path)) {
            return images(p.get("hotel_id"), Backend.param(p, "hall_id", ""));
        }
        if ("/new/hotel/events".equals(path)) {
            JSONArray items = new JSONArray();
            for (JSONObject e : list("events")) {
                if (e.getString("hotel_id").equals(p.get("hotel_id"))) {
                    items.add(e);
                }
            }
            return Backend.ok(Backend.obj("items", items));
        }
        if ("/hotel/event/couponTwo".equals(path)) {
            return claimCoupon(backend, p);
        }
        if ("/new/hotel/favorite".equals(path) && Backend.empty(p.get("hotel_id"))) {
            return favourites(backend, p.get("user_id"));
        }
        if ("/new/order/appointment".equals(path)) {
            return appointment(backend, p);
        }
        if ("/new/order/appointments".equals(path)) {
            return appointments(backend, p);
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
        if ("/new/pay/create".equals(path)) {
            // A booking's unpaid deposit paid from its form or its pay detail (which names it by
            // business, or as "business-name" when opened from the pay list): the amount and contract
            // total sent are its one trade's, as are the coupon and discounts it pays with (paid again
            // from its pay detail without a coupon, the trade keeps its amount and coupon), and the
            // payment answers with that trade.
            for (Map<String, String> t : written(backend, "trades")) {
                boolean fromDetail = String.valueOf(p.get("product_name")).equals(t.get("biz_name") + "-" + t.get("creator_name"));
                if (t.containsKey("appointment") && (String.valueOf(p.get("seller_id")).equals(t.get("biz_id")) || fromDetail)
                        && String.valueOf(p.get("user_id")).equals(t.get("user_id")) && "unpaid".equals(PayRoutes.status(backend, t))) {
                    t.put("total_price", p.get("contract_amount"));
                    if (!Backend.empty(p.get("coupon_receive_id")) || !fromDetail) {
                        for (String k : new String[] {"amount", "coupon_receive_id", "is_discount", "display_money"}) {
                            t.put(k, p.get(k));
                        }
                    }
                    JSONObject d = Backend.obj("trade_no", t.get("trade_no"));
                    d.put("cashier_url", PayRoutes.cashier(t.get("trade_no"), p.get("pay_method"), p.get("amount")));
                    return Backend.ok(d);
                }
            }
        }
        if ("/order".equals(path) && "createorder".equals(p.get("act"))) {
            return createOrder(backend, p);
        }
        if ("/biz/comment/review".equals(path) && hotel(p.get("entity_id")) != null) {
            return VendorRoutes.keepReview(backend, p);
        }
        if ("/biz/comment/list".equals(path) && hotel(p.get("id")) != null) {
            return reviews(backend, p);
        }
        if ("/biz/info".equals(path) && hotel(p.get("id")) != null) {
            // The hotel a review is written for, with the halls the review may name.
            JSONObject d = Backend.obj("id", p.get("id"));
            d.put("name", hotel(p.get("id")).getString("name"));
            d.put("halls", hallsOf(p.get("id"), false));
            return Backend.ok(d);
        }
        return null;
    }

    /** The reviews written for a hotel (it has no seeded ones), paged by page and pagesize. */
    Backend.Reply reviews(Backend backend, Map<String, String> p) {
        List<JSONObject> found = VendorRoutes.reviewsOf(backend, p.get("id"));
        for (JSONObject c : found) {
            c.put("pic_flag", c.getJSONArray("images").isEmpty() ? "0" : "1");
            c.put("is_anonymous", "0");
        }
        JSONObject d = Backend.obj("total", String.valueOf(found.size()));
        d.put("list", Backend.page(found, p));
        return Backend.ok(d);
    }

    /**
     * Hotels of the city, filtered by keyword, class, region, table count, price and the gift/coupon
     * flag, sorted, paged by page/pageSize.
     */
    Backend.Reply hotelList(Map<String, String> p) {
        String city = Backend.param(p, "city", "1");
        String keyword = Backend.param(p, "keyword", "");
        List<String> classes = split(p.get("type"));
        List<String> regions = split(p.get("region"));
        boolean offersOnly = "1".equals(p.get("gift")) || "1".equals(p.get("coupon"));
        String desk = Backend.param(p, "desk", "");
        List<String> prices = split(p.get("price"));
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
            if (!desk.isEmpty() && !seatsTables(h, desk)) {
                continue;
            }
            if (!prices.isEmpty() && !withinPrice(h, prices)) {
                continue;
            }
            found.add(h);
        }
        final String sort = Backend.param(p, "sort", "");
        if (!sort.isEmpty()) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    // 5/6: price (the list's sortType), 7/8: table count (its priceRange).
                    String key = "5".equals(sort) || "6".equals(sort) ? "priceMin" : "deskMax";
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

    /** The filter tags; the regions are those of the city's hotels (id or short name) when one is named. */
    Backend.Reply tags(String city) {
        JSONObject tags = seed.getJSONObject("tags").clone();
        JSONObject hotel = tags.getJSONObject("hotel").clone();
        JSONArray regions = new JSONArray();
        List<String> seen = new ArrayList<String>();
        for (JSONObject h : list("hotels")) {
            if ((city.equals(h.getString("cityId")) || city.equals(h.getString("city")))
                    && !seen.contains(h.getString("region"))) {
                seen.add(h.getString("region"));
                regions.add(Backend.obj("name", h.getString("region")));
            }
        }
        if (!city.isEmpty()) {
            hotel.put("regions", regions);
        }
        tags.put("hotel", hotel);
        return Backend.ok(tags);
    }

    /**
     * "10桌以下", "10-20桌", "30桌以上" (the list's tag names) or "0-10", "10-20", "30-" (the one-key
     * query's tag urls): the hotel's table range reaches into the chosen one.
     */
    static boolean seatsTables(JSONObject h, String desk) {
        int min = Backend.toInt(h.getString("deskMin"));
        int max = Backend.toInt(h.getString("deskMax"));
        String digits = desk.replaceAll("[^0-9-]", "");
        if (desk.endsWith("以下")) {
            return min < Backend.toInt(digits);
        }
        if (desk.endsWith("以上") || desk.endsWith("-")) {
            return max > Backend.toInt(digits.replace("-", ""));
        }
        String[] range = digits.split("-");
        return range.length == 2 && min <= Backend.toInt(range[1]) && max >= Backend.toInt(range[0]);
    }

    /** A price tag is a budget per table: the hotel's lowest price is within one of them. */
    static boolean withinPrice(JSONObject h, List<String> prices) {
        for (String price : prices) {
            if (Backend.toInt(h.getString("priceMin")) <= Backend.toInt(price)) {
                return true;
            }
        }
        return false;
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
        info.put("longitude", h.getString("longitude"));
        info.put("latitude", h.getString("latitude"));
        info.put("hotelImages", h.getJSONArray("images"));
        if (h.containsKey("deposit")) {
            info.put("pay", Backend.obj("text", h.getString("deposit")));
        }
        if (h.containsKey("gifts")) {
            info.put("coupon_status", h.getBooleanValue("coupon_status"));
            info.put("couponText", h.getString("couponText"));
        }
        // Every hotel's gifts, none where it has none (the app keeps the list it read last).
        info.put("activitys", h.containsKey("gifts") ? h.getJSONArray("gifts") : new JSONArray());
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
                // The hall list puts each cover's file name (the URL's path) on ImageUrlHelper's host.
                JSONObject h = hall.clone();
                h.put("cover_image", hall.getString("cover_image").replaceFirst("^https?://[^/]+/", ""));
                out.add(h);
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
            d.put("hallImages", hall.getJSONArray("images"));
            d.put("hasVR", Backend.empty(hall.getString("vr")) ? "false" : "true");
            d.put("hallVR", hall.getString("vr"));
            out.add(d);
        }
        return out;
    }

    /**
     * A visit booking (service_type "1", a hotel) or another order (its order_from names the page):
     * kept under "orders"; a repeat for the same mobile and hotel is not a new order.
     */
    Backend.Reply createOrder(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("service_type")) && Backend.empty(p.get("order_from"))) {
            return Backend.fail("缺少订单来源");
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

    /**
     * The hotel's pictures (hall_id empty) or one hall's; the hotel is named by id or by its url.
     * Each is answered as its file name (the picture URL's path), which the grid and the pager put
     * on the picture host of ImageUrlHelper.
     */
    Backend.Reply images(String hotelKey, String hallId) {
        JSONArray items = new JSONArray();
        for (JSONObject h : list("hotels")) {
            if (!h.getString("id").equals(hotelKey) && !h.getString("url").equals(hotelKey)) {
                continue;
            }
            JSONArray paths = h.getJSONArray("images");
            for (JSONObject hall : list("halls")) {
                if (hall.getString("id").equals(hallId) && hall.getString("hotel_id").equals(h.getString("id"))) {
                    paths = hall.getJSONArray("images");
                }
            }
            if (!hallId.isEmpty() && paths == h.getJSONArray("images")) {
                paths = new JSONArray();
            }
            for (Object path : paths) {
                items.add(Backend.obj("path", String.valueOf(path).replaceFirst("^https?://[^/]+/", "")));
            }
        }
        return Backend.ok(Backend.obj("items", items));
    }

    /** A hotel coupon claimed after a gift order: once per mobile and hotel. */
    Backend.Reply claimCoupon(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("mobile"))) {
            return Backend.fail("请填写手机号码");
        }
        if (hotel(p.get("cid")) == null) {
            return Backend.fail("优惠不存在");
        }
        for (Map<String, String> c : written(backend, "hotelCoupons")) {
            if (p.get("mobile").equals(c.get("mobile")) && p.get("cid").equals(c.get("cid"))) {
                return Backend.fail("您已领取过该优惠");
            }
        }
        List<Map<String, String>> claimed = backend.record("hotelCoupons", p);
        return Backend.ok(Backend.obj("id", String.valueOf(claimed.size())));
    }

    /** The user's favourite hotels, newest last, in the list's keys. */
    Backend.Reply favourites(Backend backend, String userId) {
        JSONArray items = new JSONArray();
        Set<String> set = backend.favourites.get(FAVOURITES + "#" + (userId == null ? "" : userId));
        if (set != null) {
            synchronized (backend.favourites) {
                for (String id : set) {
                    JSONObject h = hotel(id);
                    if (h != null) {
                        JSONObject e = entity(h);
                        e.put("is_favorite", "1");
                        items.add(e);
                    }
                }
            }
        }
        JSONObject d = Backend.obj("count", items.size());
        d.put("items", items);
        return Backend.ok(d);
    }

    /**
     * A booking with a deposit to pay: the first of a business is kept and starts a payment (status
     * "1") and keeps a hotel's deposit (its deposit text's amount) as a trade the pay routes answer;
     * a repeat finds the earlier pay order (status "0"). The amount and the contract amount are the
     * ones the deposit's payment sent (the text's amount and 0 until then).
     */
    Backend.Reply appointment(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("biz_id"))) {
            return Backend.fail("缺少商家");
        }
        String tradeNo = null;
        for (Map<String, String> a : written(backend, "appointments")) {
            if (p.get("biz_id").equals(a.get("biz_id")) && Backend.param(p, "biz_type", "").equals(a.get("biz_type"))) {
                tradeNo = a.get("_trade_no");
            }
        }
        Map<String, String> a = new java.util.LinkedHashMap<String, String>(p);
        List<Map<String, String>> all = backend.written.get("appointments");
        a.put("_trade_no", tradeNo != null ? tradeNo : "T" + (70001 + (all == null ? 0 : all.size())));
        if (tradeNo == null) {
            backend.record("appointments", a);
        }
        JSONObject h = hotel(p.get("biz_id"));
        String amount = h == null || !h.containsKey("deposit") ? "0" : h.getString("deposit").replaceAll(".*?(\\d+)元.*", "$1");
        if (tradeNo == null && h != null) {
            backend.record("trades", deposit(backend, a.get("_trade_no"), h, amount, Backend.param(p, "biz_type", "")));
        }
        String contract = "0";
        for (Map<String, String> t : written(backend, "trades")) {
            if (a.get("_trade_no").equals(t.get("trade_no"))) {
                contract = Backend.param(t, "total_price", contract);
            }
        }
        JSONObject payOrder = Backend.obj("trade_no", a.get("_trade_no"));
        payOrder.put("contract_amount", contract);
        payOrder.put("trade_status", "0");
        JSONObject d = Backend.obj("status", tradeNo != null ? "0" : "1");
        d.put("pay_order", payOrder);
        d.put("amount", amount);
        return Backend.ok(d);
    }

    /**
     * A booking's deposit as a pay trade: unpaid, the signed-in user's, under its appointment
     * ("A" and the trade's number, as the appointment list names it).
     */
    Map<String, String> deposit(Backend backend, String tradeNo, JSONObject h, String amount, String type) {
        JSONObject user = null;
        for (Routes part : backend.parts) {
            if (part instanceof AccountRoutes) {
                user = ((AccountRoutes) part).signedIn(backend);
            }
        }
        Map<String, String> t = new java.util.LinkedHashMap<String, String>();
        t.put("trade_no", tradeNo);
        t.put("user_id", user == null ? "" : user.getString("user_line"));
        t.put("creator_name", user == null ? "" : user.getString("realname"));
        t.put("appointment", "A" + tradeNo.substring(1));
        t.put("service_type", type);
        t.put("biz_id", h.getString("id"));
        t.put("biz_name", h.getString("name"));
        t.put("biz_img", h.getString("cover"));
        t.put("amount", amount);
        t.put("city_name", cityName(backend, h));
        t.put("create_time", PayRoutes.now());
        t.put("status", "unpaid");
        return t;
    }

    /**
     * The bookings of one kind (hotel, wedding, ceremony): visit orders of hotels and appointments
     * alike, newest first, paged by page (0-based here) and pagesize.
     */
    Backend.Reply appointments(Backend backend, Map<String, String> p) {
        String type = Backend.param(p, "type", "hotel");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Map<String, String> o : written(backend, "orders")) {
            if ("hotel".equals(type) && "1".equals(o.get("service_type")) && hotel(o.get("hotel_id")) != null) {
                found.add(0, booking(backend, hotel(o.get("hotel_id")), o.get("date"), "", "hotel", found.size()));
            }
        }
        for (Map<String, String> a : written(backend, "appointments")) {
            if (type.equals(Backend.param(a, "biz_type", "hotel"))) {
                JSONObject h = hotel(a.get("biz_id"));
                JSONObject b = booking(backend, h, "", a.get("_trade_no"), type, found.size());
                b.put("biz_id", a.get("biz_id"));
                b.put("appointmentid", "A" + a.get("_trade_no").substring(1));
                found.add(0, b);
            }
        }
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("pagesize", Backend.param(p, "pagesize", "15"));
        paging.put("offset", String.valueOf(Backend.toInt(Backend.param(p, "page", "0"))
                * Backend.toInt(paging.get("pagesize"))));
        JSONObject o = new JSONObject(true);
        o.put("code", "1");
        o.put("msg", "ok");
        o.put("total", String.valueOf(found.size()));
        o.put("data", Backend.obj("list", Backend.page(found, paging)));
        return new Backend.Reply(200, o.toJSONString());
    }

    /** The hotel's city by its Chinese name. */
    static String cityName(Backend backend, JSONObject h) {
        String city = "";
        for (JSONObject c : backend.list("cities")) {
            if (h != null && h.getString("city").equals(c.getString("shortName"))) {
                city = c.getString("nameCn");
            }
        }
        return city;
    }

    /** One booking in the list's keys; the city by its Chinese name. */
    JSONObject booking(Backend backend, JSONObject h, String date, String tradeNo, String type, int n) {
        String city = cityName(backend, h);
        JSONObject b = Backend.obj("appointmentid", String.valueOf(n + 1));
        b.put("id", String.valueOf(n + 1));
        b.put("time", date == null ? "" : date);
        // The state's text: a deposit paid (only by a test's own "trade_status" record), a deposit
        // still to pay, or a visit booked.
        Map<String, String> trade = new java.util.HashMap<String, String>();
        trade.put("trade_no", tradeNo == null ? "" : tradeNo);
        b.put("status", Backend.empty(tradeNo) ? "已预约"
                : "paid".equals(PayRoutes.status(backend, trade)) ? "定金已付" : "待付定金");
        b.put("is_have_pay_order", Backend.empty(tradeNo) ? "0" : "1");
        b.put("first_status", "0");
        b.put("biz_img", h == null ? "" : h.getString("cover"));
        b.put("biz_name", h == null ? "" : h.getString("name"));
        b.put("biz_order_id", tradeNo == null ? "" : tradeNo);
        b.put("biz_id", h == null ? "" : h.getString("id"));
        b.put("city_name", city);
        b.put("entity_type", type);
        return b;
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
