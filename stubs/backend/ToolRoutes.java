/*
 * Answers the app's invitation-card, guest-reply, wedding-seat and happy-time album paths by
 * matching the request path in handle and passing the backend and parameters to one handler per
 * path; a path it does not match gives null. Each read builds its answer from the seed's lists
 * (through list) and then replays, in the order written returns them, what earlier calls saved
 * with backend.record. For cards, saved cards replace seed cards of the same id and recorded
 * deletes remove them; for seats, batch saves set the couple and grow or cut the tables, then
 * single-table saves rename and fill tables; for albums, the last photo order sets the photos and
 * later uploads are appended. Reading the replies to a user's cards records them as read, so a
 * later card list counts them as no longer unread.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for invitations and seats (seed: seed-tool.json). Invitation cards, their
 * guests' replies and seat plans are the seed's plus what the app saved or deleted (kinds "cards",
 * "cardDeletes", "attendReads", "attendDeletes", "seats", "seatPlans"); card templates and their
 * photo pages are the seed's.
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
        if ("/new/card/delcard".equals(path)) {
            return deleteCard(backend, p);
        }
        if ("/new/card/getparttemplate".equals(path)) {
            return templates(Backend.param(p, "part", "1"));
        }
        if ("/new/card/getpictures".equals(path)) {
            return pictures(p.get("pictures"));
        }
        if ("/new/card/getattend".equals(path)) {
            return attendees(backend, Backend.param(p, "uid", ""));
        }
        if ("/new/card/delattend".equals(path)) {
            return deleteAttendee(backend, p);
        }
        if ("/album/card/getTemp".equals(path)) {
            return oldTemplate(p.get("tid"));
        }
        if ("/album/card/uploadPic".equals(path)) {
            return uploadCardPicture(backend, p);
        }
        if (path.startsWith("/album/happytime/")) {
            return happyTime(backend, path, p);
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

    /**
     * The user's cards: the seed's sample cards ("*") and their own, the latest save of each id
     * winning, less the deleted ones; the unread count is of their guests' replies not yet seen.
     */
    Backend.Reply cards(Backend backend, String uid) {
        LinkedHashMap<String, JSONObject> byId = userCards(backend, uid);
        int unread = 0;
        for (JSONObject a : attendeesOf(backend, byId.keySet(), uid)) {
            if ("0".equals(a.getString("is_read"))) {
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

    LinkedHashMap<String, JSONObject> userCards(Backend backend, String uid) {
        LinkedHashMap<String, JSONObject> byId = new LinkedHashMap<String, JSONObject>();
        for (JSONObject card : list("cards")) {
            if ("*".equals(card.getString("uid")) || uid.equals(card.getString("uid"))) {
                byId.put(card.getJSONObject("base_data").getString("id"), card);
            }
        }
        for (Map<String, String> saved : written(backend, "cards")) {
            if (uid.equals(Backend.param(saved, "uid", ""))) {
                byId.put(saved.get("_id"), cardOf(backend, saved));
            }
        }
        for (Map<String, String> deleted : written(backend, "cardDeletes")) {
            byId.remove(deleted.get("id"));
        }
        return byId;
    }

    /** Deletes one card by id; a card nobody has is an error. */
    Backend.Reply deleteCard(Backend backend, Map<String, String> p) {
        boolean known = false;
        for (JSONObject card : list("cards")) {
            known |= card.getJSONObject("base_data").getString("id").equals(p.get("id"));
        }
        for (Map<String, String> saved : written(backend, "cards")) {
            known |= saved.get("_id").equals(p.get("id"));
        }
        if (!known) {
            return Backend.fail("喜帖不存在");
        }
        backend.record("cardDeletes", p);
        return Backend.ok(null);
    }

    /** The card templates of one part, each with its preview page and its pages. */
    Backend.Reply templates(String part) {
        JSONArray out = new JSONArray();
        for (JSONObject t : list("templates")) {
            if (part.equals(t.getString("part"))) {
                JSONObject o = Backend.obj("tid", t.getString("tid"));
                o.put("preview_url", t.getString("preview_url"));
                o.put("pages", t.getJSONArray("pages"));
                out.add(o);
            }
        }
        return Backend.ok(out);
    }

    /** A template's photo pages (one, two or three photos), its image keys under "key". */
    Backend.Reply pictures(String tid) {
        for (JSONObject t : list("templates")) {
            if (t.getString("tid").equals(tid)) {
                JSONArray pages = (JSONArray) JSON.parse(t.getJSONArray("pictures").toJSONString());
                for (Object page : pages) {
                    for (Object img : ((JSONObject) page).getJSONArray("imgs")) {
                        for (String k : new String[]{"img", "orgImg"}) {
                            JSONObject upload = ((JSONObject) img).getJSONObject(k);
                            upload.put("key", upload.remove("alikey"));
                        }
                    }
                }
                return Backend.ok(pages);
            }
        }
        return Backend.fail("模板不存在");
    }

    /** The replies to the user's cards; the user's look at a card's replies reads them all. */
    List<JSONObject> attendeesOf(Backend backend, java.util.Collection<String> cardIds, String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject a : list("attendees")) {
            boolean deleted = false;
            for (Map<String, String> d : written(backend, "attendDeletes")) {
                deleted |= a.getString("id").equals(d.get("id"));
            }
            if (!deleted && cardIds.contains(a.getString("card_id"))) {
                JSONObject o = a.clone();
                for (Map<String, String> r : written(backend, "attendReads")) {
                    if (a.getString("card_id").equals(r.get("card_id")) && uid.equals(r.get("uid"))) {
                        o.put("is_read", "1");
                    }
                }
                out.add(o);
            }
        }
        return out;
    }

    /** The replies by answer (1 attends, 0 absent, 2 undecided) and the guests coming; all read now. */
    Backend.Reply attendees(Backend backend, String uid) {
        java.util.Set<String> cardIds = userCards(backend, uid).keySet();
        JSONArray attend = new JSONArray();
        JSONArray absent = new JSONArray();
        JSONArray tbd = new JSONArray();
        int total = 0;
        for (JSONObject a : attendeesOf(backend, cardIds, uid)) {
            JSONObject o = Backend.obj("id", a.getString("id"));
            o.put("uid", uid);
            o.put("name", a.getString("name"));
            o.put("date", a.getString("time"));
            o.put("message", a.getString("message"));
            o.put("attend_number", a.getString("num"));
            o.put("type", a.getString("is_attend"));
            if ("1".equals(a.getString("is_attend"))) {
                attend.add(o);
                total += Backend.toInt(a.getString("num"));
            } else if ("0".equals(a.getString("is_attend"))) {
                absent.add(o);
            } else {
                tbd.add(o);
            }
        }
        for (String id : cardIds) {
            Map<String, String> read = new LinkedHashMap<String, String>();
            read.put("card_id", id);
            read.put("uid", uid);
            backend.record("attendReads", read);
        }
        JSONObject d = new JSONObject(true);
        d.put("attend", attend);
        d.put("absent", absent);
        d.put("tbd", tbd);
        JSONArray totals = new JSONArray();
        totals.add(Backend.obj("sum_total", String.valueOf(total)));
        d.put("attend_total", totals);
        return Backend.ok(d);
    }

    Backend.Reply deleteAttendee(Backend backend, Map<String, String> p) {
        for (JSONObject a : list("attendees")) {
            if (a.getString("id").equals(p.get("id"))) {
                backend.record("attendDeletes", p);
                return new Backend.Reply(200, Backend.envelope("1", "删除成功", null));
            }
        }
        return Backend.fail("回复不存在");
    }

    /** A template of the older card screens, its picture slot sized for the screen sent. */
    Backend.Reply oldTemplate(String tid) {
        for (JSONObject t : list("oldTemplates")) {
            if (t.getString("id").equals(tid)) {
                JSONObject d = new JSONObject(true);
                d.putAll(t);
                d.remove("id");
                return Backend.ok(d);
            }
        }
        return Backend.fail("模板不存在");
    }

    /** The older card screens' picture upload: a picture and its template are needed. */
    Backend.Reply uploadCardPicture(Backend backend, Map<String, String> p) {
        if (Backend.toInt(p.get("_upload_bytes")) <= 0 && Backend.empty(p.get("image_url"))) {
            return Backend.fail("请选择照片");
        }
        backend.record("cardPictures", p);
        return new Backend.Reply(200, Backend.envelope("1", "保存成功", null));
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

    /**
     * The user's plan: the seed's (else an empty one with the user's share address, seatUrl plus
     * the user id), then batch saves (couple, table count), then single-table saves.
     */
    JSONObject plan(Backend backend, String user) {
        JSONObject plan = Backend.obj("user_id", user);
        plan.put("groom_name", "");
        plan.put("bride_name", "");
        plan.put("wap_seat_url", seed.getString("seatUrl") + user);
        plan.put("tables", new JSONArray());
        JSONArray plans = seed.getJSONArray("seatPlans");
        for (int i = 0; i < plans.size(); i++) {
            if (user.equals(plans.getJSONObject(i).getString("user_id"))) {
                plan = plans.getJSONObject(i).clone();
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
            d.put("groom_name", plan.getString("groom_name"));
            d.put("bride_name", plan.getString("bride_name"));
            d.put("total_desks", String.valueOf(plan.getJSONArray("tables").size()));
            return Backend.ok(d);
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
        for (Object o : plan.getJSONArray("tables")) {
            if (((JSONObject) o).getString("desk_id").equals(p.get("desk_id"))) {
                backend.record("seats", p);
                return new Backend.Reply(200, Backend.envelope("1", "保存成功", null));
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

    // ---- happy-time albums (幸福时光) ----

    /** A picture the app put to OSS under a photo's sign (its folder): http://host/<sign>/.... */
    static final java.util.regex.Pattern SIGNED_UPLOAD =
            java.util.regex.Pattern.compile("https?://[^/]+/([0-9a-f]{32})/\\S+");

    Backend.Reply happyTime(Backend backend, String path, Map<String, String> p) {
        String user = Backend.param(p, "user_id", "");
        // Signed out, the album home is one with no albums; the writes need a user.
        if (user.isEmpty() && !"/album/happytime/index".equals(path)) {
            return new Backend.Reply(200, Backend.envelope("-1", "请先登录", null));
        }
        JSONObject album = album(backend, user);
        if ("/album/happytime/index".equals(path)) {
            JSONArray data = new JSONArray();
            if (album == null) {
                album = Backend.obj("h_id", "");
                album.put("title", "");
                album.put("data", new JSONArray());
            }
            data.add(album);
            return Backend.ok(data);
        }
        if ("/album/happytime/save".equals(path)) {
            if (Backend.param(p, "name", "").trim().isEmpty()) {
                return Backend.fail("标题为必填项");
            }
            String id = p.get("album_id");
            if (Backend.empty(id)) {
                if (album != null) {
                    return Backend.fail("你已经有一本相册了");
                }
                id = String.valueOf(600 + written(backend, "happyAlbums").size() + 1);
            } else if (album == null || !id.equals(album.getString("h_id"))) {
                return Backend.fail("相册不存在");
            }
            Map<String, String> saved = new LinkedHashMap<String, String>(p);
            saved.put("album_id", id);
            backend.record("happyAlbums", saved);
            return Backend.ok(Backend.obj("h_id", id));
        }
        // The free-slots check names the album under "path".
        if (album == null || !album.getString("h_id").equals(Backend.param(p, "album_id", p.get("path")))) {
            return Backend.fail("相册不存在");
        }
        if ("/album/happytime/uploadSign".equals(path)) {
            Map<String, String> order = new LinkedHashMap<String, String>(p);
            order.put("_at", String.valueOf(written(backend, "uploads").size()));
            backend.record("happyOrders", order);
            return Backend.ok(null);
        }
        if ("/album/happytime/availableNum".equals(path)) {
            int left = 10 - album.getJSONArray("data").size();
            if (left <= 0) {
                return Backend.fail("相册最多只可上传10张照片");
            }
            return Backend.ok(Backend.obj("num", left));
        }
        return null;
    }

    /**
     * The user's album: the seed's or the one they created, named by their last save. Its photos
     * are those of the last photo order (sign:position), then the pictures uploaded to OSS since
     * then (kind "uploads" of the picture stand-in; an upload's folder is its photo's sign) up to
     * another album's order: the app orders an album's photos before it uploads the new ones.
     */
    JSONObject album(Backend backend, String user) {
        JSONObject album = null;
        for (JSONObject a : list("happyAlbums")) {
            if (user.equals(a.getString("user_id"))) {
                album = (JSONObject) JSON.parse(a.toJSONString());
                album.remove("user_id");
            }
        }
        for (Map<String, String> s : written(backend, "happyAlbums")) {
            if (!user.equals(s.get("user_id"))) {
                continue;
            }
            if (album == null) {
                album = Backend.obj("h_id", s.get("album_id"));
                album.put("data", new JSONArray());
            }
            album.put("title", s.get("name").trim());
        }
        if (album == null) {
            return null;
        }
        List<Map<String, String>> uploads = written(backend, "uploads");
        int since = 0;
        int until = uploads.size();
        for (Map<String, String> o : written(backend, "happyOrders")) {
            if (!album.getString("h_id").equals(o.get("album_id"))) {
                until = Math.min(until, Backend.toInt(o.get("_at")));
            } else {
                since = Backend.toInt(o.get("_at"));
                until = uploads.size();
                JSONArray photos = new JSONArray();
                for (String pair : Backend.param(o, "order", "").split(",")) {
                    String[] sp = pair.split(":");
                    JSONObject photo = sp.length == 2 ? photoBySign(album, sp[0], uploads) : null;
                    if (photo != null) {
                        photo.put("sort", sp[1]);
                        photos.add(photo);
                    }
                }
                album.put("data", photos);
            }
        }
        JSONArray photos = album.getJSONArray("data");
        for (int i = since; i < until; i++) {
            java.util.regex.Matcher m = SIGNED_UPLOAD.matcher(uploads.get(i).get("url"));
            if (m.matches() && photoBySign(album, m.group(1), new ArrayList<Map<String, String>>()) == null) {
                JSONObject photo = Backend.obj("p_id", String.valueOf(9000 + i));
                photo.put("path", uploads.get(i).get("url"));
                photo.put("sign", m.group(1));
                photo.put("sort", String.valueOf(photos.size()));
                photos.add(photo);
            }
        }
        return album;
    }

    /** A photo of the album by its sign, or the picture uploaded to OSS under that sign. */
    static JSONObject photoBySign(JSONObject album, String sign, List<Map<String, String>> uploads) {
        for (Object o : album.getJSONArray("data")) {
            if (sign.equals(((JSONObject) o).getString("sign"))) {
                return ((JSONObject) o).clone();
            }
        }
        for (int i = 0; i < uploads.size(); i++) {
            java.util.regex.Matcher m = SIGNED_UPLOAD.matcher(uploads.get(i).get("url"));
            if (m.matches() && sign.equals(m.group(1))) {
                JSONObject photo = Backend.obj("p_id", String.valueOf(9000 + i));
                photo.put("path", uploads.get(i).get("url"));
                photo.put("sign", sign);
                return photo;
            }
        }
        return null;
    }

    // ---- helpers ----


    List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = seed.getJSONArray(key);
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    static Map<String, String> asMap(JSONObject o) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String k : o.keySet()) {
            m.put(k, o.getString(k));
        }
        return m;
    }
}
