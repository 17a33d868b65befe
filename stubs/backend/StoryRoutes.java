/*
 * Answers the story paths from the seed plus the per-kind request records kept in the Backend,
 * recomputing on every call rather than caching: handle picks the path, stories rebuilds the
 * merged list (seed entries, then saves replayed in record order, then deletes), and story looks
 * one id up in that list, so a save, like, favourite or delete shows on the very next request. The
 * list, detail, comment list and upload paths answer without a user_id; every other path answers
 * code "-1" without one and, apart from a save, code "-2" when the story is not found. A like
 * count is the seed's likeCount plus the recorded likes for that id.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for couples' stories (新人故事, /app/story/*; seed: seed-story.json): the
 * published list, a user's own stories, a story's detail and comments, likes, favourites, photo
 * uploads, saving and deleting. Stories are the seed's plus those the app saved (kind "stories"),
 * less those it deleted (kind "storyDeletes"); only status "1" (reviewed) stories are listed.
 */
public class StoryRoutes extends Routes {

    public StoryRoutes() {
        super("story");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if (!path.startsWith("/app/story/")) {
            return null;
        }
        String user = Backend.param(p, "user_id", "");
        if ("/app/story/articlelist".equals(path)) {
            return page(backend, stories(backend, null, "1"), p, "createTime");
        }
        if ("/app/story/mystoryList".equals(path)) {
            if (user.isEmpty()) {
                return new Backend.Reply(200, Backend.envelope("-1", "请先登录", null));
            }
            return page(backend, stories(backend, user, Backend.param(p, "status", "")), p, "create_time");
        }
        if ("/app/story/detail".equals(path)) {
            JSONObject story = story(backend, p.get("article_id"));
            if (story == null) {
                return Backend.fail("故事不存在");
            }
            JSONObject d = new JSONObject(true);
            d.putAll(story);
            d.remove("user_id");
            // Only reviewed comments count; the ones the app posts wait for review.
            d.put("commentCount", comments(story.getString("id")).size());
            d.put("likeCount", likeCount(backend, story));
            d.put("isLike", marked(backend, "storyLikes", story.getString("id"), user) ? "1" : "0");
            d.put("isCollect", favourite(backend, story.getString("id"), user) ? "1" : "0");
            return Backend.ok(d);
        }
        if ("/app/story/commentlist".equals(path)) {
            List<JSONObject> items = comments(p.get("article_id"));
            JSONObject d = Backend.obj("total", items.size());
            d.put("items", Backend.page(items, paging(p)));
            return Backend.ok(d);
        }
        if ("/app/story/upload".equals(path)) {
            // The photo comes alone, with no form fields.
            if (Backend.toInt(p.get("_upload_bytes")) <= 0) {
                return Backend.fail("没有收到图片");
            }
            List<Map<String, String>> uploads = backend.record("storyUploads", p);
            return Backend.ok(Backend.obj("image_path",
                    "http://img.wedding.example/story/upload/" + uploads.size() + ".jpg"));
        }
        if (user.isEmpty()) {
            return new Backend.Reply(200, Backend.envelope("-1", "请先登录", null));
        }
        if ("/app/story/articlesave".equals(path)) {
            return save(backend, p);
        }
        JSONObject story = story(backend, p.get("article_id"));
        if (story == null) {
            return new Backend.Reply(200, Backend.envelope("-2", "故事不存在", null));
        }
        String id = story.getString("id");
        if ("/app/story/commentsave".equals(path)) {
            if (Backend.param(p, "content", "").trim().isEmpty()) {
                return Backend.fail("内容过短");
            }
            List<Map<String, String>> saved = backend.record("storyComments", p);
            return Backend.ok(Backend.obj("id", String.valueOf(900 + saved.size())));
        }
        if ("/app/story/articlelike".equals(path)) {
            if (marked(backend, "storyLikes", id, user)) {
                return Backend.fail("已经赞过了");
            }
            backend.record("storyLikes", p);
            return Backend.ok(Backend.obj("likeCount", likeCount(backend, story)));
        }
        if ("/app/story/articlefav".equals(path)) {
            backend.record("storyFavourites", p);
            return Backend.ok(Backend.obj("isCollect", favourite(backend, id, user) ? "1" : "0"));
        }
        if ("/app/story/articledel".equals(path)) {
            if (!user.equals(story.getString("user_id"))) {
                return Backend.fail("只能删除自己的故事");
            }
            backend.record("storyDeletes", p);
            return Backend.ok(null);
        }
        return null;
    }

    /** Saves a story: a new one gets the next id; an edit must be the user's own; photos are needed. */
    Backend.Reply save(Backend backend, Map<String, String> p) {
        JSONArray items;
        try {
            items = JSON.parseArray(Backend.param(p, "items", "[]"));
        } catch (Exception e) {
            return Backend.fail("照片数据有误");
        }
        if (items == null || items.isEmpty()) {
            return Backend.fail("请至少上传一张照片");
        }
        String id = p.get("article_id");
        if (Backend.empty(id)) {
            id = String.valueOf(7100 + written(backend, "stories").size() + 1);
        } else {
            JSONObject old = story(backend, id);
            if (old == null || !p.get("user_id").equals(old.getString("user_id"))) {
                return Backend.fail("故事不存在");
            }
        }
        Map<String, String> saved = new LinkedHashMap<String, String>(p);
        saved.put("_id", id);
        saved.put("_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.record("stories", saved);
        return Backend.ok(Backend.obj("article_id", id));
    }

    /** Every story, newest first, latest save of each id winning, less the deleted ones; by user and status when given. */
    List<JSONObject> stories(Backend backend, String user, String status) {
        LinkedHashMap<String, JSONObject> byId = new LinkedHashMap<String, JSONObject>();
        for (JSONObject s : list("stories")) {
            byId.put(s.getString("id"), s);
        }
        for (Map<String, String> s : written(backend, "stories")) {
            JSONObject old = byId.remove(s.get("_id"));
            byId.put(s.get("_id"), storyOf(s, old));
        }
        for (Map<String, String> d : written(backend, "storyDeletes")) {
            byId.remove(d.get("article_id"));
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> all = new ArrayList<JSONObject>(byId.values());
        // Newest first.
        Collections.sort(all, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("createTime").compareTo(a.getString("createTime"));
            }
        });
        for (JSONObject s : all) {
            if ((user == null || user.equals(s.getString("user_id")))
                    && (Backend.empty(status) || status.equals(s.getString("status")))) {
                out.add(s);
            }
        }
        return out;
    }

    JSONObject story(Backend backend, String id) {
        for (JSONObject s : stories(backend, null, null)) {
            if (s.getString("id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** A saved story as the detail answers it; an edit keeps the old one's author, time and likes. */
    static JSONObject storyOf(Map<String, String> s, JSONObject old) {
        JSONObject o = new JSONObject(true);
        o.put("id", s.get("_id"));
        o.put("user_id", s.get("user_id"));
        o.put("title", Backend.param(s, "title", ""));
        o.put("username", old == null ? "" : old.getString("username"));
        o.put("userpath", old == null ? "" : old.getString("userpath"));
        o.put("summary", old == null ? "" : old.getString("summary"));
        o.put("createTime", old == null ? s.get("_time") : old.getString("createTime"));
        o.put("coverPath", Backend.param(s, "cover_path", ""));
        o.put("wap", "");
        o.put("likeCount", old == null ? 0 : old.getIntValue("likeCount"));
        o.put("status", "1");
        JSONArray content = new JSONArray();
        for (Object item : JSON.parseArray(s.get("items"))) {
            JSONObject photo = (JSONObject) item;
            JSONObject c = Backend.obj("imagePath", photo.getString("image_path"));
            c.put("content", photo.getString("content"));
            c.put("width", 800);
            c.put("height", 600);
            content.add(c);
        }
        o.put("articleContent", content);
        return o;
    }

    /** A page of list rows (offset/limit) with the total; the date under {@code dateKey}. */
    Backend.Reply page(Backend backend, List<JSONObject> stories, Map<String, String> p, String dateKey) {
        String user = Backend.param(p, "user_id", "");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject s : stories) {
            JSONObject o = new JSONObject(true);
            o.put("id", s.getString("id"));
            o.put("title", s.getString("title"));
            o.put("coverPath", s.getString("coverPath"));
            o.put("userpath", s.getString("userpath"));
            o.put("username", s.getString("username"));
            o.put(dateKey, s.getString("createTime"));
            o.put("imagesCount", s.getJSONArray("articleContent").size());
            o.put("commentCount", comments(s.getString("id")).size());
            o.put("isCollect", favourite(backend, s.getString("id"), user));
            rows.add(o);
        }
        JSONObject d = Backend.obj("total", rows.size());
        d.put("albums", Backend.page(rows, paging(p)));
        return Backend.ok(d);
    }

    static Map<String, String> paging(Map<String, String> p) {
        Map<String, String> paging = new LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "20"));
        return paging;
    }

    List<JSONObject> comments(String articleId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject c : list("storyComments")) {
            if (c.getString("article_id").equals(articleId)) {
                out.add(c);
            }
        }
        return out;
    }

    int likeCount(Backend backend, JSONObject story) {
        int n = story.getIntValue("likeCount");
        for (Map<String, String> like : written(backend, "storyLikes")) {
            if (story.getString("id").equals(like.get("article_id"))) {
                n++;
            }
        }
        return n;
    }

    static boolean marked(Backend backend, String kind, String id, String user) {
        for (Map<String, String> m : written(backend, kind)) {
            if (id.equals(m.get("article_id")) && user.equals(m.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's last favourite call on the story decides: del=0 adds, del=1 removes. */
    static boolean favourite(Backend backend, String id, String user) {
        boolean fav = false;
        for (Map<String, String> m : written(backend, "storyFavourites")) {
            if (id.equals(m.get("article_id")) && user.equals(m.get("user_id"))) {
                fav = "0".equals(m.get("del"));
            }
        }
        return fav;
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
