package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for invitations and seats (seed: seed-tool.json). Invitation cards and seat
 * plans are the seed's plus what the app saved (kinds "cards", "seats", "seatPlans").
 */
public class ToolRoutes extends Routes {

    public ToolRoutes() {
        super("tool");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/new/card/getcard".equals(path)) {
            return cards(backend, Backend.param(p, "uid", ""));
        }
        if ("/new/card/savecard".equals(path)) {
            return saveCard(backend, p);
        }
        if ("/new/seat/list".equals(path)) {
            return seatList(backend, p);
        }
        if ("/new/seat/save".equals(path)) {
            return saveSeat(backend, p);
        }
        if ("/new/seat/batsave".equals(path)) {
            return saveSeatPlan(backend, p);
        }
        return null;
    }

    // ---- invitations ----

    /** The user's cards: the seed's sample cards ("*") and their own, the latest save of each id winning. */
    Backend.Reply cards(Backend backend, String uid) {
        LinkedHashMap<String, JSONObject> byId = new LinkedHashMap<String, JSONObject>();
        JSONArray seeded = seed.getJSONArray("cards");
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject card = seeded.getJSONObject(i);
            if ("*".equals(card.getString("uid")) || uid.equals(card.getString("uid"))) {
                byId.put(card.getJSONObject("base_data").getString("id"), card);
            }
        }
        for (Map<String, String> saved : written(backend, "cards")) {
            if (uid.equals(Backend.param(saved, "uid", ""))) {
                byId.put(saved.get("_id"), cardOf(backend, saved));
            }
        }
        int unread = 0;
        JSONArray attendees = seed.getJSONArray("attendees");
        for (int i = 0; i < attendees.size(); i++) {
            JSONObject a = attendees.getJSONObject(i);
            if (byId.containsKey(a.getString("card_id")) && "0".equals(a.getString("is_read"))) {
                unread++;
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject card : byId.values()) {
            JSONObject out = new JSONObject(true);
            out.putAll(card);
            out.remove("uid");
            list.add(out);
        }
        JSONObject d = Backend.obj("unread_count", String.valueOf(unread));
        d.put("card_list", list);
        return Backend.ok(d);
    }

    /** A saved card as getcard answers it; the music name and address come from the music list. */
    JSONObject cardOf(Backend backend, Map<String, String> s) {
        JSONObject base = new JSONObject(true);
        base.put("id", s.get("_id"));
        for (String k : new String[]{"groom_name", "bride_name", "wedding_time", "hotel_name", "latitude",
                "longitude", "address_detail", "poiId"}) {
            base.put(k, Backend.param(s, k, ""));
        }
        JSONObject audio = Backend.obj("music_id", Backend.param(s, "music_id", ""));
        for (JSONObject m : backend.list("music")) {
            if (m.getString("id").equals(s.get("music_id"))) {
                audio.put("music_name", m.getString("name"));
                audio.put("music_url", m.getString("url"));
            }
        }
        JSONObject card = Backend.obj("uid", Backend.param(s, "uid", ""));
        card.put("base_data", base);
        card.put("template_id", Backend.param(s, "template_id", ""));
        card.put("audios_attributes", audio);
        String template = Backend.param(s, "template", "[]");
        try {
            card.put("pages", JSON.parseArray(template));
        } catch (Exception e) {
            card.put("pages", new JSONArray());
        }
        return card;
    }

    /** Saves a card: a card without id gets a new one; both names are needed. */
    Backend.Reply saveCard(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("groom_name")) || Backend.empty(p.get("bride_name"))) {
            return Backend.fail("请填写新郎新娘姓名");
        }
        Map<String, String> card = new LinkedHashMap<String, String>(p);
        String id = p.get("id");
        if (Backend.empty(id)) {
            id = String.valueOf(8000 + written(backend, "cards").size() + 1);
        }
        card.put("_id", id);
        backend.record("cards", card);
        return Backend.ok(Backend.obj("id", id));
    }

    // ---- wedding seats ----

    /** The user's plan: the seed's, then batch saves (couple, table count), then single-table saves. */
    JSONObject plan(Backend backend, String user) {
        JSONObject plan = null;
        JSONArray plans = seed.getJSONArray("seatPlans");
        for (int i = 0; i < plans.size(); i++) {
            if (user.equals(plans.getJSONObject(i).getString("user_id"))) {
                plan = (JSONObject) plans.getJSONObject(i).clone();
                JSONArray tables = new JSONArray();
                for (Object t : plan.getJSONArray("tables")) {
                    tables.add(((JSONObject) t).clone());
                }
                plan.put("tables", tables);
            }
        }
        for (Map<String, String> s : written(backend, "seatPlans")) {
            if (!user.equals(Backend.param(s, "user_id", ""))) {
                continue;
            }
            if (plan == null) {
                plan = Backend.obj("user_id", user);
                plan.put("wap_seat_url", "");
                plan.put("tables", new JSONArray());
            }
            plan.put("groom_name", s.get("groom_name"));
            plan.put("bride_name", s.get("bride_name"));
            int desks = Backend.toInt(s.get("total_desks"));
            JSONArray tables = plan.getJSONArray("tables");
            while (tables.size() > desks) {
                tables.remove(tables.size() - 1);
            }
            while (tables.size() < desks) {
                JSONObject t = Backend.obj("desk_id", String.valueOf(tables.size() + 1));
                t.put("desk_name", (tables.size() + 1) + "号桌");
                t.put("customs", "");
                tables.add(t);
            }
        }
        if (plan == null) {
            return null;
        }
        for (Map<String, String> s : written(backend, "seats")) {
            if (!user.equals(Backend.param(s, "user_id", ""))) {
                continue;
            }
            for (Object t : plan.getJSONArray("tables")) {
                JSONObject table = (JSONObject) t;
                if (table.getString("desk_id").equals(s.get("desk_id"))) {
                    table.put("desk_name", s.get("desk_name"));
                    table.put("customs", s.get("customs"));
                }
            }
        }
        return plan;
    }

    /** A table as the app reads it, with its guest count and the couple. */
    static JSONObject table(JSONObject plan, JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("desk_id", t.getString("desk_id"));
        o.put("desk_name", t.getString("desk_name"));
        o.put("customs", t.getString("customs"));
        o.put("customs_num", String.valueOf(guests(t.getString("customs")).size()));
        o.put("wap_desk_url", Backend.param(asMap(plan), "wap_seat_url", "") + "?desk=" + t.getString("desk_id"));
        o.put("groom_name", plan.getString("groom_name"));
        o.put("bride_name", plan.getString("bride_name"));
        o.put("total_desks", String.valueOf(plan.getJSONArray("tables").size()));
        return o;
    }

    /** Guest names, separated by spaces, commas, 、 or new lines. */
    static List<String> guests(String customs) {
        List<String> out = new ArrayList<String>();
        if (customs != null) {
            for (String name : customs.split("[\\s,，、;；]+")) {
                if (!name.isEmpty()) {
                    out.add(name);
                }
            }
        }
        return out;
    }

    Backend.Reply seatList(Backend backend, Map<String, String> p) {
        JSONObject plan = plan(backend, Backend.param(p, "user_id", ""));
        if ("1".equals(p.get("tag"))) {
            // The couple and the table count (an empty plan when none is made yet).
            JSONObject d = new JSONObject(true);
            d.put("groom_name", plan == null ? "" : plan.getString("groom_name"));
            d.put("bride_name", plan == null ? "" : plan.getString("bride_name"));
            d.put("total_desks", plan == null ? "0" : String.valueOf(plan.getJSONArray("tables").size()));
            return Backend.ok(d);
        }
        if (plan == null) {
            return Backend.ok(null);
        }
        JSONArray tables = new JSONArray();
        for (Object o : plan.getJSONArray("tables")) {
            JSONObject t = (JSONObject) o;
            if (!Backend.empty(p.get("desk_id")) && !p.get("desk_id").equals(t.getString("desk_id"))) {
                continue;
            }
            if (!Backend.empty(p.get("custom")) && !t.getString("customs").contains(p.get("custom"))) {
                continue;
            }
            tables.add(table(plan, t));
        }
        if (!Backend.empty(p.get("desk_id"))) {
            return tables.isEmpty() ? Backend.fail("没有这一桌") : Backend.ok(tables.getJSONObject(0));
        }
        if (!Backend.empty(p.get("custom"))) {
            return Backend.ok(tables);
        }
        JSONObject d = new JSONObject(true);
        d.put("wap_seat_url", plan.getString("wap_seat_url"));
        d.put("groom_name", plan.getString("groom_name"));
        d.put("bride_name", plan.getString("bride_name"));
        d.put("list", tables);
        return Backend.ok(d);
    }

    Backend.Reply saveSeat(Backend backend, Map<String, String> p) {
        JSONObject plan = plan(backend, Backend.param(p, "user_id", ""));
        if (Backend.empty(p.get("desk_name"))) {
            return Backend.fail("请填写桌名");
        }
        if (plan != null) {
            for (Object o : plan.getJSONArray("tables")) {
                if (((JSONObject) o).getString("desk_id").equals(p.get("desk_id"))) {
                    backend.record("seats", p);
                    return new Backend.Reply(200, Backend.envelope("1", "保存成功", null));
                }
            }
        }
        return Backend.fail("没有这一桌");
    }

    Backend.Reply saveSeatPlan(Backend backend, Map<String, String> p) {
        int desks = Backend.toInt(p.get("total_desks"));
        if (desks < 1 || desks > 199) {
            return Backend.fail("婚宴桌数只能在1-199之间");
        }
        if (Backend.empty(p.get("groom_name")) || Backend.empty(p.get("bride_name"))) {
            return Backend.fail("请填写新郎新娘姓名");
        }
        backend.record("seatPlans", p);
        return new Backend.Reply(200, Backend.envelope("1", "保存成功", null));
    }

    // ---- helpers ----

    static List<Map<String, String>> written(Backend backend, String kind) {
        List<Map<String, String>> list = backend.written.get(kind);
        if (list == null) {
            return new ArrayList<Map<String, String>>();
        }
        synchronized (list) {
            return new ArrayList<Map<String, String>>(list);
        }
    }

    static Map<String, String> asMap(JSONObject o) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String k : o.keySet()) {
            m.put(k, o.getString(k));
        }
        return m;
    }
}
