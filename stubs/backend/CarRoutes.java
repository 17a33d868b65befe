package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for wedding cars (/new/hunche/*; seed: seed-car.json): the filter tags,
 * the list of a city filtered by brand, type and colour, sorted and paged, and a car's detail.
 */
public class CarRoutes extends Routes {

    public CarRoutes() {
        super("car");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/new/hunche/tag".equals(path)) {
            return Backend.ok(seed.getJSONObject("carTags"));
        }
        if ("/new/hunche/list".equals(path)) {
            return carList(p);
        }
        if ("/new/hunche/detail".equals(path)) {
            return carDetail(backend, p);
        }
        return null;
    }

    List<JSONObject> cars() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = seed.getJSONArray("cars");
        for (int i = 0; i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    /** Cars of the city (short name), with brand/type/colour filters, sort and offset/limit paging. */
    Backend.Reply carList(Map<String, String> p) {
        String city = Backend.param(p, "city", "sh");
        List<JSONObject> matched = new ArrayList<JSONObject>();
        for (JSONObject car : cars()) {
            if (!city.equals(car.getString("city"))
                    || !matches(p.get("brand"), car.getString("brand"))
                    || !matches(p.get("type"), car.getString("type"))
                    || !matches(p.get("color"), car.getString("color"))) {
                continue;
            }
            matched.add(car);
        }
        final String sort = Backend.param(p, "sort", "");
        if (!sort.isEmpty()) {
            Collections.sort(matched, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    if ("hot".equals(sort)) {
                        return b.getIntValue("hot") - a.getIntValue("hot");
                    }
                    int c = Double.compare(Backend.toDouble(a.getString("priceMin")),
                            Backend.toDouble(b.getString("priceMin")));
                    return "price_desc".equals(sort) ? -c : c;
                }
            });
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject car : matched) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "title", "hot", "priceMin", "originalPriceMin", "serviceTime", "img"}) {
                o.put(k, car.get(k));
            }
            items.add(o);
        }
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("count", matched.size());
        d.put("items", Backend.page(items, paging));
        return Backend.ok(d);
    }

    static boolean matches(String wanted, String value) {
        return Backend.empty(wanted) || wanted.equals(value);
    }

    /** One car by id; the detail call names the city in Chinese, which must be the car's city. */
    Backend.Reply carDetail(Backend backend, Map<String, String> p) {
        String city = shortNameOf(backend, p.get("city"));
        for (JSONObject car : cars()) {
            if (car.getString("id").equals(p.get("id"))
                    && (city == null || city.equals(car.getString("city")))) {
                JSONObject d = new JSONObject(true);
                d.putAll(car);
                d.remove("city");
                d.remove("brand");
                d.remove("type");
                d.remove("color");
                JSONArray imgs = new JSONArray();
                imgs.add(car.getString("img"));
                imgs.addAll(car.getJSONArray("mien"));
                d.put("imgs", imgs);
                return Backend.ok(d);
            }
        }
        return Backend.fail("婚车不存在");
    }

    /** The short name of a city given by Chinese name or short name; null when none is given. */
    static String shortNameOf(Backend backend, String city) {
        if (Backend.empty(city)) {
            return null;
        }
        for (JSONObject c : backend.list("cities")) {
            if (city.equals(c.getString("nameCn")) || city.equals(c.getString("shortName"))) {
                return c.getString("shortName");
            }
        }
        return city;
    }
}
