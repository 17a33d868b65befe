package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for pay, the user's pay list, cash back, honeymoon trips and their orders,
 * and overseas weddings (seed: seed-pay.json). Every trade stays unpaid: the pay channels are
 * stand-ins that never pay, a POS poll answers "unpaid", and only a test's own call (a
 * "trade_status" record with status "paid") makes a trade paid.
 */
public class PayRoutes extends Routes {

    /** Trade states by the pay list's tab codes, with the label the app shows for each. */
    static final String[][] STATES = {
            {"WAIT_PAY", "unpaid", "待付款"},
            {"PAID", "paid", "付款成功"},
            {"TRADE_SUCCESS", "success", "交易结束"},
            {"CANCELED", "closed", "交易关闭"},
            {"REFUND", "refund", "已申请退款"}};

    public PayRoutes() {
        super("pay");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/new/honeymoon/index".equals(path)) {
            return honeymoonIndex(Backend.param(p, "city", "sh"));
        }
        if ("/new/honeymoon/detail".equals(path)) {
            return honeymoonDetail(backend, p.get("id"));
        }
        if ("/new/honeymoon/pay".equals(path)) {
            return honeymoonPay(backend, p);
        }
        if ("/new/honeymoon/orderList".equals(path)) {
            return honeymoonOrders(backend, p);
        }
        if ("/new/honeymoon/orderDetail".equals(path)) {
            return honeymoonOrder(backend, p);
        }
        if ("/new/overseas/list".equals(path)) {
            return overseasList(p);
        }
        if ("/new/overseas/detail".equals(path)) {
            return overseasDetail(p.get("id"));
        }
        if ("/new/overseas/items".equals(path)) {
            return overseasItems(Backend.param(p, "city", "sh"));
        }
        if ("/new/pay/methods".equals(path)) {
            return payMethods(p);
        }
        if ("/new/pay/create".equals(path)) {
            return createTrade(backend, p);
        }
        if ("/new/pay/info".equals(path)) {
            return payInfo(backend, p);
        }
        if ("/new/pay/list".equals(path)) {
            return payList(backend, p);
        }
        if ("/new/pay/detail".equals(path)) {
            return payDetail(backend, p);
        }
        if ("/new/pay/cancel".equals(path)) {
            return cancel(backend, p);
        }
        if ("/new/pay/posStatus".equals(path)) {
            return posStatus(backend, p);
        }
        if ("/new/pay/cashBack".equals(path)) {
            return cashBack(p);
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

    JSONObject find(String key, String id) {
        for (JSONObject o : list(key)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static boolean inCity(JSONObject o, String city) {
        return city.equals(o.getString("city")) || "*".equals(o.getString("city"));
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    // ---- honeymoon ----

    Backend.Reply honeymoonIndex(String city) {
        JSONArray featured = new JSONArray();
        JSONArray latest = new JSONArray();
        for (JSONObject h : list("honeymoon")) {
            if (inCity(h, city)) {
                ("2".equals(h.getString("home")) ? featured : latest).add(pick(h, "id", "name", "price", "background"));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("home1", latest);
        d.put("home2", featured);
        return Backend.ok(d);
    }

    /** One trip, in the keys of the app's detail holder (date, phone and desc carry the three notices). */
    Backend.Reply honeymoonDetail(Backend backend, String id) {
        JSONObject h = find("honeymoon", id == null ? "" : id);
        if (h == null) {
            return Backend.fail("该蜜月产品已下架");
        }
        JSONObject d = pick(h, "name", "keywords", "prices", "contents", "flights");
        d.put("title", h.getString("name"));
        d.put("name", h.getString("bizName"));
        d.put("city", h.getString("departCity"));
        d.put("address", h.getString("phone"));
        d.put("date", h.getString("visa"));
        d.put("phone", h.getString("fee"));
        d.put("desc", h.getString("booking"));
        d.put("coupons", CommerceRoutes.offered(backend, h.getJSONArray("couponIds")));
        d.put("url", "http://m.wedding.example/miyue/" + id);
        return Backend.ok(d);
    }

    /** The trip and package a pay request's sku names: a honeymoon trip id or an overseas package id. */
    JSONObject[] product(String skuId, double perPerson) {
        JSONObject h = find("honeymoon", skuId);
        if (h != null) {
            JSONArray prices = h.getJSONArray("prices");
            JSONObject sku = prices.getJSONObject(0);
            for (int i = 0; i < prices.size(); i++) {
                if (Backend.toDouble(prices.getJSONObject(i).getString("displayPrice")) == perPerson) {
                    sku = prices.getJSONObject(i);
                }
            }
            return new JSONObject[] {h, sku};
        }
        for (JSONObject o : list("overseas")) {
            JSONArray prices = o.getJSONArray("priceModels");
            for (int i = 0; i < prices.size(); i++) {
                if (prices.getJSONObject(i).getString("id").equals(skuId)) {
                    return new JSONObject[] {o, prices.getJSONObject(i)};
                }
            }
        }
        return null;
    }

    /**
     * Creates the order of a honeymoon or overseas-wedding trip (or resumes one by its trade
     * number) and answers its cashier: the order id is the trade number; the trade stays unpaid.
     */
    Backend.Reply honeymoonPay(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("user_id"))) {
            return Backend.fail("请先登录");
        }
        String tradeNo = Backend.param(p, "trade_no", "");
        Map<String, String> order = tradeNo.isEmpty() ? null : trade(backend, tradeNo);
        if (order == null) {
            double amount = amount(p.get("amount"));
            if (amount <= 0) {
                return Backend.fail("支付金额有误");
            }
            JSONObject extra = JSON.parseObject(Backend.param(p, "extra", "{}"));
            int num = Math.max(1, extra.getIntValue("num"));
            // What is sent is paid after the coupon: the package is the one its price less the coupon matches.
            JSONObject[] product = product(extra.getString("sku_id"), (amount + coupon(backend, p)) / num);
            if (product == null) {
                return Backend.fail("套餐不存在");
            }
            order = new LinkedHashMap<String, String>(p);
            List<Map<String, String>> trades = backend.written.get("trades");
            order.put("trade_no", "H" + (100001 + (trades == null ? 0 : trades.size())));
            order.put("kind", "honeymoon");
            order.put("status", "unpaid");
            order.put("plan_id", product[0].getString("id"));
            order.put("plan_name", product[0].getString("name"));
            order.put("sku_name", product[1].getString("name"));
            order.put("price", product[1].getString("displayPrice"));
            order.put("num", String.valueOf(num));
            order.put("img", product[0].getString("background"));
            order.put("biz_name", product[0].getString("bizName"));
            order.put("create_time", now());
            order = backend.record("trades", order).get(backend.written.get("trades").size() - 1);
        }
        JSONObject d = Backend.obj("trade_no", order.get("trade_no"));
        d.put("cashier_url", Backend.obj("cashier_url",
                cashier(order.get("trade_no"), Backend.param(p, "pay_method", order.get("pay_method")), order.get("amount"))));
        return Backend.ok(d);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** All trades the app made (newest first), then the seeded ones, with their current fields. */
    List<Map<String, String>> allTrades(Backend backend) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        List<Map<String, String>> trades = backend.written.get("trades");
        if (trades != null) {
            synchronized (trades) {
                for (Map<String, String> t : trades) {
                    out.add(0, t);
                }
            }
        }
        for (JSONObject s : list("trades")) {
            out.add(trade(backend, s.getString("trade_no")));
        }
        return out;
    }

    /** The user's trip orders (trades of kind honeymoon), newest first; an order's id is its trade number. */
    List<JSONObject> honeymoonOrderList(Backend backend, String user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Map<String, String> t : allTrades(backend)) {
            if ("honeymoon".equals(t.get("kind")) && user.equals(t.get("user_id"))) {
                JSONObject h = find("honeymoon", t.get("plan_id"));
                JSONObject o = new JSONObject(true);
                o.put("orderId", t.get("trade_no"));
                o.put("orderNo", t.get("trade_no"));
                o.put("createTime", t.get("create_time"));
                o.put("status", "paid".equals(status(backend, t)) ? "支付完结" : "待支付");
                o.put("sku_name", t.get("sku_name"));
                o.put("plan_id", t.get("plan_id"));
                o.put("plan_name", h == null ? t.get("plan_name") : h.getString("name"));
                o.put("price", t.get("price"));
                o.put("num", t.get("num"));
                o.put("img", h == null ? t.get("img") : h.getString("background"));
                o.put("departCity", t.get("depart_city"));
                o.put("totalAmount", t.get("amount"));
                o.put("paidAmount", t.get("amount"));
                o.put("bizName", h == null ? t.get("biz_name") : h.getString("bizName"));
                out.add(o);
            }
        }
        return out;
    }

    Backend.Reply honeymoonOrders(Backend backend, Map<String, String> p) {
        List<JSONObject> all = honeymoonOrderList(backend, Backend.param(p, "user_id", ""));
        JSONObject d = Backend.obj("total", all.size());
        d.put("bizName", "");
        d.put("list", Backend.page(all, p));
        return Backend.ok(d);
    }

    Backend.Reply honeymoonOrder(Backend backend, Map<String, String> p) {
        for (JSONObject o : honeymoonOrderList(backend, Backend.param(p, "user_id", ""))) {
            if (o.getString("orderId").equals(p.get("id"))) {
                JSONObject d = pick(o, "paidAmount", "orderNo", "createTime", "departCity", "status");
                Map<String, String> t = trade(backend, o.getString("orderId"));
                String[] off = discounts(backend, t, Backend.toDouble(t.get("price")) * Backend.toDouble(t.get("num")));
                d.put("balanceDiscount", off[0]);
                d.put("couponDiscount", off[1]);
                d.put("bizName", o.getString("bizName"));
                JSONArray rows = new JSONArray();
                rows.add(o);
                d.put("list", rows);
                return Backend.ok(d);
            }
        }
        return Backend.fail("订单不存在");
    }

    // ---- overseas weddings ----

    Backend.Reply overseasList(Map<String, String> p) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject o : list("overseas")) {
            if (inCity(o, Backend.param(p, "city", "sh"))) {
                all.add(pick(o, "id", "name", "subname", "background", "price"));
            }
        }
        int size = Integer.parseInt(Backend.param(p, "pagesize", "20"));
        JSONObject page = Backend.obj("total", all.size());
        page.put("curPageNo", Integer.parseInt(Backend.param(p, "page", "1")));
        page.put("totalPage", (all.size() + size - 1) / size);
        page.put("data", Backend.page(all, p));
        return Backend.ok(Backend.obj("list", page));
    }

    /** One overseas wedding, in the keys of the app's model. */
    Backend.Reply overseasDetail(String id) {
        JSONObject o = find("overseas", id == null ? "" : id);
        if (o == null) {
            return Backend.fail("该海外婚礼已下架");
        }
        JSONObject d = new JSONObject(true);
        d.putAll(o);
        d.remove("city");
        d.remove("destination");
        d.put("wapUrl", "http://m.wedding.example/hwhl/" + id);
        return Backend.ok(d);
    }

    /** Destinations of the three-step order: those of the city's overseas weddings. */
    Backend.Reply overseasItems(String city) {
        JSONArray items = new JSONArray();
        for (JSONObject o : list("overseas")) {
            if (inCity(o, city) && !items.contains(o.getString("destination"))) {
                items.add(o.getString("destination"));
            }
        }
        return Backend.ok(Backend.obj("items", items));
    }

    // ---- pay: trades stay unpaid; the pay channels are stand-ins that never pay ----

    /** An amount as the app sends it: a number, possibly followed by its unit ("5000.00元"). */
    static double amount(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /**
     * The channels for an amount, keyed by the app's channel codes (PayActivity matches ALIPAY,
     * WXPAY, POS, UNIONPAY, JIKELOAN); a channel with a minimum amount is off below it.
     */
    Backend.Reply payMethods(Map<String, String> p) {
        double amount = amount(p.get("amount"));
        if (amount <= 0) {
            return Backend.fail("支付金额有误");
        }
        JSONObject conf = seed.getJSONObject("payMethods");
        JSONObject methods = new JSONObject(true);
        JSONObject all = conf.getJSONObject("methods");
        for (String code : all.keySet()) {
            JSONObject m = new JSONObject(true);
            m.putAll(all.getJSONObject(code));
            if (amount < Backend.toDouble(m.getString("minAmount"))) {
                m.put("is_available", "0");
            }
            m.remove("minAmount");
            methods.put(code, m);
        }
        JSONObject d = Backend.obj("default", conf.getString("default"));
        d.put("methods", methods);
        d.put("amount", p.get("amount"));
        return Backend.ok(d);
    }

    Backend.Reply createTrade(Backend backend, Map<String, String> p) {
        if (amount(p.get("amount")) <= 0) {
            return Backend.fail("支付金额有误");
        }
        String channel = Backend.param(p, "pay_method", "");
        if (channel.isEmpty()) {
            return Backend.fail("请选择支付方式");
        }
        LinkedHashMap<String, String> trade = new LinkedHashMap<String, String>(p);
        List<Map<String, String>> trades = backend.written.get("trades");
        String tradeNo = "T" + (100001 + (trades == null ? 0 : trades.size()));
        trade.put("trade_no", tradeNo);
        trade.put("status", "unpaid");
        trade.put("create_time", now());
        backend.record("trades", trade);
        JSONObject d = Backend.obj("trade_no", tradeNo);
        d.put("cashier_url", cashier(tradeNo, channel, p.get("amount")));
        return Backend.ok(d);
    }

    /** The cashier of an unpaid trade; a trip order's comes as an object, as its pay step reads it. */
    Backend.Reply payInfo(Backend backend, Map<String, String> p) {
        String tradeNo = Backend.param(p, "trade_no", "");
        Map<String, String> trade = trade(backend, tradeNo);
        if (trade == null) {
            return Backend.fail("交易不存在");
        }
        if (!"unpaid".equals(status(backend, trade))) {
            return Backend.fail("订单已支付或已关闭");
        }
        String cashier = cashier(tradeNo, Backend.param(p, "pay_channel", trade.get("pay_method")), trade.get("amount"));
        return Backend.ok(Backend.obj("cashier_url",
                "honeymoon".equals(trade.get("kind")) ? Backend.obj("cashier_url", cashier) : cashier));
    }

    /** A trade the app made (/new/pay/create, /new/honeymoon/pay) or a seeded one, or null. */
    public Map<String, String> trade(Backend backend, String tradeNo) {
        List<Map<String, String>> trades = backend.written.get("trades");
        if (trades != null) {
            synchronized (trades) {
                for (Map<String, String> t : trades) {
                    if (tradeNo.equals(t.get("trade_no"))) {
                        return t;
                    }
                }
            }
        }
        for (JSONObject s : list("trades")) {
            if (tradeNo.equals(s.getString("trade_no"))) {
                Map<String, String> t = new LinkedHashMap<String, String>();
                for (String k : s.keySet()) {
                    t.put(k, s.getString(k));
                }
                return t;
            }
        }
        return null;
    }

    /** A trade's state: the last "trade_status" record for it (a cancel, or a test's own "paid"), else its own. */
    static String status(Backend backend, Map<String, String> trade) {
        String status = trade.get("status");
        List<Map<String, String>> changes = backend.written.get("trade_status");
        if (changes != null) {
            synchronized (changes) {
                for (Map<String, String> c : changes) {
                    if (trade.get("trade_no").equals(c.get("trade_no"))) {
                        status = c.get("status");
                    }
                }
            }
        }
        return status;
    }

    static String label(String status) {
        for (String[] s : STATES) {
            if (s[1].equals(status)) {
                return s[2];
            }
        }
        return status;
    }

    /** The user's trades other than trip orders, as the pay list reads them. */
    List<Map<String, String>> userTrades(Backend backend, String user) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> t : allTrades(backend)) {
            if (user.equals(t.get("user_id")) && !"honeymoon".equals(t.get("kind"))) {
                out.add(t);
            }
        }
        return out;
    }

    JSONObject payRow(Backend backend, Map<String, String> t) {
        JSONObject o = new JSONObject(true);
        o.put("trade_no", t.get("trade_no"));
        o.put("trade_amount", paid(t));
        o.put("create_time", t.get("create_time"));
        o.put("trade_status", label(status(backend, t)));
        o.put("have_detail", "1");
        o.put("biz_name", Backend.param(t, "biz_name", Backend.param(t, "product_name", "")));
        o.put("biz_img", Backend.param(t, "biz_img", ""));
        o.put("service_type", Backend.param(t, "service_type", ""));
        o.put("cash_flag", Backend.toDouble(t.get("cash_back")) > 0 ? "1" : "");
        o.put("use_back", "");
        return o;
    }

    /**
     * The user's trades in one state (tab), optionally of one business, page by page; those of one
     * appointment (tag) in every state unless one is named.
     */
    Backend.Reply payList(Backend backend, Map<String, String> p) {
        String tag = Backend.param(p, "tag", "");
        String state = Backend.param(p, "state", tag.isEmpty() ? "WAIT_PAY" : "");
        String want = state;
        for (String[] s : STATES) {
            if (s[0].equals(state)) {
                want = s[1];
            }
        }
        String biz = Backend.param(p, "biz_id", "");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        Map<String, String> first = null;
        for (Map<String, String> t : userTrades(backend, Backend.param(p, "user_id", ""))) {
            if ((want.isEmpty() || want.equals(status(backend, t))) && (biz.isEmpty() || biz.equals(t.get("biz_id")))
                    && (tag.isEmpty() || tag.equals(t.get("appointment")))) {
                rows.add(payRow(backend, t));
                first = first == null ? t : first;
            }
        }
        // The list's page is counted from 0.
        LinkedHashMap<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("page", String.valueOf(Backend.toInt(Backend.param(p, "page", "0")) + 1));
        paging.put("pagesize", Backend.param(p, "pagesize", "15"));
        JSONObject info = new JSONObject(true);
        info.put("appointment", first == null || biz.isEmpty() ? "" : first.get("appointment"));
        info.put("realname", first == null ? "" : Backend.param(first, "creator_name", ""));
        info.put("city_name", first == null ? "" : Backend.param(first, "city_name", ""));
        info.put("total_price", first == null ? "" : Backend.param(first, "total_price", ""));
        JSONObject d = Backend.obj("total", String.valueOf(rows.size()));
        d.put("orderInfo", info);
        d.put("list", Backend.page(rows, paging));
        return Backend.ok(d);
    }

    Backend.Reply payDetail(Backend backend, Map<String, String> p) {
        Map<String, String> t = trade(backend, Backend.param(p, "keyword", ""));
        if (t == null || !Backend.param(p, "user_id", "").equals(t.get("user_id"))) {
            return Backend.fail("支付单不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("trade_no", t.get("trade_no"));
        d.put("create_time", t.get("create_time"));
        d.put("payable", t.get("amount"));
        d.put("trade_amount", paid(t));
        d.put("cash_back", Backend.param(t, "cash_back", "0"));
        d.put("trade_status", label(status(backend, t)));
        d.put("total_price", Backend.param(t, "total_price", Backend.param(t, "contract_amount", t.get("amount"))));
        d.put("user_name", Backend.param(t, "creator_name", ""));
        d.put("creator_name", Backend.param(t, "creator_name", ""));
        d.put("biz_name", Backend.param(t, "biz_name", Backend.param(t, "product_name", "")));
        d.put("biz_id", Backend.param(t, "biz_id", Backend.param(t, "seller_id", "")));
        d.put("cash_back_txt", "");
        d.put("coupon_type", "");
        String[] off = discounts(backend, t, Backend.toDouble(t.get("amount")));
        d.put("balance_discount", off[0]);
        d.put("coupon_discount", off[1]);
        return Backend.ok(d);
    }

    /** The value of the coupon a payment named by its coupon_receive_id (one the user holds), else 0. */
    static double coupon(Backend backend, Map<String, String> pay) {
        String user = Backend.param(pay, "user_id", "");
        for (Routes part : backend.parts) {
            if (!(part instanceof CommerceRoutes)) {
                continue;
            }
            for (JSONObject c : ((CommerceRoutes) part).list("coupons")) {
                if (((CommerceRoutes) part).receiveId(c, user).equals(pay.get("coupon_receive_id"))) {
                    return Backend.toDouble(c.getString("couponValue"));
                }
            }
        }
        return 0;
    }

    /** What a trade pays: its display_money (the amount less a coupon), else its amount. */
    static String paid(Map<String, String> t) {
        return Backend.param(t, "display_money", t.get("amount"));
    }

    /**
     * A trade's balance and coupon discounts, as a seeded trade keeps its cash_back, else from what
     * its payment sent: the coupon's value, and with is_discount "1" what else came off the
     * {@code full} price besides the coupon.
     */
    static String[] discounts(Backend backend, Map<String, String> t, double full) {
        double coupon = coupon(backend, t);
        double paid = Backend.toDouble(paid(t));
        double balance = "1".equals(t.get("is_discount")) ? Math.max(0, full - paid - coupon) : 0;
        return new String[] {Backend.param(t, "balance_discount", money(balance)), Backend.param(t, "coupon_discount", money(coupon))};
    }

    /** An amount as the stand-in's discounts read: whole yuan without decimals ("800"), else two. */
    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    Backend.Reply cancel(Backend backend, Map<String, String> p) {
        Map<String, String> t = trade(backend, Backend.param(p, "keyword", ""));
        if (t == null) {
            return Backend.fail("支付单不存在");
        }
        if (!"unpaid".equals(status(backend, t))) {
            return Backend.fail("该支付单不能取消");
        }
        LinkedHashMap<String, String> change = new LinkedHashMap<String, String>();
        change.put("trade_no", t.get("trade_no"));
        change.put("status", "closed");
        backend.record("trade_status", change);
        return new Backend.Reply(200, Backend.envelope("1", "订单已取消", null));
    }

    /** A POS trade's state: "0" while unpaid (the outer code only says the call went through). */
    Backend.Reply posStatus(Backend backend, Map<String, String> p) {
        Map<String, String> t = trade(backend, Backend.param(p, "trade_no", ""));
        if (t == null) {
            return Backend.fail("交易不存在");
        }
        boolean paid = "paid".equals(status(backend, t));
        JSONObject d = Backend.obj("code", paid ? "1" : "0");
        d.put("msg", paid ? "支付成功" : "未支付");
        return Backend.ok(d);
    }

    /**
     * The user's cash back: what came in (direction 1) less what was used (2), and the entries, by
     * offset. The whole ledger: the service type the app also sends is whatever its last pay screen
     * left behind.
     */
    Backend.Reply cashBack(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        double total = 0;
        for (JSONObject c : list("cashBack")) {
            if (c.getString("user_id").equals(Backend.param(p, "user_id", ""))) {
                rows.add(pick(c, "amount", "remark", "trade_no", "time", "direction", "service_type", "appointmentid"));
                total += ("1".equals(c.getString("direction")) ? 1 : -1) * Backend.toDouble(c.getString("amount"));
            }
        }
        JSONObject d = Backend.obj("total", String.valueOf(rows.size()));
        d.put("total_amount", String.format("%.2f", total));
        d.put("list", Backend.page(rows, p));
        return Backend.ok(d);
    }

    /**
     * The channel's pay string: an order string for Alipay, a PayReq JSON for WeChat, the loan
     * page's address for 幸福额度 (JIKELOAN), a tn otherwise.
     */
    static String cashier(String tradeNo, String channel, String amount) {
        if (channel != null && channel.toLowerCase().contains("wx")) {
            JSONObject o = new JSONObject(true);
            o.put("partnerid", "standin");
            o.put("prepayid", "prepay_" + tradeNo);
            o.put("noncestr", tradeNo);
            o.put("timestamp", "0");
            o.put("package", "Sign=WXPay");
            o.put("sign", "standin");
            return JSON.toJSONString(o);
        }
        if (channel != null && channel.toLowerCase().contains("alipay")) {
            return "out_trade_no=\"" + tradeNo + "\"&total_fee=\"" + amount + "\"&subject=\"standin\"";
        }
        if ("JIKELOAN".equals(channel)) {
            return "http://m.wedding.example/loan/" + tradeNo;
        }
        return tradeNo;
    }
}
