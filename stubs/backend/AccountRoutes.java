package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for sign-in, profile, password, messages and notices (seed:
 * seed-account.json).
 */
public class AccountRoutes extends Routes {

    private final SecureRandom random = new SecureRandom();

    public AccountRoutes() {
        super("account");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        // SMS codes: the sign-in code (orders host and jsonp service) and the password-reset code.
        if ("/verification/appSend".equals(path)
                || ("/jsonpnew/".equals(path) && "sendSmsEvo".equals(p.get("act")))
                || "/user/request-code".equals(path)) {
            return sendCode(backend, p.get("mobile"), "login", false);
        }
        if ("/user/edit-password-sms".equals(path)) {
            return sendCode(backend, p.get("mobile"), "password", true);
        }
        if (("/jsonpnew/".equals(path) && "verifySmsCode".equals(p.get("act")))
                || "/user/check-code".equals(path)) {
            return codeMatches(backend, p.get("mobile"), p.get("code"))
                    ? new Backend.Reply(200, Backend.envelope("1", "验证成功", null))
                    : Backend.fail("验证码错误或已过期");
        }
        // Password sign-in (old jsonp account service): user fields at the top level.
        if ("/jsonp".equals(path) && "ucenterLogin".equals(p.get("act"))) {
            JSONObject user = findUser(backend, p.get("account"));
            if (user == null || !user.getString("password").equals(p.get("password"))) {
                return flat("0", "账号或密码错误", null);
            }
            backend.record("logins", p);
            JSONObject o = new JSONObject(true);
            o.put("id", user.getString("user_line"));
            o.put("name", user.getString("name"));
            o.put("realname", user.getString("realname"));
            o.put("sex", user.getString("sex"));
            o.put("city", user.getString("city"));
            o.put("address", user.getString("address"));
            o.put("zipcode", user.getString("zipcode"));
            o.put("avatar", user.getString("avatar"));
            o.put("synlogin", "");
            // "0": the number is not verified yet, so the app asks for an SMS code before signing in.
            o.put("verified", user.containsKey("verified") ? user.getString("verified") : "1");
            return signedIn(flat("1", "登录成功", o), user);
        }
        // SMS-code sign-in, which also signs up an unknown number.
        if ("/my/api/login".equals(path)) {
            String mobile = p.get("account");
            if (!isMobile(mobile)) {
                return flat("0", "请输入11位正确的手机号码", null);
            }
            if (!codeMatches(backend, mobile, p.get("verifyCode"))) {
                return flat("0", "验证码错误或已过期", null);
            }
            JSONObject user = findUser(backend, mobile);
            if (user == null) {
                List<Map<String, String>> regs = backend.record("registrations", p);
                user = newUser(mobile, regs.size());
            }
            backend.record("logins", p);
            JSONObject o = new JSONObject(true);
            o.put("user_id", user.getString("user_id"));
            o.put("user_line_encrypt", user.getString("user_line"));
            o.put("user_name", user.getString("name"));
            o.put("user_realName", user.getString("realname"));
            o.put("sex", user.getString("sex"));
            return signedIn(flat("1", "登录成功", o), user);
        }
        if ("/my/api/loginCheck".equals(path)) {
            List<Map<String, String>> logins = backend.written.get("logins");
            return Backend.ok(Backend.obj("login", logins == null || logins.isEmpty() ? "0" : "1"));
        }
        if ("/new/user/editPassword".equals(path)) {
            JSONObject user = findUser(backend, p.get("mobile"));
            if (user == null) {
                return Backend.fail("该手机号未注册");
            }
            String password = p.get("password");
            if (password == null || password.length() < 6) {
                return Backend.fail("密码至少6位");
            }
            backend.record("passwords", p);
            return new Backend.Reply(200, Backend.envelope("1", "密码修改成功", null));
        }
        // The user's conversations, the latest line first, each with its last line and the other
        // side's lines still unread, paged by offset/pagesize.
        if ("/new/message/list".equals(path)) {
            JSONObject user = userByLine(backend, p.get("user_id"));
            if (user == null) {
                return Backend.fail("用户未登录");
            }
            List<JSONObject> mine = new ArrayList<JSONObject>();
            JSONArray all = seed.getJSONArray("messages");
            for (int i = 0; i < all.size(); i++) {
                JSONObject m = all.getJSONObject(i);
                if (user.getString("user_id").equals(m.getJSONObject("toUser").getString("id"))) {
                    List<JSONObject> lines = lines(backend, m);
                    JSONObject o = m.clone();
                    o.remove("lines");
                    o.put("latestContent", lines.get(lines.size() - 1).getString("content"));
                    o.put("updateTime", lines.get(lines.size() - 1).getString("createTime"));
                    o.put("fromNewCount", unread(backend, m, lines));
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.getLongValue("updateTime"), a.getLongValue("updateTime")));
            JSONObject d = Backend.obj("total", mine.size());
            d.put("items", Backend.page(mine, p));
            return Backend.ok(d);
        }
        // One conversation of the user, oldest first; showing it reads it.
        if ("/new/message/dialog".equals(path)) {
            JSONObject message = messageOf(backend, p.get("user_id"), p.get("message_id"));
            if (message == null) {
                return Backend.fail("会话不存在");
            }
            List<JSONObject> lines = lines(backend, message);
            read(backend, p.get("user_id"), message, lines);
            return Backend.ok(Backend.page(lines, p));
        }
        // A line pushed into the conversation open on the screen was read there (content: the
        // conversation's id, as the app sends it).
        if ("/new/message/notification".equals(path)) {
            JSONObject message = messageOf(backend, p.get("user_id"), p.get("content"));
            if (message == null) {
                return Backend.fail("会话不存在");
            }
            read(backend, p.get("user_id"), message, lines(backend, message));
            return Backend.ok(null);
        }
        if ("/new/message/send".equals(path)) {
            if (messageOf(backend, p.get("user_id"), p.get("message_id")) == null) {
                return Backend.fail("会话不存在");
            }
            if (Backend.empty(p.get("content"))) {
                return Backend.fail("请输入内容");
            }
            java.util.LinkedHashMap<String, String> m = new java.util.LinkedHashMap<String, String>(p);
            m.put("_time", String.valueOf(System.currentTimeMillis() / 1000));
            backend.record("messages", m);
            return Backend.ok(null);
        }
        // Notices: those sent to everyone and those sent to the user, newest first, paged by
        // offset/pagesize; one notice by id.
        if ("/new/message/noticeList".equals(path) || "/new/message/notice".equals(path)) {
            JSONObject user = userByLine(backend, p.get("user_id"));
            List<JSONObject> mine = new ArrayList<JSONObject>();
            JSONArray all = seed.getJSONArray("notices");
            for (int i = 0; i < all.size(); i++) {
                String to = all.getJSONObject(i).getString("to");
                if ("*".equals(to) || (user != null && user.getString("user_id").equals(to))) {
                    mine.add(all.getJSONObject(i));
                }
            }
            if ("/new/message/notice".equals(path)) {
                for (JSONObject notice : mine) {
                    if (notice.getString("id").equals(p.get("id"))) {
                        backend.record("noticesRead", p);
                        return Backend.ok(notice);
                    }
                }
                return Backend.fail("通知不存在");
            }
            JSONObject d = Backend.obj("total", mine.size());
            d.put("items", Backend.page(mine, p));
            return Backend.ok(d);
        }
        // Profile edit (multipart): nickname, real name, sex and an optional picture ("attachment").
        if ("/user/edit/v/3".equals(path)) {
            JSONObject user = userByLine(backend, p.get("user_id"));
            if (user == null) {
                return Backend.fail("用户未登录");
            }
            List<Map<String, String>> edits = backend.record("profiles", p);
            JSONObject d = Backend.obj("name", p.get("name"));
            d.put("avatar", Backend.empty(p.get("attachment")) ? user.getString("avatar")
                    : avatarUrl(user, edits.size()));
            return new Backend.Reply(200, Backend.envelope("1", "修改成功", d));
        }
        if ("/user/more".equals(path)) {
            return more(backend, p.get("user_id"));
        }
        return null;
    }

    /**
     * The My tab's counts, at the top level as its parser reads them: the user's favourite
     * businesses (favourite sets saved at a .../favorites path) and all favourites, the
     * appointments and hotel visit orders (kept without a user, as their list shows them), the
     * user's trades other than trip orders, the coupons held and cash-back cards, whether cash back
     * came in, and the name, real name and avatar after the user's last profile edit.
     */
    private Backend.Reply more(Backend backend, String line) {
        JSONObject user = userByLine(backend, line);
        List<Map<String, String>> regs = backend.written.get("registrations");
        for (int i = 0; user == null && regs != null && i < regs.size(); i++) {
            JSONObject u = newUser(regs.get(i).get("account"), i + 1);
            user = u.getString("user_line").equals(line) ? u : null;
        }
        if (user == null) {
            return flat("0", "用户未登录", null);
        }
        JSONObject o = new JSONObject(true);
        int businesses = 0, all = 0;
        synchronized (backend.favourites) {
            for (Map.Entry<String, java.util.Set<String>> e : backend.favourites.entrySet()) {
                if (e.getKey().endsWith("#" + line)) {
                    all += e.getValue().size();
                    businesses += e.getKey().endsWith("/favorites#" + line) ? e.getValue().size() : 0;
                }
            }
        }
        o.put("favorite_count", String.valueOf(businesses));
        o.put("all_count", String.valueOf(all));
        int appointments = written(backend, "appointments").size();
        for (Map<String, String> order : written(backend, "orders")) {
            appointments += "1".equals(order.get("service_type")) ? 1 : 0;
        }
        o.put("appointmentCount", String.valueOf(appointments));
        Map<String, String> q = new java.util.LinkedHashMap<String, String>();
        q.put("user_id", line);
        for (Routes part : backend.parts) {
            if (part instanceof PayRoutes) {
                o.put("paymentCount", String.valueOf(((PayRoutes) part).userTrades(backend, line).size()));
                o.put("cash_acount_is_read", data(((PayRoutes) part).cashBack(q)).getIntValue("total") > 0 ? "1" : "0");
            }
            if (part instanceof CommerceRoutes) {
                o.put("coupon_count", String.valueOf(data(((CommerceRoutes) part).userCoupons(backend, q)).getIntValue("total")
                        + data(((CommerceRoutes) part).cards(backend, q)).getIntValue("count")));
            }
        }
        o.put("name", user.getString("name"));
        o.put("realname", user.getString("realname"));
        o.put("avatar", user.getString("avatar"));
        List<Map<String, String>> edits = written(backend, "profiles");
        for (int i = 0; i < edits.size(); i++) {
            if (line.equals(edits.get(i).get("user_id"))) {
                o.put("name", edits.get(i).get("name"));
                o.put("realname", edits.get(i).get("realname"));
                if (!Backend.empty(edits.get(i).get("attachment"))) {
                    o.put("avatar", avatarUrl(user, i + 1));
                }
            }
        }
        return flat("1", "ok", o);
    }

    private static JSONObject data(Backend.Reply reply) {
        return com.alibaba.fastjson.JSON.parseObject(reply.body).getJSONObject("data");
    }


    /** The user's conversation with that id (by the user's line id), or null. */
    private JSONObject messageOf(Backend backend, String line, String id) {
        JSONObject user = userByLine(backend, line);
        JSONArray all = seed.getJSONArray("messages");
        for (int i = 0; user != null && i < all.size(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.getString("id").equals(id) && user.getString("user_id").equals(m.getJSONObject("toUser").getString("id"))) {
                return m;
            }
        }
        return null;
    }

    /**
     * A conversation's lines, oldest first: the seeded ones, then those kept since, the user's
     * (sent) or the other side's (kept with its from_uid, as the server keeps what it pushes).
     */
    private static List<JSONObject> lines(Backend backend, JSONObject message) {
        List<JSONObject> lines = new ArrayList<JSONObject>();
        JSONArray seeded = message.getJSONArray("lines");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            lines.add(seeded.getJSONObject(i));
        }
        String user = message.getJSONObject("toUser").getString("id");
        String other = message.getJSONObject("fromUser").getString("id");
        for (Map<String, String> m : written(backend, "messages")) {
            if (message.getString("id").equals(m.get("message_id"))) {
                boolean fromOther = other.equals(m.get("from_uid"));
                JSONObject line = new JSONObject(true);
                line.put("id", 1000 + lines.size());
                line.put("fromUid", Integer.parseInt(fromOther ? other : user));
                line.put("toUid", Integer.parseInt(fromOther ? user : other));
                line.put("content", m.get("content"));
                line.put("createTime", Integer.parseInt(m.get("_time")));
                lines.add(line);
            }
        }
        return lines;
    }

    /** Keeps that the user has read the conversation's lines so far. */
    private static void read(Backend backend, String line, JSONObject message, List<JSONObject> lines) {
        Map<String, String> r = new java.util.LinkedHashMap<String, String>();
        r.put("user_id", line);
        r.put("message_id", message.getString("id"));
        r.put("lines", String.valueOf(lines.size()));
        backend.record("messagesRead", r);
    }

    /**
     * The other side's lines the user has not read: the seed's count and the lines kept since,
     * until the user reads the conversation, then the other side's lines kept after that.
     */
    private static int unread(Backend backend, JSONObject message, List<JSONObject> lines) {
        int seen = -1;
        for (Map<String, String> r : written(backend, "messagesRead")) {
            if (message.getString("id").equals(r.get("message_id"))) {
                seen = Integer.parseInt(r.get("lines"));
            }
        }
        int count = seen < 0 ? message.getIntValue("fromNewCount") : 0;
        String other = message.getJSONObject("fromUser").getString("id");
        for (int i = Math.max(seen, message.getJSONArray("lines").size()); i < lines.size(); i++) {
            count += other.equals(lines.get(i).getString("fromUid")) ? 1 : 0;
        }
        return count;
    }

    // ---- helpers ----

    private Backend.Reply sendCode(Backend backend, String mobile, String purpose, boolean mustExist) {
        if (!isMobile(mobile)) {
            return Backend.fail("请输入11位正确的手机号码");
        }
        if (mustExist && findUser(backend, mobile) == null) {
            return Backend.fail("该手机号未注册");
        }
        java.util.LinkedHashMap<String, String> sms = new java.util.LinkedHashMap<String, String>();
        sms.put("mobile", mobile);
        sms.put("purpose", purpose);
        sms.put("code", String.format("%06d", random.nextInt(1000000)));
        backend.record("sms", sms);
        return new Backend.Reply(200, Backend.envelope("1", "验证码已发送", null));
    }

    /** The code matches the last one sent to the number. */
    private static boolean codeMatches(Backend backend, String mobile, String code) {
        List<Map<String, String>> sent = backend.written.get("sms");
        if (sent == null || Backend.empty(code)) {
            return false;
        }
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (sent.get(i).get("mobile").equals(mobile)) {
                    return sent.get(i).get("code").equals(code);
                }
            }
        }
        return false;
    }

    /** The user of the last sign-in, or null: whose a request is that names no user (a booking). */
    JSONObject signedIn(Backend backend) {
        List<Map<String, String>> logins = written(backend, "logins");
        return logins.isEmpty() ? null : findUser(backend, logins.get(logins.size() - 1).get("account"));
    }

    /** A user by number: the seed's or a signed-up one, with the latest password set. */
    private JSONObject findUser(Backend backend, String mobile) {
        if (Backend.empty(mobile)) {
            return null;
        }
        JSONObject user = null;
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (mobile.equals(users.getJSONObject(i).getString("mobile"))) {
                user = users.getJSONObject(i).clone();
            }
        }
        List<Map<String, String>> regs = backend.written.get("registrations");
        if (user == null && regs != null) {
            synchronized (regs) {
                for (int i = 0; i < regs.size(); i++) {
                    if (mobile.equals(regs.get(i).get("account"))) {
                        user = newUser(mobile, i + 1);
                    }
                }
            }
        }
        List<Map<String, String>> passwords = backend.written.get("passwords");
        if (user != null && passwords != null) {
            synchronized (passwords) {
                for (Map<String, String> change : passwords) {
                    if (mobile.equals(change.get("mobile"))) {
                        user.put("password", change.get("password"));
                    }
                }
            }
        }
        return user;
    }

    private JSONObject userByLine(Backend backend, String line) {
        if (Backend.empty(line)) {
            return null;
        }
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (line.equals(users.getJSONObject(i).getString("user_line"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The picture the n-th profile edit (1-based, of all users) uploaded for the user. */
    private static String avatarUrl(JSONObject user, int edit) {
        return "http://img.wedding.example/avatar/" + user.getString("user_id") + "-" + edit + ".jpg";
    }

    /** The n-th signed-up user (1-based), named after the number's last digits. */
    private static JSONObject newUser(String mobile, int n) {
        JSONObject u = new JSONObject(true);
        u.put("user_id", String.valueOf(90000 + n));
        u.put("user_line", "U" + (90000 + n) + "NEW");
        u.put("mobile", mobile);
        u.put("password", "");
        u.put("name", "新人" + mobile.substring(mobile.length() - 4));
        u.put("realname", "");
        u.put("sex", "");
        u.put("avatar", "");
        u.put("city", "");
        u.put("address", "");
        u.put("zipcode", "");
        return u;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** A reply with the fields next to code and msg (the login parsers read them there). */
    /** A sign-in's answer, with the login cookie (Discuz's, prefix baJf_) the forum knows the user by. */
    private static Backend.Reply signedIn(Backend.Reply reply, JSONObject user) {
        reply.setCookie = "baJf_auth=" + user.getString("user_line");
        return reply;
    }

    private static Backend.Reply flat(String code, String msg, JSONObject fields) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        if (fields != null) {
            o.putAll(fields);
        }
        return new Backend.Reply(200, o.toJSONString());
    }
}
