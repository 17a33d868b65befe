package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The stand-in's paths for wedding vendors, celebration planners and travel photography (seed: seed-vendor.json). */
public class VendorRoutes extends Routes {

    public VendorRoutes() {
        super("vendor");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if ("/new/wedding/tag".equals(path)) {
            return Backend.ok(seed.getJSONObject("weddingTags"));
        }
        if ("/new/wedding/newlist".equals(path)) {
            return weddingList(p);
        }
        if ("/new/wedding/detail".equals(path)) {
            return weddingDetail(p.get("id"));
        }
        if ("/new/wedding/goodslist".equals(path)) {
            return goods(p);
        }
        if ("/new/wedding/headimage".equals(path)) {
            JSONArray items = new JSONArray();
            for (JSONObject img : list("bizImages")) {
                if (img.getString("bizId").equals(p.get("id"))) {
                    items.add(img);
                }
            }
            JSONObject d = Backend.obj("total", items.size());
            d.put("list", items);
            return Backend.ok(d);
        }
        if ("/biz/comment/recommend".equals(path)) {
            return recommendedComment(p.get("type"), p.get("entity_id"));
        }
        if ("/new/wedding/lptag".equals(path)) {
            return Backend.ok(seed.getJSONObject("travelTags"));
        }
        if ("/new/wedding/photogoods".equals(path)) {
            return travelGoods(p);
        }
        if ("/new/app/tags".equals(path) && "14".equals(p.get("type"))) {
            // The celebration page's image tags (styles with a picture).
            return Backend.ok(Backend.obj("tags", Backend.obj("hunqing", seed.getJSONArray("hunqingImageTags"))));
        }
        if ("/new/app/tags".equals(path) && "13".equals(p.get("type"))) {
            // The travel page's destination tags.
            return Backend.ok(Backend.obj("tags", Backend.obj("lvpai", seed.getJSONArray("travelDestTags"))));
        }
        if ("/new/hunqing/tag".equals(path)) {
            return Backend.ok(seed.getJSONObject("hunqingTags"));
        }
        if ("/new/hunqing/list".equals(path)) {
            return plannerList(p);
        }
        if ("/new/hunqing/detail_2".equals(path)) {
            return plannerDetail(backend, p.get("biz_id"), p.get("user_id"));
        }
        return null;
    }

    /**
     * Celebration planners of the city (Chinese name), filtered by keyword and priceMin/priceMax,
     * sorted by price when asked, paged by offset/limit. Reply data {total, list}.
     */
    Backend.Reply plannerList(Map<String, String> p) {
        String city = Backend.param(p, "city", "上海");
        String keyword = p.get("keyword");
        double min = Backend.toDouble(p.get("priceMin"));
        double max = Backend.empty(p.get("priceMax")) ? Double.MAX_VALUE : Backend.toDouble(p.get("priceMax"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject b : list("planners")) {
            double price = Backend.toDouble(b.getString("priceMin"));
            if (!city.equals(b.getString("city")) || price < min || price > max
                    || (!Backend.empty(keyword) && !"null".equals(keyword) && !b.getString("name").contains(keyword))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.putAll(b);
            item.put("planCount", String.valueOf(b.getJSONArray("plans").size()));
            item.remove("plans");
            item.remove("cases");
            found.add(item);
        }
        sortByPrice(found, p.get("sort"), "priceMin");
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("total", String.valueOf(found.size()));
        d.put("list", Backend.page(found, paging));
        return Backend.ok(d);
    }

    /** Travel series, filtered by destination (travelDestAll) and minPrice/maxPrice, paged by offset/limit. Reply data {total, list}. */
    Backend.Reply travelGoods(Map<String, String> p) {
        String dest = p.get("travelDestAll");
        double min = Backend.toDouble(p.get("minPrice"));
        double max = Backend.empty(p.get("maxPrice")) ? Double.MAX_VALUE : Backend.toDouble(p.get("maxPrice"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject g : list("weddingGoods")) {
            double price = Backend.toDouble(g.getString("price"));
            if (!"1".equals(g.getString("travelFlag")) || price < min || price > max
                    || (!Backend.empty(dest) && !dest.equals(g.getString("travelDestAll")))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.putAll(g);
            JSONObject b = biz(g.getString("bizId"));
            item.put("bizName", b == null ? "" : b.getString("name"));
            found.add(item);
        }
        sortByPrice(found, p.get("sort"), "price");
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("total", found.size());
        d.put("list", Backend.page(found, paging));
        return Backend.ok(d);
    }

    /** One planner with its plans, cases and the other planners of its city; is_favorite from what the app saved. */
    Backend.Reply plannerDetail(Backend backend, String id, String userId) {
        JSONObject b = planner(id);
        if (b == null) {
            return Backend.fail("商家不存在");
        }
        JSONObject d = new JSONObject(true);
        d.putAll(b);
        java.util.Set<String> saved = backend.favourites.get("/biz/hunqing/favorites#" + (userId == null ? "" : userId));
        boolean favourite = saved != null && saved.contains(id);
        d.put("is_favorite", favourite ? "1" : "0");
        JSONArray relate = new JSONArray();
        for (JSONObject o : list("planners")) {
            if (o.getString("city").equals(b.getString("city")) && !o.getString("id").equals(id)) {
                relate.add(o);
            }
        }
        d.put("relate", relate);
        return Backend.ok(d);
    }

    static void sortByPrice(List<JSONObject> found, String sort, final String key) {
        if ("price_asc".equals(sort) || "price_desc".equals(sort)) {
            final int sign = "price_asc".equals(sort) ? 1 : -1;
            java.util.Collections.sort(found, new java.util.Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return sign * Double.compare(Backend.toDouble(a.getString(key)), Backend.toDouble(b.getString(key)));
                }
            });
        }
    }

    /**
     * Wedding (or, with travelFlag=1, travel) businesses of the city (city_name short name, or
     * city), filtered by keyword, "-"-joined tags and minPrice/maxPrice, sorted by price when asked,
     * paged by page/page_size. Reply data {total, data}.
     */
    Backend.Reply weddingList(Map<String, String> p) {
        String city = Backend.param(p, "city_name", Backend.param(p, "city", "sh"));
        boolean travel = "1".equals(p.get("travelFlag"));
        String keyword = p.get("keyword");
        if ("null".equals(keyword)) {
            keyword = null;
        }
        List<String> tags = Backend.empty(p.get("tag")) ? new ArrayList<String>()
                : Arrays.asList(p.get("tag").split("-"));
        double min = Backend.toDouble(p.get("minPrice"));
        double max = Backend.empty(p.get("maxPrice")) ? Double.MAX_VALUE : Backend.toDouble(p.get("maxPrice"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject b : list("weddingBizs")) {
            if (travel != "1".equals(b.getString("travelFlag"))) {
                continue;
            }
            if (!travel && !city.equals(b.getString("city")) && !city.equals(cityName(b.getString("city")))) {
                continue;
            }
            if (!Backend.empty(keyword) && !b.getString("name").contains(keyword)) {
                continue;
            }
            if (!b.getJSONArray("tags").toJavaList(String.class).containsAll(tags)) {
                continue;
            }
            double price = Backend.toDouble(b.getString("priceMin"));
            if (price < min || price > max) {
                continue;
            }
            found.add(b);
        }
        if ("price_asc".equals(p.get("sort")) || "price_desc".equals(p.get("sort"))) {
            final int sign = "price_asc".equals(p.get("sort")) ? 1 : -1;
            java.util.Collections.sort(found, new java.util.Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return sign * Double.compare(Backend.toDouble(a.getString("priceMin")),
                            Backend.toDouble(b.getString("priceMin")));
                }
            });
        }
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("page", Backend.param(p, "page", "1"));
        paging.put("pagesize", Backend.param(p, "page_size", Backend.param(p, "pagesize", "15")));
        JSONObject d = Backend.obj("total", String.valueOf(found.size()));
        d.put("data", Backend.page(found, paging));
        return Backend.ok(d);
    }

    Backend.Reply weddingDetail(String id) {
        JSONObject b = biz(id);
        if (b == null) {
            return Backend.fail("商家不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("id", b.getString("biz_id"));
        d.put("name", b.getString("name"));
        d.put("address", b.getString("address"));
        d.put("city", b.getString("city"));
        d.put("fu_flag", b.getString("fu_flag"));
        d.put("goodsCount", String.valueOf(goodsOf(id).size()));
        d.put("latitude", b.getString("latitude"));
        d.put("longitude", b.getString("longitude"));
        d.put("goodsCover", b.getString("goods_cover"));
        d.put("cooperating_flag", b.getString("cooperating_flag"));
        d.put("priceMin", b.getString("priceMin"));
        d.put("priceMax", b.getString("priceMax"));
        d.put("reviewMain", b.getString("reviewMain"));
        d.put("image", b.getString("image"));
        d.put("layer", b.getString("layer"));
        JSONArray banners = new JSONArray();
        for (JSONObject img : list("bizImages")) {
            if (img.getString("bizId").equals(id)) {
                banners.add(img);
            }
        }
        d.put("bannerApp", banners);
        d.put("activitys", b.getJSONArray("event"));
        return Backend.ok(d);
    }

    /** Goods (series) of a business, or of the city with travelFlag, paged by offset/limit. Reply data {total, list}. */
    Backend.Reply goods(Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject g : list("weddingGoods")) {
            if (!Backend.empty(p.get("bizId")) && !p.get("bizId").equals(g.getString("bizId"))) {
                continue;
            }
            if (!Backend.empty(p.get("goodsId")) && p.get("goodsId").equals(g.getString("goodsId"))) {
                continue;
            }
            if (Backend.empty(p.get("bizId")) && !"1".equals(p.get("travelFlag"))
                    && "1".equals(g.getString("travelFlag"))) {
                continue;
            }
            double price = Backend.toDouble(g.getString("price"));
            if (price < Backend.toDouble(p.get("minPrice"))
                    || (!Backend.empty(p.get("maxPrice")) && price > Backend.toDouble(p.get("maxPrice")))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.putAll(g);
            JSONObject b = biz(g.getString("bizId"));
            item.put("bizName", b == null ? "" : b.getString("name"));
            found.add(item);
        }
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("total", found.size());
        d.put("list", Backend.page(found, paging));
        return Backend.ok(d);
    }

    /** The newest comment of an entity with the total; other entities are left to the other parts. */
    Backend.Reply recommendedComment(String type, String entity) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : list("comments")) {
            if (c.getString("type").equals(type) && c.getString("entity_id").equals(entity)) {
                found.add(c);
            }
        }
        if (found.isEmpty() && biz(entity) == null && planner(entity) == null) {
            return null;
        }
        JSONObject d = Backend.obj("total", String.valueOf(found.size()));
        if (!found.isEmpty()) {
            d.put("comment", found.get(0));
        }
        return Backend.ok(d);
    }

    List<JSONObject> goodsOf(String bizId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject g : list("weddingGoods")) {
            if (g.getString("bizId").equals(bizId)) {
                out.add(g);
            }
        }
        return out;
    }

    JSONObject planner(String id) {
        for (JSONObject b : list("planners")) {
            if (b.getString("id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    JSONObject biz(String id) {
        for (JSONObject b : list("weddingBizs")) {
            if (b.getString("biz_id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    static String cityName(String shortName) {
        return "sh".equals(shortName) ? "上海" : "bj".equals(shortName) ? "北京" : shortName;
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
}
