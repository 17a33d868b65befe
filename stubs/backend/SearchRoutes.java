package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the search service (search.api.example /search, unnamed/SearchRequest), seed
 * seed-search.json: the entries of the chosen city (cityId, Shanghai when none) whose name,
 * region or keywords hold the words asked (q), of one service type (serviceType: 1 hotels,
 * 5 wedding photo, 7 planners, 11 cars, 555 travel photo, 666 gowns) and class (class) when
 * given, paged by pageNo/pageSize. mix=1 answers one mixed list ("mix"), otherwise the list under
 * the service type's key. The reply is plain text (the app hands it to its reader as a string)
 * holding {code, msg, data}; each entry's extra details travel as a JSON string ("json").
 */
public class SearchRoutes extends Routes {

    /** The reply's key of each service type. */
    static final Map<String, String> KEYS = new LinkedHashMap<String, String>();

    static {
        KEYS.put("1", "hotels");
        KEYS.put("5", "weddings");
        KEYS.put("7", "ceremonies");
        KEYS.put("11", "cars");
        KEYS.put("555", "travel");
        KEYS.put("666", "suit");
    }

    public SearchRoutes() {
        super("search");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if (!"search.api.example".equals(host) || !"/search".equals(path)) {
            return null;
        }
        String q = Backend.param(p, "q", "").trim();
        String type = Backend.param(p, "serviceType", "");
        String clazz = Backend.param(p, "class", "");
        boolean mix = "1".equals(p.get("mix"));
        if (q.isEmpty()) {
            return text(Backend.envelope("0", "请输入搜索内容", null));
        }
        if (!mix && !KEYS.containsKey(type)) {
            return text(Backend.envelope("0", "未知的搜索类型", null));
        }
        // Without a city, Shanghai's (as the stand-in's other paths).
        String city = Backend.param(p, "cityId", "1");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray items = seed.getJSONArray("items");
        for (int i = 0; i < items.size(); i++) {
            JSONObject o = items.getJSONObject(i);
            if (!city.equals(o.getString("cityId"))
                    || (!type.isEmpty() && !type.equals(o.getString("serviceType")))
                    || (!clazz.isEmpty() && !clazz.equals(o.getString("classType")))
                    || !matches(o, q)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"serviceType", "classType", "id", "name", "image", "region"}) {
                row.put(key, o.getString(key));
            }
            row.put("json", JSON.toJSONString(o.getJSONObject("extra")));
            found.add(row);
        }
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("page", Backend.param(p, "pageNo", "1"));
        paging.put("pagesize", Backend.param(p, "pageSize", "15"));
        JSONObject section = Backend.obj("total", found.size());
        section.put("list", Backend.page(found, paging));
        return text(Backend.envelope("1", "ok", Backend.obj(mix ? "mix" : KEYS.get(type), section)));
    }

    /** Every word of the query is in the entry's name, region or keywords. */
    static boolean matches(JSONObject o, String q) {
        String hay = o.getString("name") + " " + o.getString("region") + " " + o.getString("keywords");
        for (String word : q.split("\\s+")) {
            if (!hay.toLowerCase().contains(word.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    static Backend.Reply text(String body) {
        return new Backend.Reply(200, body, null, "text/plain; charset=utf-8");
    }
}
