package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in's paths for events, tickets, cards, coupons and gifts (seed: seed-commerce.json). */
public class CommerceRoutes extends Routes {

    public CommerceRoutes() {
        super("commerce");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("b.wedding-shop.example".equals(host) && path.startsWith("/api/gift/")) {
            return gift(backend, path, p);
        }
        if ("/app/events".equals(path)) {
            // EventListParser reads a bare JSON array.
            return new Backend.Reply(200, events(Backend.param(p, "city_id", "sh")).toJSONString());
        }
        if ("/app/event".equals(path)) {
            return event(backend, p);
        }
        if ("/app/withdraw-promo".equals(path)) {
            return withdraw(backend, p);
        }
        if ("/app/my-promos".equals(path)) {
            return myPromos(backend, p);
        }
        if ("/app/my-promo-detail".equals(path)) {
            return myPromoDetail(backend, p);
        }
        if ("/new/coupon/ticketlist".equals(path)) {
            return couponCentre(backend, p);
        }
        if ("/new/coupon/userTicketlist".equals(path)) {
            return userCoupons(backend, p);
        }
        if ("/new/coupon/grabcoupons".equals(path)) {
            return grab(backend, p);
        }
        if ("/new/coupon/receive".equals(path)) {
            // A coupon claimed in a business page's coupon sheet: a grab by its coupon_id.
            Map<String, String> claim = new java.util.LinkedHashMap<String, String>(p);
            claim.put("id", Backend.param(p, "coupon_id", ""));
            return grab(backend, claim);
        }
        if ("/new/coupon/leadsCoupons".equals(path)) {
            // The sheet's lead, sent after a claim.
            backend.record("coupon_leads", p);
            return Backend.ok(null);
        }
        if ("/new/coupon/new_list".equals(path)) {
            return usableCoupons(backend, p);
        }
        if ("/new/coupon/cardList".equals(path)) {
            return cards(backend, p);
        }
        if ("/new/coupon/applyCashBack".equals(path)) {
            return applyCashBack(backend, p);
        }
        if ("/new/coupon/rewardCards".equals(path)) {
            return rewards(backend, p);
        }
        if ("/new/coupon/rewardApplyCheck".equals(path) || "/new/coupon/rewardApply".equals(path)) {
            return applyReward(backend, path, p);
        }
        return null;
    }

    // ---- events ----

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

    JSONArray events(String city) {
        JSONArray out = new JSONArray();
        for (JSONObject e : list("events")) {
            if (city.equals(e.getString("city"))) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[] {"id", "title", "comment", "start_date", "end_date", "poster_image"}) {
                    o.put(k, e.getString(k));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** Who asked: the user, else the device. */
    static String holder(Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        return user.isEmpty() ? "client:" + Backend.param(p, "client_id", "") : user;
    }

    int withdrawals(Backend backend, String eventId, String who) {
        int n = 0;
        List<Map<String, String>> list = backend.written.get("promo_withdrawals");
        if (list == null) {
            return 0;
        }
        synchronized (list) {
            for (Map<String, String> w : list) {
                if (eventId.equals(w.get("event_id")) && (who == null || who.equals(holder(w)))) {
                    n++;
                }
            }
        }
        return n;
    }

    Backend.Reply event(Backend backend, Map<String, String> p) {
        JSONObject e = find("events", Backend.param(p, "event_id", ""));
        if (e == null) {
            return Backend.fail("活动不存在");
        }
        // EventDetailParser reads the event's fields at the top level; status 2 = taken by this user.
        JSONObject o = new JSONObject(true);
        o.putAll(e);
        o.remove("city");
        int left = Math.max(0, e.getIntValue("code_reminding") - withdrawals(backend, e.getString("id"), null));
        o.put("code_reminding", String.valueOf(left));
        o.put("status", withdrawals(backend, e.getString("id"), holder(p)) > 0 ? "2" : "1");
        return new Backend.Reply(200, o.toJSONString());
    }

    Backend.Reply withdraw(Backend backend, Map<String, String> p) {
        JSONObject e = find("events", Backend.param(p, "event_id", ""));
        JSONObject o = new JSONObject(true);
        if (e == null) {
            o.put("code", "0");
            o.put("msg", "活动不存在");
        } else if (Backend.empty(p.get("user_id"))) {
            o.put("code", "0");
            o.put("msg", "请先登录");
        } else if (today().compareTo(e.getString("end_date")) > 0) {
            // EventDetailHandler's codes: -2 expired, -3 already taken, -4 none left.
            o.put("code", "-2");
            o.put("msg", "活动已过期");
        } else if (withdrawals(backend, e.getString("id"), holder(p)) > 0) {
            o.put("code", "-3");
            o.put("msg", "您已领取过该礼券");
        } else if (e.getIntValue("code_reminding") - withdrawals(backend, e.getString("id"), null) <= 0) {
            o.put("code", "-4");
            o.put("msg", "礼券已发完");
        } else {
            Map<String, String> taken = new java.util.LinkedHashMap<String, String>(p);
            taken.put("apply_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            List<Map<String, String>> all = backend.record("promo_withdrawals", taken);
            o.put("code", "1");
            o.put("msg", "领取成功");
            o.put("item_id", String.valueOf(5000 + all.size()));
        }
        return new Backend.Reply(200, o.toJSONString());
    }

    /** The tickets taken, as TicketListParser reads them (a bare {count, items}), newest first. */
    Backend.Reply myPromos(Backend backend, Map<String, String> p) {
        String who = holder(p);
        JSONArray items = new JSONArray();
        List<Map<String, String>> taken = written(backend, "promo_withdrawals");
        for (int i = taken.size() - 1; i >= 0; i--) {
            JSONObject e = find("events", taken.get(i).get("event_id"));
            if (e == null || !who.equals(holder(taken.get(i)))) {
                continue;
            }
            JSONObject o = Backend.obj("id", String.valueOf(5001 + i));
            o.put("title", e.getString("title"));
            o.put("comment", e.getString("comment"));
            o.put("class", e.getString("class"));
            o.put("end_time", e.getString("code_end_time"));
            o.put("status", "1");
            items.add(o);
        }
        JSONObject o = Backend.obj("count", String.valueOf(items.size()));
        o.put("items", items);
        return new Backend.Reply(200, o.toJSONString());
    }

    /** One ticket taken (item_id), with its code. */
    Backend.Reply myPromoDetail(Backend backend, Map<String, String> p) {
        List<Map<String, String>> taken = written(backend, "promo_withdrawals");
        int index = Backend.toInt(Backend.param(p, "item_id", "0")) - 5001;
        if (index < 0 || index >= taken.size()) {
            return Backend.fail("礼券不存在");
        }
        Map<String, String> t = taken.get(index);
        JSONObject e = find("events", t.get("event_id"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[] {"title", "comment", "content", "start_date", "end_date", "class"}) {
            o.put(k, e.getString(k));
        }
        o.put("start_time", e.getString("code_start_time"));
        o.put("end_time", e.getString("code_end_time"));
        o.put("status", "1");
        o.put("code", "LQ" + e.getString("id") + (5001 + index));
        o.put("apply_time", t.get("apply_time"));
        o.put("use_time", "");
        return new Backend.Reply(200, o.toJSONString());
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    // ---- coupons ----

    /** Grabs of one coupon, by anyone (who == null) or by one user. */
    int grabs(Backend backend, String couponId, String who) {
        int n = 0;
        List<Map<String, String>> list = backend.written.get("coupon_grabs");
        if (list != null) {
            synchronized (list) {
                for (Map<String, String> g : list) {
                    if (couponId.equals(g.get("id")) && (who == null || who.equals(Backend.param(g, "user_id", "")))) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /** A coupon as the app reads it: counts = how many are left, hasget = this user holds it. */
    JSONObject couponFor(Backend backend, JSONObject c, String user) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        int left = Math.max(0, c.getIntValue("counts") - grabs(backend, c.getString("id"), null));
        o.put("counts", String.valueOf(left));
        o.put("hasget", grabs(backend, c.getString("id"), user) > 0 || seeded(c.getString("id"), user) != null ? "1" : "0");
        return o;
    }

    /** The id under which the user holds coupon {@code c}: the seed's, else that of their grab. */
    String receiveId(JSONObject c, String user) {
        JSONObject held = seeded(c.getString("id"), user);
        return held != null ? held.getString("receiveId") : "g-" + c.getString("id") + "-" + user;
    }

    JSONObject seeded(String couponId, String user) {
        for (JSONObject u : list("userCoupons")) {
            if (u.getString("coupon").equals(couponId) && u.getString("user_id").equals(user)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The seed coupons {@code ids} a business page offers, in the keys its coupon sheet reads
     * (CouponModel's; the car parser reads the end date as "useEnd"); claimed at /new/coupon/receive.
     */
    static JSONArray offered(Backend backend, JSONArray ids) {
        JSONArray out = new JSONArray();
        for (Routes part : backend.parts) {
            for (int i = 0; part instanceof CommerceRoutes && ids != null && i < ids.size(); i++) {
                JSONObject c = ((CommerceRoutes) part).find("coupons", ids.getString(i));
                JSONObject o = Backend.obj("couponId", c.getString("id"));
                o.put("couponName", c.getString("name"));
                o.put("activityName", c.getString("coupon_biz_name"));
                o.put("couponValue", c.getString("couponValue"));
                o.put("cityLimit", c.getString("cityLimit"));
                o.put("usableEnd", c.getString("usableEnd"));
                o.put("useEnd", c.getString("usableEnd"));
                o.put("status", c.getString("status"));
                o.put("remark", c.getString("comment"));
                out.add(o);
            }
        }
        return out;
    }

    Backend.Reply couponCentre(Backend backend, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject c : list("coupons")) {
            items.add(couponFor(backend, c, user));
        }
        java.util.LinkedHashMap<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("page", Backend.param(p, "page", "1"));
        paging.put("pagesize", Backend.param(p, "limit", "20"));
        JSONObject d = Backend.obj("total", items.size());
        d.put("list", Backend.page(items, paging));
        return Backend.ok(d);
    }

    Backend.Reply userCoupons(Backend backend, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        JSONArray out = new JSONArray();
        for (JSONObject c : list("coupons")) {
            JSONObject held = seeded(c.getString("id"), user);
            int grabbed = grabs(backend, c.getString("id"), user);
            if (held == null && grabbed == 0) {
                continue;
            }
            JSONObject o = couponFor(backend, c, user);
            String receiveId = receiveId(c, user);
            o.put("receiveId", receiveId);
            // The code and password shown in the store belong to the coupon held: made from its receive id.
            o.put("coupon_code", String.format("%010d", receiveId.hashCode() & 0xffffffffL));
            o.put("coupon_pwd", String.format("%06d", Math.floorMod(("pwd" + receiveId).hashCode(), 1000000)));
            out.add(o);
        }
        JSONObject d = Backend.obj("total", out.size());
        d.put("list", out);
        return Backend.ok(d);
    }

    Backend.Reply grab(Backend backend, Map<String, String> p) {
        String id = Backend.param(p, "id", "");
        JSONObject c = find("coupons", id);
        String user = Backend.param(p, "user_id", "");
        if (c == null) {
            return Backend.fail("优惠券不存在");
        }
        if (!"0".equals(c.getString("is_outtime"))) {
            return Backend.fail("活动已结束");
        }
        if (c.getIntValue("counts") - grabs(backend, id, null) <= 0) {
            return Backend.fail("已领完");
        }
        if (grabs(backend, id, user) > 0 || seeded(id, user) != null) {
            return Backend.fail("您已领取");
        }
        backend.record("coupon_grabs", p);
        return Backend.ok(Backend.obj("id", id));
    }

    /**
     * The coupons the user holds that are not expired, each flagged usable when the order's
     * trade_amount reaches the coupon's minAmount (its 满 rule) and exceeds its value; the usable
     * first, the most valuable of them as the best offer; no balance here.
     */
    Backend.Reply usableCoupons(Backend backend, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        double amount = Backend.toDouble(p.get("trade_amount"));
        JSONArray usable = new JSONArray();
        JSONArray unusable = new JSONArray();
        double best = 0;
        for (JSONObject c : list("coupons")) {
            JSONObject held = seeded(c.getString("id"), user);
            boolean grabbed = grabs(backend, c.getString("id"), user) > 0;
            double value = Backend.toDouble(c.getString("couponValue"));
            if ((held == null && !grabbed) || !"0".equals(c.getString("expired"))) {
                continue;
            }
            boolean flag = amount >= Backend.toDouble(c.getString("minAmount")) && value < amount;
            JSONObject o = couponFor(backend, c, user);
            o.put("receiveId", receiveId(c, user));
            o.put("amount", c.getString("couponValue"));
            o.put("activityName", c.getString("name"));
            o.put("flag", flag);
            (flag ? usable : unusable).add(o);
            best = flag ? Math.max(best, value) : best;
        }
        usable.addAll(unusable);
        JSONObject d = Backend.obj("first", "false");
        d.put("cashback_rule", 0);
        d.put("first_pay_rate", 0);
        d.put("couponDiscountList", usable);
        d.put("couponWithBalanceList", new JSONArray());
        JSONObject optimum = Backend.obj("balance", 0);
        optimum.put("coupon", best);
        d.put("optimum", optimum);
        return Backend.ok(d);
    }

    // ---- cash-back cards (返现券) ----

    /**
     * A card's state (its statusKey), or under review (3) once an application kept under
     * applications names it by idKey; cash-back and reward cards alike.
     */
    String cardStatus(Backend backend, JSONObject card, String applications, String idKey, String statusKey) {
        for (Map<String, String> a : written(backend, applications)) {
            if (card.getString("id").equals(a.get(idKey))) {
                return "3";
            }
        }
        return card.getString(statusKey);
    }

    Backend.Reply cards(Backend backend, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        JSONArray items = new JSONArray();
        for (JSONObject c : list("cards")) {
            if (!user.equals(c.getString("user_id"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            o.remove("user_id");
            String status = cardStatus(backend, c, "cashback_applications", "coupon_id", "status");
            o.put("status", status);
            o.put("status_name", seed.getJSONObject("cardStatusNames").getString(status));
            items.add(o);
        }
        JSONObject d = Backend.obj("count", String.valueOf(items.size()));
        d.put("items", items);
        return Backend.ok(d);
    }

    /** An application for the cash back of a card that may apply (2 or 5), with account and ID photo. */
    Backend.Reply applyCashBack(Backend backend, Map<String, String> p) {
        JSONObject card = find("cards", Backend.param(p, "coupon_id", ""));
        if (card == null || !card.getString("user_id").equals(Backend.param(p, "user_id", ""))) {
            return Backend.fail("返现券不存在");
        }
        String status = cardStatus(backend, card, "cashback_applications", "coupon_id", "status");
        if (!"2".equals(status) && !"5".equals(status)) {
            return Backend.fail("该返现券当前不能申请返现");
        }
        if (Backend.param(p, "account", "").length() != 19 || Backend.empty(p.get("true_name"))) {
            return Backend.fail("请填写正确的卡号和姓名");
        }
        backend.record("cashback_applications", p);
        return Backend.ok(Backend.obj("status", "3"));
    }

    // ---- reward cards (奖励券, 折扣券) ----

    /** The user's reward cards (of one biz type when asked), all and by state, in RewardCardsModel's lists. */
    Backend.Reply rewards(Backend backend, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        String type = Backend.param(p, "type", "");
        String[] lists = {"cardDetails", "noUsedDetails", "noUsedDetails", "verifyDetails", "rejectDetails", "usedDetails", "timeOutDetails"};
        JSONObject d = new JSONObject(true);
        for (String key : lists) {
            d.put(key, new JSONArray());
        }
        for (JSONObject c : list("rewards")) {
            if (!user.equals(c.getString("user_id")) || !(type.isEmpty() || type.equals(c.getString("rewardBizType")))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            o.remove("user_id");
            String status = cardStatus(backend, c, "reward_applications", "card_id", "rewardStatus");
            o.put("rewardStatus", status);
            o.put("rewardStatusName", seed.getJSONObject("rewardStatusNames").getString(status));
            d.getJSONArray("cardDetails").add(o);
            // A copy, so the reply doesn't write the second listing as a reference to the first.
            d.getJSONArray(lists[Backend.toInt(status)]).add(JSONObject.parseObject(o.toJSONString()));
        }
        return Backend.ok(d);
    }

    /** Whether a card's rebate may be applied for (2, or 4 again), and the application itself. */
    Backend.Reply applyReward(Backend backend, String path, Map<String, String> p) {
        JSONObject card = find("rewards", Backend.param(p, "card_id", ""));
        if (card == null || !card.getString("user_id").equals(Backend.param(p, "user_id", ""))) {
            return Backend.fail("奖励券不存在");
        }
        String status = cardStatus(backend, card, "reward_applications", "card_id", "rewardStatus");
        if ("1".equals(status)) {
            return Backend.fail("签约付款后才能申请返利");
        }
        if (!"2".equals(status) && !"4".equals(status)) {
            return Backend.fail("该奖励券" + seed.getJSONObject("rewardStatusNames").getString(status) + "，不能申请返利");
        }
        if (path.endsWith("Check")) {
            return Backend.ok(null);
        }
        backend.record("reward_applications", p);
        return new Backend.Reply(200, Backend.envelope("1", "申请已提交，请等待审核", null));
    }

    // ---- order gift (订单礼): b.wedding-shop.example/api/gift/*, {code:0, message} or {code, error} ----

    /**
     * The request's pubkey/serstr headers as GiftApplyApi signs them: SHA-1 of pubkey + the
     * name-sorted form (name=urlencoded value, empty values left out, "&" between) + the salt;
     * serstr is its first and last five hex characters.
     */
    boolean signed(Map<String, String> p) {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<String, String>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().startsWith("header:")) {
                sorted.put(e.getKey(), e.getValue());
            }
        }
        StringBuilder query = new StringBuilder();
        java.util.Iterator<Map.Entry<String, String>> it = sorted.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            if (!e.getValue().isEmpty()) {
                try {
                    query.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            if (it.hasNext()) {
                query.append('&');
            }
        }
        String pubkey = Backend.param(p, "header:pubkey", "");
        String digest = org.apache.commons.codec.digest.DigestUtils.shaHex(pubkey + query + seed.getString("giftSalt"));
        String serstr = digest.substring(0, 5) + digest.substring(digest.length() - 5);
        return !pubkey.isEmpty() && serstr.equals(p.get("header:serstr"));
    }

    static Backend.Reply giftReply(Object message) {
        JSONObject o = Backend.obj("code", 0);
        o.put("message", message);
        return new Backend.Reply(200, o.toJSONString());
    }

    static Backend.Reply giftError(int code, String error) {
        JSONObject o = Backend.obj("code", code);
        o.put("error", error);
        return new Backend.Reply(200, o.toJSONString());
    }

    /** The user's applications, in the order sent; an application's id is "G" + its number. */
    List<Map<String, String>> giftApplies(Backend backend, String user) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        List<Map<String, String>> all = written(backend, "gift_applies");
        for (int i = 0; i < all.size(); i++) {
            if (user.equals(all.get(i).get("user_id"))) {
                Map<String, String> a = new java.util.LinkedHashMap<String, String>(all.get(i));
                a.put("apply_id", "G" + (8001 + i));
                out.add(a);
            }
        }
        return out;
    }

    Map<String, String> giftApply(Backend backend, String user, String applyId) {
        for (Map<String, String> a : giftApplies(backend, user)) {
            if (a.get("apply_id").equals(applyId)) {
                return a;
            }
        }
        return null;
    }

    /** The address sent for an application, by submit-apply-address or with submit-apply-all. */
    Map<String, String> giftAddress(Backend backend, Map<String, String> apply) {
        if (!Backend.empty(apply.get("consignee"))) {
            return apply;
        }
        for (Map<String, String> a : written(backend, "gift_addresses")) {
            if (apply.get("apply_id").equals(a.get("apply_id"))) {
                return a;
            }
        }
        return null;
    }

    /** The hotel booking an application names: an appointment or a confirmed order of the user. */
    JSONObject giftOrder(String user, String appointId) {
        for (String key : new String[] {"giftAppointments", "giftConfirmed"}) {
            for (JSONObject o : list(key)) {
                if (o.getString("appoint_order_id").equals(appointId) && o.getString("user_id").equals(user)) {
                    return o;
                }
            }
        }
        return null;
    }

    Backend.Reply gift(Backend backend, String path, Map<String, String> p) {
        if (!signed(p)) {
            return giftError(403, "签名错误");
        }
        String user = Backend.param(p, "user_id", "");
        if (user.isEmpty()) {
            return giftError(401, "请先登录");
        }
        List<Map<String, String>> applies = giftApplies(backend, user);
        java.util.Set<String> applied = new java.util.HashSet<String>();
        for (Map<String, String> a : applies) {
            applied.add(a.get("appoint_order_id"));
        }
        if ("/api/gift/apply-init".equals(path)) {
            JSONArray applyList = new JSONArray();
            for (Map<String, String> a : applies) {
                JSONObject order = giftOrder(user, a.get("appoint_order_id"));
                JSONObject o = Backend.obj("order_id", a.get("apply_id"));
                o.put("apply_id", a.get("apply_id"));
                o.put("hotel_id", order.getString("hotel_id"));
                o.put("hotel_name", order.getString("hotel_name"));
                o.put("hotel_pic", order.getString("hotel_pic"));
                o.put("status", 100);
                o.put("status_show", "审核中");
                o.put("show_message", "");
                o.put("address_empty", "上海".equals(order.getString("city")) && giftAddress(backend, a) == null);
                o.put("express_no", "");
                applyList.add(o);
            }
            JSONArray hotels = new JSONArray();
            for (JSONObject o : list("giftAppointments")) {
                if (o.getString("user_id").equals(user) && !applied.contains(o.getString("appoint_order_id"))) {
                    JSONObject h = new JSONObject(true);
                    for (String k : new String[] {"appoint_order_id", "hotel_id", "hotel_name", "city", "appoint_datetime"}) {
                        h.put(k, o.getString(k));
                    }
                    hotels.add(h);
                }
            }
            JSONObject confirm = new JSONObject(true);
            for (JSONObject o : list("giftConfirmed")) {
                if (o.getString("user_id").equals(user) && !applied.contains(o.getString("appoint_order_id"))) {
                    confirm.putAll(o);
                    confirm.remove("user_id");
                }
            }
            JSONObject m = Backend.obj("apply_list", applyList);
            m.put("biz_confirm_list", confirm);
            m.put("hotel_list", hotels);
            m.put("img_storage_object", seed.getJSONObject("giftStorage"));
            return giftReply(m);
        }
        if ("/api/gift/submit-apply".equals(path) || "/api/gift/submit-apply-all".equals(path)) {
            String appointId = Backend.param(p, "appoint_order_id", "");
            if (giftOrder(user, appointId) == null) {
                return giftError(1, "未找到您的酒店预约");
            }
            if (applied.contains(appointId)) {
                return giftError(2, "该订单已申请过订单礼");
            }
            for (String k : new String[] {"user_name", "mobile", "identity_no", "identity_img", "pay_image", "desk", "price", "total_price", "date"}) {
                if (Backend.empty(p.get(k))) {
                    return giftError(3, "请填写完整的申请信息");
                }
            }
            if ("/api/gift/submit-apply-all".equals(path) && Backend.empty(p.get("consignee"))) {
                return giftError(3, "请填写收货地址");
            }
            backend.record("gift_applies", p);
            return giftReply(Backend.obj("apply_id", "G" + (8000 + written(backend, "gift_applies").size())));
        }
        if ("/api/gift/submit-apply-address".equals(path)) {
            Map<String, String> apply = giftApply(backend, user, Backend.param(p, "apply_id", ""));
            if (apply == null) {
                return giftError(1, "申请不存在");
            }
            if (Backend.empty(p.get("consignee")) || Backend.empty(p.get("consignee_mobile")) || Backend.empty(p.get("address"))) {
                return giftError(3, "请填写收货地址");
            }
            backend.record("gift_addresses", p);
            return giftReply(Backend.obj("apply_id", apply.get("apply_id")));
        }
        if ("/api/gift/apply-detail-show".equals(path)) {
            Map<String, String> apply = giftApply(backend, user, Backend.param(p, "order_id", ""));
            if (apply == null) {
                return giftReply(new JSONObject());
            }
            JSONObject order = giftOrder(user, apply.get("appoint_order_id"));
            Map<String, String> address = giftAddress(backend, apply);
            JSONObject m = Backend.obj("order_city", order.getString("city"));
            m.put("status", 100);
            m.put("status_show", "审核中");
            m.put("failed_message", "");
            m.put("sms_show", "审核通过后将短信通知您");
            m.put("sms_attention", "请留意" + apply.get("mobile") + "的短信");
            m.put("hotel_name", order.getString("hotel_name"));
            for (String k : new String[] {"desk", "price", "total_price", "date", "pay_image", "mobile", "identity_no", "identity_img"}) {
                m.put(k, apply.get(k));
            }
            m.put("name", apply.get("user_name"));
            m.put("express_no", "");
            for (String k : new String[] {"consignee", "consignee_mobile", "address", "comment"}) {
                m.put(k, address == null ? "" : address.get(k));
            }
            return giftReply(m);
        }
        return null;
    }
}
