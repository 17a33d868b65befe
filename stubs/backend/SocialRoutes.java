package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in's paths for the forum and discovery products (seed: seed-social.json). */
public class SocialRoutes extends Routes {

    static final String HUNPIN_FAV = "/new/hunpin/hunPinFav";

    public SocialRoutes() {
        super("social");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if (path.startsWith("/new/hunpin/")) {
            return hunpin(backend, path, p);
        }
        if ("bbs.wedding-forum.example".equals(host) && path.endsWith("/index.php")) {
            return forum(backend, Backend.param(p, "module", ""), p);
        }
        return null;
    }

    JSONObject byId(String key, String id) {
        for (JSONObject o : list(key)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    // ---- forum (Discuz JSON: {Version, Charset, Variables}) ----

    Backend.Reply forum(Backend backend, String module, Map<String, String> p) {
        if ("dxl_app_forumdisplay".equals(module)) {
            JSONObject forum = null;
            for (JSONObject f : list("forums")) {
                if (f.getString("fid").equals(p.get("fid"))) {
                    forum = f;
                }
            }
            if (forum == null) {
                return discuzMessage("forum_nonexistence", "抱歉，指定的版块不存在");
            }
            List<JSONObject> all = threadsOf(forum.getString("fid"));
            int posts = 0;
            List<JSONObject> pinned = new ArrayList<JSONObject>();
            List<JSONObject> normal = new ArrayList<JSONObject>();
            for (JSONObject t : all) {
                posts += 1 + t.getIntValue("replies");
                if (t.getIntValue("displayorder") > 0) {
                    pinned.add(t);
                } else if (!"1".equals(p.get("digest")) || t.getIntValue("digest") > 0) {
                    normal.add(t);
                }
            }
            // Newest reply first, or newest thread first with orderby=dateline.
            final String key = "dateline".equals(p.get("orderby")) ? "dateline" : "lastpost";
            java.util.Collections.sort(normal, new java.util.Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Long.compare(b.getLongValue(key), a.getLongValue(key));
                }
            });
            int tpp = Integer.parseInt(Backend.param(p, "tpp", "20"));
            int page = Math.max(1, Integer.parseInt(Backend.param(p, "page", "1")));
            JSONArray list = new JSONArray();
            if (page == 1) {
                list.addAll(pinned);
            }
            for (int i = (page - 1) * tpp; i < normal.size() && i < page * tpp; i++) {
                list.add(normal.get(i));
            }
            JSONObject f = new JSONObject(true);
            f.put("fid", forum.getString("fid"));
            f.put("name", forum.getString("name"));
            f.put("icon", forum.getString("icon"));
            f.put("threads", String.valueOf(all.size()));
            f.put("posts", String.valueOf(posts));
            JSONObject vars = new JSONObject(true);
            vars.put("forum", f);
            vars.put("forum_threadlist", list);
            vars.put("tpp", String.valueOf(tpp));
            vars.put("page", String.valueOf(page));
            return discuz(vars);
        }
        if ("firstdisplay".equals(module)) {
            // The pinned threads of every forum, for the forum home's top list.
            JSONArray threads = new JSONArray();
            for (JSONObject f : list("forums")) {
                for (JSONObject t : threadsOf(f.getString("fid"))) {
                    if (t.getIntValue("displayorder") > 0) {
                        threads.add(t);
                    }
                }
            }
            return discuz(Backend.obj("threads", threads));
        }
        return null;
    }

    List<JSONObject> threadsOf(String fid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject t : list("threads")) {
            if (t.getString("fid").equals(fid)) {
                out.add(t);
            }
        }
        return out;
    }

    static Backend.Reply discuz(JSONObject variables) {
        JSONObject o = new JSONObject(true);
        o.put("Version", "4");
        o.put("Charset", "UTF-8");
        o.put("Variables", variables);
        return new Backend.Reply(200, o.toJSONString());
    }

    static Backend.Reply discuzMessage(String val, String str) {
        JSONObject m = Backend.obj("messageval", val);
        m.put("messagestr", str);
        JSONObject o = new JSONObject(true);
        o.put("Version", "4");
        o.put("Charset", "UTF-8");
        o.put("Variables", new JSONObject());
        o.put("Message", m);
        return new Backend.Reply(200, o.toJSONString());
    }

    // ---- discovery products (婚品); index and the category/hot lists are Backend's ----

    Backend.Reply hunpin(Backend backend, String path, Map<String, String> p) {
        if ("/new/hunpin/tagList".equals(path)) {
            JSONArray tags = new JSONArray();
            for (JSONObject t : list("hunpinTags")) {
                if (t.getString("catId").equals(p.get("catId"))) {
                    tags.add(t);
                }
            }
            return Backend.ok(Backend.obj("tags", tags));
        }
        if ("/new/hunpin/list".equals(path) && !Backend.empty(p.get("tagIds"))) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject o : products(backend)) {
                if (tagsOf(o.getString("id")).contains(p.get("tagIds"))) {
                    items.add(o);
                }
            }
            return productPage(items, p);
        }
        if ("/new/hunpin/myFav".equals(path)) {
            if (Backend.empty(p.get("user_id"))) {
                return Backend.fail("用户未登录");
            }
            Set<String> favs = backend.favourites.get(HUNPIN_FAV + "#" + p.get("user_id"));
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject o : products(backend)) {
                if (favs != null && favs.contains(o.getString("id"))) {
                    items.add(o);
                }
            }
            return productPage(items, p);
        }
        if ("/new/hunpin/detail".equals(path) && !Backend.empty(p.get("id"))) {
            JSONObject product = product(backend, p.get("id"));
            if (product == null) {
                return Backend.fail("婚品不存在");
            }
            JSONObject extra = seed.getJSONObject("hunpinDetails").getJSONObject(p.get("id"));
            JSONObject d = new JSONObject(true);
            d.putAll(product);
            d.put("summary", extra == null ? "" : extra.getString("summary"));
            d.put("wap_url", extra == null ? "" : extra.getString("wap_url"));
            d.put("content", extra == null ? new JSONArray() : extra.getJSONArray("content"));
            d.put("commentCount", comments(backend, p.get("id")).size());
            Set<String> favs = backend.favourites.get(HUNPIN_FAV + "#" + Backend.param(p, "user_id", ""));
            boolean fav = favs != null && favs.contains(p.get("id"));
            d.put("isCollect", fav ? "1" : "0");
            d.put("collectionCount", product.getIntValue("collectionCount") + (fav ? 1 : 0));
            return Backend.ok(d);
        }
        if ("/new/hunpin/recommend".equals(path)) {
            // Other products of the same category, those sharing the tag first; two at most.
            JSONObject product = product(backend, p.get("id"));
            if (product == null) {
                return Backend.ok(Backend.obj("lists", new JSONArray()));
            }
            List<JSONObject> sameTag = new ArrayList<JSONObject>();
            List<JSONObject> sameCat = new ArrayList<JSONObject>();
            for (JSONObject o : products(backend)) {
                if (o.getString("id").equals(product.getString("id"))
                        || !o.getString("categoryId").equals(product.getString("categoryId"))) {
                    continue;
                }
                if (!Backend.empty(p.get("tagId")) && tagsOf(o.getString("id")).contains(p.get("tagId"))) {
                    sameTag.add(o);
                } else {
                    sameCat.add(o);
                }
            }
            sameTag.addAll(sameCat);
            JSONArray out = new JSONArray();
            for (int i = 0; i < sameTag.size() && i < 2; i++) {
                out.add(sameTag.get(i));
            }
            return Backend.ok(Backend.obj("lists", out));
        }
        if ("/new/hunpin/commentSave".equals(path) && !Backend.empty(p.get("id"))) {
            if (product(backend, p.get("id")) == null) {
                return Backend.fail("婚品不存在");
            }
            String content = Backend.param(p, "content", "").trim();
            if (content.length() < 5) {
                return Backend.fail("内容过短");
            }
            backend.record("hunpinComments", p);
            return Backend.ok(Backend.obj("id", String.valueOf(comments(backend, p.get("id")).size())));
        }
        return null;
    }

    Backend.Reply productPage(List<JSONObject> items, Map<String, String> p) {
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "20"));
        JSONObject d = Backend.obj("total", items.size());
        d.put("lists", Backend.page(items, paging));
        return Backend.ok(d);
    }

    List<JSONObject> products(Backend backend) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = backend.seed.getJSONObject("hunpin").getJSONArray("products");
        for (int i = 0; i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    JSONObject product(Backend backend, String id) {
        for (JSONObject o : products(backend)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    List<String> tagsOf(String productId) {
        JSONObject extra = seed.getJSONObject("hunpinDetails").getJSONObject(productId);
        return extra == null ? new ArrayList<String>() : extra.getJSONArray("tagIds").toJavaList(String.class);
    }

    /** The seed's comments on a product, then those the app wrote. */
    List<JSONObject> comments(Backend backend, String productId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject c : list("hunpinComments")) {
            if (c.getString("productId").equals(productId)) {
                out.add(c);
            }
        }
        List<Map<String, String>> written = backend.written.get("hunpinComments");
        if (written != null) {
            synchronized (written) {
                for (Map<String, String> w : written) {
                    if (productId.equals(w.get("id"))) {
                        JSONObject c = new JSONObject(true);
                        c.put("productId", productId);
                        c.put("user", Backend.param(w, "user_id", ""));
                        c.put("content", w.get("content"));
                        out.add(c);
                    }
                }
            }
        }
        return out;
    }

    List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray arr = seed.getJSONArray(key);
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }
}
