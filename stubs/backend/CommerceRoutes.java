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
        List<Map<String, String>> taken = SocialRoutes.written(backend, "promo_withdrawals");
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
        List<Map<String, String>> taken = SocialRoutes.written(backend, "promo_withdrawals");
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

    JSONObject seeded(String couponId, String user) {
        for (JSONObject u : list("userCoupons")) {
            if (u.getString("coupon").equals(couponId) && u.getString("user_id").equals(user)) {
                return u;
            }
        }
        return null;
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
            o.put("receiveId", held != null ? held.getString("receiveId") : "g-" + c.getString("id") + "-" + user);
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
}
