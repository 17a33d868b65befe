/*
 * Each request runs through serve, which folds the query string, a form or multipart body and a
 * few headers into one parameter map, then through handle, which asks each Routes part in the
 * order the constructor adds them and takes the first non-null reply before trying its own paths;
 * any exception becomes a 500 envelope. Routes share the written, favourites and requests
 * collections, and record returns the live list, so its size after adding serves as the new
 * entry's id. start must run before port or idle, which dereference the server and executor it
 * creates.
 */
package backend;

/*
 * Stands in for the app's servers (api.weddingplanner.example, m.wedding.example,
 * n.orders.example and the other hosts the app calls) during tests and local runs. It is one
 * small HTTP server on a free loopback port that the app reaches as its HTTP proxy (prefs
 * proxy_ip/proxy_port, with force_http so every URL is plain http): requests arrive with absolute
 * URIs and a Host header. Answers are computed from the seed data in stubs/backend/seed.json and
 * the request (city, paging page/pagesize/offset, ids); what the app writes (devices, leads,
 * appointments, feedback, favourites) is kept in memory. Envelope {code,msg,data}, code "1" on
 * success. Unknown paths answer HTTP 404.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public class Backend {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final JSONObject seed;
    private HttpServer server;
    private ExecutorService executor;

    /** What the app wrote, by kind (devices, leads, appointments, advice, installs ...). */
    public final Map<String, List<Map<String, String>>> written =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, String>>>());
    /** Each request seen: "host path". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public Backend() throws IOException {
        this(loadSeed());
    }

    public Backend(JSONObject seed) {
        this.seed = seed;
        parts.add(new MediaRoutes());
        parts.add(new HotelRoutes());
        parts.add(new VendorRoutes());
        parts.add(new CarRoutes());
        parts.add(new ToolRoutes());
        parts.add(new StoryRoutes());
        parts.add(new SocialRoutes());
        parts.add(new PayRoutes());
        parts.add(new CommerceRoutes());
        parts.add(new AccountRoutes());
        parts.add(new SearchRoutes());
    }

    /** The features' own paths, asked before the start path's below. */
    public final List<Routes> parts = new ArrayList<Routes>();

    /** The seed from the class path (backend/seed.json) or from stubs/backend/seed.json. */
    public static JSONObject loadSeed() throws IOException {
        return loadSeed("seed.json");
    }

    /** A seed file of stubs/backend, from the class path or the working directory. */
    public static JSONObject loadSeed(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            File file = new File("stubs/backend/" + name);
            if (!file.isFile()) {
                file = new File(System.getProperty("user.dir"), "stubs/backend/" + name);
            }
            in = new FileInputStream(file);
        }
        try {
            return JSON.parseObject(new String(readAll(in), UTF8));
        } finally {
            in.close();
        }
    }

    /** Starts on a free loopback port and returns it. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Whether no request is being answered (the test host lets a test's last replies land). */
    public boolean idle() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executor;
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- HTTP ----

    /** The reply of one request: HTTP status and body. */
    public static class Reply {
        public final int status;
        public final String body;
        /** A binary answer (a picture) and its content type; null for the JSON or text ones. */
        public final byte[] bytes;
        public final String contentType;
        /** A cookie the answer sets (Set-Cookie), or null. */
        public String setCookie;

        public Reply(int status, String body) {
            this(status, body, null, null);
        }

        public Reply(int status, String body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
            }
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(uri.getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF8), params);
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                params.put("_upload_bytes", String.valueOf(body.length));
                parseMultipart(contentType, body, params);
            } else if ("PUT".equals(exchange.getRequestMethod()) && body.length > 0) {
                // A file PUT (an object store's upload) goes on byte for byte.
                params.put("_body", new String(body, Charset.forName("ISO-8859-1")));
            }
            // The gift API's signature headers and the sign-in cookie, for the routes that read them.
            for (String name : new String[] {"pubkey", "serstr", "Cookie"}) {
                if (exchange.getRequestHeaders().getFirst(name) != null) {
                    params.put("header:" + name, exchange.getRequestHeaders().getFirst(name));
                }
            }
            reply = handle(exchange.getRequestMethod(), host, uri.getPath(), params);
        } catch (Exception e) {
            reply = new Reply(500, envelope("0", String.valueOf(e), null));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.contentType != null ? reply.contentType : "application/json; charset=utf-8");
        if (reply.setCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", reply.setCookie);
        }
        exchange.sendResponseHeaders(reply.status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /**
     * The fields of a multipart/form-data body: a text part under its name, a file part as its
     * file name under its name and its size under name + "_bytes".
     */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> into) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets found here are byte offsets.
        String raw = new String(body, Charset.forName("ISO-8859-1"));
        int from = raw.indexOf(boundary);
        while (from >= 0) {
            int start = from + boundary.length();
            int next = raw.indexOf(boundary, start);
            if (next < 0 || raw.startsWith("--", start)) {
                break;
            }
            String part = raw.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                String name = headerParam(head, "name");
                String file = headerParam(head, "filename");
                if (name != null && file != null) {
                    into.put(name, file);
                    into.put(name + "_bytes", String.valueOf(content.length()));
                } else if (name != null) {
                    into.put(name, new String(content.getBytes(Charset.forName("ISO-8859-1")), UTF8));
                }
            }
            from = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static String envelope(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue);
    }

    static Reply ok(Object data) {
        return new Reply(200, envelope("1", "ok", data));
    }

    static Reply fail(String msg) {
        return new Reply(200, envelope("0", msg, null));
    }

    // ---- routes ----

    /** Answers one request; public so tests can call it without a socket. */
    public Reply handle(String method, String host, String path, Map<String, String> p) {
        requests.add(host + " " + path);
        for (Routes part : parts) {
            Reply reply = part.handle(this, method, host, path, p);
            if (reply != null) {
                return reply;
            }
        }
        String city = param(p, "city", "sh");
        if ("/new/app/activate".equals(path)) {
            if (empty(p.get("device_id")) && empty(p.get("channel"))) {
                return fail("缺少设备信息");
            }
            record("devices", p);
            return ok(obj("activated", "1"));
        }
        if ("/new/app/bindDevice".equals(path)) {
            if (empty(p.get("user_id"))) {
                return fail("用户未登录");
            }
            record("bindings", p);
            return ok(obj("bound", p.get("user_id")));
        }
        if ("/new/app/cloudConfig".equals(path) || "/new/app/copywriter".equals(path)) {
            // The copy texts (copywriter tips) the splash and home load; their reader takes "0" as
            // its success code.
            return new Reply(200, envelope("0", "ok", seed.getJSONArray("copywriter")));
        }
        if ("/new/app/tabConfig".equals(path)) {
            return ok(seed.getJSONObject("tabConfig"));
        }
        if ("/new/app/version".equals(path)) {
            JSONObject cfg = seed.getJSONObject("cloudConfig");
            String latest = cfg.getString("latestVersion");
            JSONObject d = obj("version", latest);
            d.put("minVersion", cfg.getString("minVersion"));
            d.put("url", cfg.getString("updateUrl"));
            d.put("description", cfg.getString("updateNotes"));
            d.put("hasNew", compareVersions(latest, param(p, "version", "0")) > 0 ? "1" : "0");
            return ok(d);
        }
        if ("/new/app/cityList".equals(path)) {
            return cityList(param(p, "version", "0"));
        }
        if ("/new/app/hotCity".equals(path)) {
            JSONArray hot = new JSONArray();
            for (JSONObject c : list("cities")) {
                if ("1".equals(c.getString("isHot"))) {
                    hot.add(c);
                }
            }
            return ok(hot);
        }
        if ("/new/ad/list".equals(path)) {
            return ads(param(p, "adids", ""), city);
        }
        if ("/new/app/index".equals(path)) {
            return index(city);
        }
        if ("/new/app/tags".equals(path)) {
            JSONObject tags = seed.getJSONObject("tags").getJSONObject(param(p, "type", ""));
            return ok(obj("tags", tags == null ? new JSONObject() : tags));
        }
        if ("/new/app/luckyDays".equals(path)) {
            return new Reply(200, JSON.toJSONString(luckyDays(
                    Integer.parseInt(param(p, "year", "2026")), Integer.parseInt(param(p, "month", "1")))));
        }
        if ("/new/app/moreApps".equals(path)) {
            JSONArray page = page(list("moreApps"), p);
            JSONObject d = obj("count", String.valueOf(list("moreApps").size()));
            d.put("items", page);
            return ok(d);
        }
        if ("/new/app/marriageRegistry".equals(path)) {
            return ok(obj("items", byCity(list("marriageRegistry"), city)));
        }
        if ("/new/app/interestcontent".equals(path)) {
            if (empty(p.get("uid")) || empty(p.get("type"))) {
                return fail("缺少用户或类型");
            }
            record("interests", p);
            return ok(null);
        }
        if ("/new/app/install".equals(path)) {
            record("installs", p);
            return ok(null);
        }
        if ("/new/app/advice".equals(path)) {
            if (empty(p.get("content"))) {
                return fail("请填写反馈内容");
            }
            record("advice", p);
            return ok(null);
        }
        if ("/new/leads/submit".equals(path)) {
            if (empty(p.get("service_type"))) {
                return fail("缺少服务类型");
            }
            boolean newUser = !hasLeadFrom(p.get("device_id"));
            List<Map<String, String>> leads = record("leads", p);
            JSONObject d = obj("order_id", String.valueOf(1000 + leads.size()));
            d.put("is_new_order", "1");
            JSONObject o = new JSONObject(true);
            o.put("code", "1");
            o.put("msg", "提交成功");
            o.put("is_new_user", newUser ? "1" : "0");
            o.put("data", d);
            return new Reply(200, o.toJSONString());
        }
        if ("/new/order/appointment".equals(path)) {
            if (empty(p.get("biz_id"))) {
                return fail("缺少商家");
            }
            List<Map<String, String>> list = record("appointments", p);
            return ok(obj("id", String.valueOf(list.size())));
        }
        if ("/new/hunpin/index_2".equals(path)) {
            return hunpinIndex();
        }
        if ("/new/hunpin/list".equals(path)) {
            return hunpinList(p);
        }
        if ("/new/pay/methods".equals(path) || "/new/honeymoon/pay".equals(path)) {
            double amount = toDouble(p.get("amount"));
            if (amount <= 0) {
                return fail("支付金额有误");
            }
            JSONObject d = new JSONObject(true);
            d.putAll(seed.getJSONObject("payMethods"));
            d.put("amount", p.get("amount"));
            return ok(d);
        }
        if ("/new/order/cancel".equals(path) || "/new/pay/cancel".equals(path)) {
            record("cancellations", p);
            return ok(null);
        }
        if ("/hotel/image/images".equals(path)) {
            JSONArray items = new JSONArray();
            for (JSONObject img : list("hotelImages")) {
                if (img.getString("hotel_id").equals(p.get("hotel_id"))
                        && param(p, "hall_id", "").equals(img.getString("hall_id"))) {
                    items.add(img);
                }
            }
            return ok(obj("items", items));
        }
        if ("/new/hotel/events".equals(path)) {
            JSONArray items = new JSONArray();
            for (JSONObject e : list("hotelEvents")) {
                if (e.getString("hotel").equals(p.get("hotel_id")) || e.getString("hotel").equals(p.get("hotel"))) {
                    items.add(e);
                }
            }
            return ok(obj("items", items));
        }
        if ("/new/card/getmusiclist".equals(path)) {
            return ok(obj("items", page(list("music"), p)));
        }
        if ("/new/card/savecard".equals(path)) {
            List<Map<String, String>> cards = record("cards", p);
            String id = empty(p.get("id")) ? String.valueOf(cards.size()) : p.get("id");
            return ok(obj("id", id));
        }
        if (path.endsWith("/favorites") || "/new/hunpin/hunPinFav".equals(path)) {
            return favourite(path, p);
        }
        return new Reply(404, envelope("0", "not found: " + host + path, null));
    }

    // ---- computed answers ----

    Reply cityList(String knownVersion) {
        JSONArray cities = new JSONArray();
        for (JSONObject c : list("cities")) {
            if (compareVersions(c.getString("version"), knownVersion) > 0) {
                cities.add(c);
            }
        }
        // The city-list reader takes "0" as its success code.
        return new Reply(200, envelope("0", "ok", cities));
    }

    Reply ads(String adIds, String city) {
        JSONArray all = new JSONArray();
        for (String id : adIds.split(",")) {
            JSONObject chosen = null;
            for (JSONObject ad : list("ads")) {
                if (!id.trim().equals(ad.getString("adId"))) {
                    continue;
                }
                JSONArray cities = ad.getJSONArray("cities");
                if (cities.contains(city)) {
                    chosen = ad;
                } else if (chosen == null && cities.contains("*")) {
                    chosen = ad;
                }
            }
            if (chosen != null) {
                JSONObject out = new JSONObject(true);
                out.put("adId", chosen.getString("adId"));
                out.put("adType", chosen.getString("adType"));
                out.put("adContent", chosen.getJSONArray("adContent"));
                all.add(out);
            }
        }
        return ok(obj("list_all", all));
    }

    Reply index(String city) {
        JSONObject d = new JSONObject(true);
        d.putAll(seed.getJSONObject("index"));
        d.put("weddingHotel", byCity(list("hotels"), city));
        d.put("weddingPhoto", byCity(list("vendors"), city));
        d.put("weddingPlan", byCity(list("planners"), city));
        d.put("weddingCar", byCity(list("cars"), city));
        return ok(d);
    }

    /** One almanac entry per day of the month, derived from the date. */
    JSONArray luckyDays(int year, int month) {
        JSONObject alm = seed.getJSONObject("almanac");
        JSONArray yi = alm.getJSONArray("yi");
        JSONArray ji = alm.getJSONArray("ji");
        JSONArray wuxing = alm.getJSONArray("wuxing");
        JSONArray zodiac = alm.getJSONArray("zodiac");
        // The lunar date as the app writes it elsewhere: 农历腊月十三, 农历闰六月初一.
        com.ibm.icu.text.SimpleDateFormat lunar = new com.ibm.icu.text.SimpleDateFormat(
                "'农历'MMMMd", new com.ibm.icu.util.ULocale("zh@calendar=chinese;numbers=hanidays"));
        Calendar cal = new GregorianCalendar(year, month - 1, 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        JSONArray out = new JSONArray();
        for (int day = 1; day <= days; day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);
            int n = cal.get(Calendar.DAY_OF_YEAR) + year;
            JSONObject o = new JSONObject(true);
            o.put("date", String.format("%04d-%02d-%02d", year, month, day));
            o.put("nongli", lunar.format(cal.getTime()));
            o.put("yi", yi.getString(n % yi.size()));
            o.put("ji", ji.getString(n % ji.size()));
            o.put("chong", "冲" + zodiac.getString(n % zodiac.size()));
            o.put("wuxing", wuxing.getString(n % wuxing.size()));
            o.put("pengzu", "彭祖百忌");
            o.put("cisui", zodiac.getString((year - 4) % 12) + "年");
            out.add(o);
        }
        return out;
    }

    // ---- helpers ----

    /** Favourite sets by path and user; "del" (any value) or action=del removes. */
    public final Map<String, java.util.Set<String>> favourites =
            Collections.synchronizedMap(new LinkedHashMap<String, java.util.Set<String>>());

    Reply favourite(String path, Map<String, String> p) {
        String id = p.containsKey("biz_id") ? p.get("biz_id") : p.containsKey("hotel_id") ? p.get("hotel_id") : p.get("id");
        if (empty(id)) {
            return fail("缺少收藏对象");
        }
        String key = path + "#" + param(p, "user_id", "");
        synchronized (favourites) {
            java.util.Set<String> set = favourites.get(key);
            if (set == null) {
                set = new java.util.LinkedHashSet<String>();
                favourites.put(key, set);
            }
            boolean remove = !empty(p.get("del")) || "del".equals(p.get("action"));
            if (remove) {
                set.remove(id);
            } else {
                set.add(id);
            }
            JSONObject d = obj("is_favorite", remove ? "0" : "1");
            d.put("count", set.size());
            // The app shows this message to the user.
            return new Reply(200, envelope("1", remove ? "已取消收藏" : "收藏成功", d));
        }
    }

    boolean hasLeadFrom(String deviceId) {
        List<Map<String, String>> leads = written.get("leads");
        if (leads == null || empty(deviceId)) {
            return false;
        }
        synchronized (leads) {
            for (Map<String, String> lead : leads) {
                if (deviceId.equals(lead.get("device_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    Reply hunpinIndex() {
        JSONObject hp = seed.getJSONObject("hunpin");
        JSONObject d = new JSONObject(true);
        d.put("categories", hp.getJSONArray("categories"));
        d.put("hunpin_journal", hp.getJSONArray("journal"));
        JSONArray newest = new JSONArray();
        JSONArray products = hp.getJSONArray("products");
        for (int i = products.size() - 1; i >= 0 && newest.size() < 4; i--) {
            newest.add(products.getJSONObject(i));
        }
        d.put("hunpin_new", newest);
        d.put("tags", new JSONObject());
        return ok(d);
    }

    /** Products filtered by flag=hot, categoryIds, paged by offset/limit. */
    Reply hunpinList(Map<String, String> p) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        JSONArray products = seed.getJSONObject("hunpin").getJSONArray("products");
        for (int i = 0; i < products.size(); i++) {
            JSONObject o = products.getJSONObject(i);
            if ("hot".equals(p.get("flag")) && o.getIntValue("hot") != 1) {
                continue;
            }
            if (!empty(p.get("categoryIds")) && !p.get("categoryIds").equals(o.getString("categoryId"))) {
                continue;
            }
            items.add(o);
        }
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", param(p, "offset", "0"));
        paging.put("pagesize", param(p, "limit", "20"));
        JSONObject d = obj("total", items.size());
        d.put("lists", page(items, paging));
        return ok(d);
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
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

    static JSONArray byCity(List<JSONObject> items, String city) {
        JSONArray out = new JSONArray();
        for (JSONObject o : items) {
            if (city.equals(o.getString("city"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Paging by page/pagesize (1-based page) or offset/pagesize. */
    static JSONArray page(List<JSONObject> items, Map<String, String> p) {
        int size = Integer.parseInt(param(p, "pagesize", "20"));
        int from;
        if (p.containsKey("offset")) {
            from = Integer.parseInt(p.get("offset"));
        } else {
            from = (Math.max(1, Integer.parseInt(param(p, "page", "1"))) - 1) * size;
        }
        JSONArray out = new JSONArray();
        for (int i = from; i < items.size() && i < from + size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    List<Map<String, String>> record(String kind, Map<String, String> p) {
        synchronized (written) {
            List<Map<String, String>> list = written.get(kind);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<Map<String, String>>());
                written.put(kind, list);
            }
            list.add(new LinkedHashMap<String, String>(p));
            return list;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null || b.isEmpty() ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? toInt(x[i]) : 0;
            int v = i < y.length ? toInt(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject obj(String k, Object v) {
        JSONObject o = new JSONObject(true);
        o.put(k, v);
        return o;
    }

    static String param(Map<String, String> p, String k, String def) {
        String v = p.get(k);
        return empty(v) ? def : v;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
