/*
 * Answers forum and wedding-product requests from the seed file, returning null for any path
 * neither branch claims so another handler can be tried: paths under /new/hunpin/ go to hunpin,
 * and the forum host's index.php goes to forum, which picks its branch by the module parameter.
 * Forum data is the seed's lists merged with what earlier requests recorded on the shared Backend
 * under forumThreads, forumPosts, forumFavoritesRemoved and hunpinComments, so a thread or reply
 * posted in one call shows up in later listings. allThreads rebuilds every thread on each call,
 * taking its reply count and latest post time from postsOf. New thread ids are 9501 plus the
 * number already written, and new post ids are 95001 plus the same kind of count. The caller is
 * read from the baJf_auth cookie in the header:Cookie parameter and falls back to uid 0. Forum
 * replies are wrapped as Version, Charset and Variables, with a Message object added for errors
 * and confirmations.
 */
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

    // ---- forum (Discuz JSON: {Version, Charset, Variables} or {Message:{messageval, messagestr}}) ----
    //
    // Discuz knows its member by the sign-in cookie (baJf_auth, the account's user line; the seed's
    // members with a forum uid), a guest (uid 0) without it. Threads and posts the app writes are
    // kept with their author (written "forumThreads", "forumPosts") and shown with the seed's.

    Backend.Reply forum(Backend backend, String module, Map<String, String> p) {
        JSONObject member = member(p);
        String uid = member.getString("uid");
        if ("forumindex".equals(module)) {
            JSONArray forums = new JSONArray();
            for (JSONObject f : list("forums")) {
                JSONObject o = new JSONObject(true);
                o.putAll(f);
                o.put("threads", String.valueOf(threadsOf(backend, f.getString("fid")).size()));
                forums.add(o);
            }
            JSONObject vars = Backend.obj("forumlist", forums);
            vars.put("formhash", formhash(uid));
            vars.put("member_uid", uid);
            return discuz(vars);
        }
        if ("dxl_app_index".equals(module)) {
            // The forum home's latest threads, newest reply first, ten a page.
            List<JSONObject> all = new ArrayList<JSONObject>();
            for (JSONObject t : allThreads(backend)) {
                if (t.getIntValue("displayorder") == 0) {
                    all.add(t);
                }
            }
            byNewest(all, "lastpost");
            JSONObject vars = Backend.obj("data", pageOf(all, Backend.toInt(Backend.param(p, "page", "1")), 10));
            vars.put("threadcount", String.valueOf(all.size()));
            return discuz(vars);
        }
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
            List<JSONObject> all = threadsOf(backend, forum.getString("fid"));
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
            byNewest(normal, "dateline".equals(p.get("orderby")) ? "dateline" : "lastpost");
            int tpp = Backend.toInt(Backend.param(p, "tpp", "20"));
            int page = Math.max(1, Backend.toInt(Backend.param(p, "page", "1")));
            JSONArray list = new JSONArray();
            if (page == 1) {
                list.addAll(pinned);
            }
            list.addAll(pageOf(normal, page, tpp));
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
            for (JSONObject t : allThreads(backend)) {
                if (t.getIntValue("displayorder") > 0) {
                    threads.add(t);
                }
            }
            return discuz(Backend.obj("threads", threads));
        }
        if ("dxl_app_viewthread".equals(module)) {
            JSONObject thread = thread(backend, Backend.param(p, "tid", ""));
            if (thread == null) {
                return discuzMessage("thread_nonexistence", "抱歉，指定的主题不存在或已被删除");
            }
            // Posts in order, floors numbered, smiley codes as pictures; authorid keeps one author's; ppp a page.
            List<JSONObject> posts = new ArrayList<JSONObject>();
            int floor = 0;
            for (JSONObject post : postsOf(backend, thread.getString("tid"))) {
                floor++;
                if (Backend.empty(p.get("authorid")) || p.get("authorid").equals(post.getString("authorid"))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(post);
                    o.put("number", String.valueOf(floor));
                    o.put("message", withSmilies(o.getString("message")));
                    posts.add(o);
                }
            }
            int ppp = Backend.toInt(Backend.param(p, "ppp", "15"));
            JSONObject t = new JSONObject(true);
            t.putAll(thread);
            t.put("firstImage", "");
            JSONObject vars = new JSONObject(true);
            vars.put("fid", thread.getString("fid"));
            vars.put("ppp", String.valueOf(ppp));
            vars.put("is_favorite", favourites(backend, uid).contains(thread.getString("tid")) ? "1" : "0");
            vars.put("thread", t);
            vars.put("postlist", pageOf(posts, Backend.toInt(Backend.param(p, "page", "1")), ppp));
            vars.put("member_uid", uid);
            return discuz(vars);
        }
        if ("sendreply".equals(module)) {
            JSONObject thread = thread(backend, Backend.param(p, "tid", ""));
            if (thread == null) {
                return discuzMessage("thread_nonexistence", "抱歉，指定的主题不存在或已被删除");
            }
            if (Backend.param(p, "message", "").trim().isEmpty()) {
                return discuzMessage("post_sm_isnull", "抱歉，您尚未输入标题或内容");
            }
            Map<String, String> post = new LinkedHashMap<String, String>(p);
            List<Map<String, String>> written = backend.written.get("forumPosts");
            String pid = String.valueOf(95001 + (written == null ? 0 : written.size()));
            post.put("pid", pid);
            post.put("fid", thread.getString("fid"));
            post.put("author", member.getString("username"));
            post.put("authorid", uid);
            post.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
            backend.record("forumPosts", post);
            JSONObject vars = Backend.obj("tid", thread.getString("tid"));
            vars.put("pid", pid);
            return discuzMessage("post_reply_succeed", "非常感谢，回复发布成功", vars);
        }
        if ("newthread".equals(module)) {
            if (forumOf(p.get("fid")) == null) {
                return discuzMessage("forum_nonexistence", "抱歉，指定的版块不存在");
            }
            if (Backend.param(p, "subject", "").trim().isEmpty() || Backend.param(p, "message", "").trim().isEmpty()) {
                return discuzMessage("post_sm_isnull", "抱歉，您尚未输入标题或内容");
            }
            Map<String, String> t = new LinkedHashMap<String, String>(p);
            List<Map<String, String>> written = backend.written.get("forumThreads");
            String tid = String.valueOf(9501 + (written == null ? 0 : written.size()));
            t.put("tid", tid);
            t.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
            t.put("author", member.getString("username"));
            t.put("authorid", uid);
            backend.record("forumThreads", t);
            JSONObject vars = Backend.obj("tid", tid);
            vars.put("fid", p.get("fid"));
            return discuzMessage("post_newthread_succeed", "非常感谢，您的主题已发布", vars);
        }
        if ("mythread".equals(module)) {
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject t : allThreads(backend)) {
                if (uid.equals(t.getString("authorid"))) {
                    mine.add(t);
                }
            }
            byNewest(mine, "dateline");
            return discuzList("data", mine, p);
        }
        if ("myfavorite".equals(module)) {
            List<JSONObject> favs = new ArrayList<JSONObject>();
            for (JSONObject f : list("forumFavorites")) {
                JSONObject t = thread(backend, f.getString("tid"));
                if (t != null && uid.equals(f.getString("uid")) && !removed(backend, f.getString("favid"))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(t);
                    o.put("favid", f.getString("favid"));
                    favs.add(o);
                }
            }
            return discuzList("list", favs, p);
        }
        if ("dofavorite".equals(module) && !Backend.empty(p.get("deletesubmit"))) {
            backend.record("forumFavoritesRemoved", p);
            return discuzMessage("favorite_delete_succeed", "操作成功");
        }
        if ("myreply".equals(module) || "sentmyreply".equals(module)) {
            // Received: others' posts in the member's threads; sent: the member's replies.
            boolean sent = "sentmyreply".equals(module);
            List<JSONObject> replies = new ArrayList<JSONObject>();
            for (JSONObject t : allThreads(backend)) {
                for (JSONObject post : postsOf(backend, t.getString("tid"))) {
                    boolean byMember = uid.equals(post.getString("authorid"));
                    boolean inMine = uid.equals(t.getString("authorid"));
                    if ("1".equals(post.getString("first")) || (sent ? !byMember : byMember || !inMine)) {
                        continue;
                    }
                    JSONObject o = new JSONObject(true);
                    o.putAll(post);
                    o.put("fid", t.getString("fid"));
                    o.put("subject", t.getString("subject"));
                    o.put("replies", t.getIntValue("replies"));
                    o.put("from_idtype", "post");
                    if (!sent) {
                        // A received reply quotes the member's thread: its author and subject.
                        o.put("username", t.getString("author"));
                        o.put("quote", t.getString("subject"));
                    }
                    replies.add(o);
                }
            }
            byNewest(replies, "dateline");
            return discuzList(sent ? "list" : "data", replies, p);
        }
        if ("prompt".equals(module)) {
            JSONObject vars = Backend.obj("post", 0);
            vars.put("quote", 0);
            return discuz(vars);
        }
        if ("doprompt".equals(module)) {
            return discuz(Backend.obj("from_idtype", Backend.param(p, "from_idtype", "")));
        }
        if ("searchform".equals(module)) {
            // Hot keywords, and the most viewed threads keyed by tid.
            List<JSONObject> all = allThreads(backend);
            byNewest(all, "views");
            JSONObject threads = new JSONObject(true);
            for (int i = 0; i < all.size() && i < 5; i++) {
                threads.put(all.get(i).getString("tid"), all.get(i));
            }
            JSONObject vars = Backend.obj("srchhotkeywords", seed.getJSONArray("forumHotwords"));
            vars.put("threads", threads);
            return discuz(vars);
        }
        if ("search".equals(module)) {
            // Threads whose subject holds the words, tpp a page, keyed by tid.
            String words = Backend.param(p, "srchtxt", "").trim();
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject t : allThreads(backend)) {
                if (!words.isEmpty() && t.getString("subject").contains(words)) {
                    found.add(t);
                }
            }
            JSONObject threads = new JSONObject(true);
            for (Object o : pageOf(found, Backend.toInt(Backend.param(p, "page", "1")), Backend.toInt(Backend.param(p, "tpp", "10")))) {
                threads.put(((JSONObject) o).getString("tid"), o);
            }
            JSONObject vars = Backend.obj("threadlist", threads);
            vars.put("count", String.valueOf(found.size()));
            return discuz(vars);
        }
        return null;
    }

    /** The member the request's sign-in cookie names (baJf_auth: the account's user line), or a guest. */
    JSONObject member(Map<String, String> p) {
        for (String cookie : Backend.param(p, "header:Cookie", "").split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            for (JSONObject m : list("members")) {
                if ("baJf_auth".equals(kv[0]) && kv.length == 2 && kv[1].equals(m.getString("user_id")) && m.containsKey("uid")) {
                    return m;
                }
            }
        }
        JSONObject guest = Backend.obj("uid", "0");
        guest.put("username", "");
        return guest;
    }

    static String formhash(String uid) {
        return Integer.toHexString(("formhash" + uid).hashCode());
    }

    JSONObject forumOf(String fid) {
        for (JSONObject f : list("forums")) {
            if (f.getString("fid").equals(fid)) {
                return f;
            }
        }
        return null;
    }

    /** The seed's threads then those the app posted, with reply counts and last posts from the posts. */
    List<JSONObject> allThreads(Backend backend) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject t : list("threads")) {
            out.add(t);
        }
        for (Map<String, String> w : written(backend, "forumThreads")) {
            JSONObject t = new JSONObject(true);
            t.put("tid", w.get("tid"));
            t.put("fid", w.get("fid"));
            t.put("subject", w.get("subject"));
            t.put("author", w.get("author"));
            t.put("authorid", w.get("authorid"));
            t.put("dateline", w.get("dateline"));
            t.put("lastpost", w.get("dateline"));
            t.put("views", "0");
            t.put("displayorder", "0");
            t.put("digest", "0");
            t.put("attachment", "0");
            out.add(t);
        }
        List<JSONObject> counted = new ArrayList<JSONObject>();
        for (JSONObject t : out) {
            JSONObject o = new JSONObject(true);
            o.putAll(t);
            List<JSONObject> posts = postsOf(backend, t.getString("tid"));
            o.put("replies", String.valueOf(Math.max(0, posts.size() - 1)));
            for (JSONObject post : posts) {
                if (post.getLongValue("dateline") > o.getLongValue("lastpost")) {
                    o.put("lastpost", post.getString("dateline"));
                }
            }
            counted.add(o);
        }
        return counted;
    }

    List<JSONObject> threadsOf(Backend backend, String fid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject t : allThreads(backend)) {
            if (t.getString("fid").equals(fid)) {
                out.add(t);
            }
        }
        return out;
    }

    JSONObject thread(Backend backend, String tid) {
        for (JSONObject t : allThreads(backend)) {
            if (t.getString("tid").equals(tid)) {
                return t;
            }
        }
        return null;
    }

    /** A thread's posts, first post first: the seed's, a posted thread's own, then the replies written. */
    List<JSONObject> postsOf(Backend backend, String tid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject post : list("posts")) {
            if (post.getString("tid").equals(tid)) {
                out.add(post);
            }
        }
        for (Map<String, String> w : written(backend, "forumThreads")) {
            if (tid.equals(w.get("tid"))) {
                out.add(writtenPost(w, w.get("tid") + "1", tid, "1"));
            }
        }
        for (Map<String, String> w : written(backend, "forumPosts")) {
            if (tid.equals(w.get("tid"))) {
                JSONObject o = writtenPost(w, w.get("pid"), tid, "0");
                if (!Backend.empty(w.get("reppid"))) {
                    o.put("reppid", w.get("reppid"));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** A message as the forum's thread page shows it: each smiley code of the seed's set as its picture. */
    String withSmilies(String message) {
        for (JSONObject s : list("forumSmilies")) {
            message = message.replace(s.getString("code"), "<img src=\"" + s.getString("image") + "\" smilieid=\""
                    + s.getString("id") + "\" border=\"0\" alt=\"\" />");
        }
        return message;
    }

    static JSONObject writtenPost(Map<String, String> w, String pid, String tid, String first) {
        JSONObject o = Backend.obj("pid", pid);
        o.put("tid", tid);
        o.put("author", w.get("author"));
        o.put("authorid", w.get("authorid"));
        o.put("dateline", w.get("dateline"));
        o.put("message", w.get("message"));
        o.put("first", first);
        return o;
    }

    Set<String> favourites(Backend backend, String uid) {
        Set<String> out = new java.util.HashSet<String>();
        for (JSONObject f : list("forumFavorites")) {
            if (uid.equals(f.getString("uid")) && !removed(backend, f.getString("favid"))) {
                out.add(f.getString("tid"));
            }
        }
        return out;
    }

    boolean removed(Backend backend, String favid) {
        for (Map<String, String> w : written(backend, "forumFavoritesRemoved")) {
            if (favid.equals(w.get("id"))) {
                return true;
            }
        }
        return false;
    }


    static void byNewest(List<JSONObject> items, final String key) {
        java.util.Collections.sort(items, new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue(key), a.getLongValue(key));
            }
        });
    }

    static JSONArray pageOf(List<JSONObject> items, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(1, page) - 1) * size; i < items.size() && i < Math.max(1, page) * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A page of a member list (page, tpp) under key, with perpage for the app's last-page check. */
    static Backend.Reply discuzList(String key, List<JSONObject> items, Map<String, String> p) {
        int tpp = Backend.toInt(Backend.param(p, "tpp", "10"));
        JSONObject vars = Backend.obj(key, pageOf(items, Backend.toInt(Backend.param(p, "page", "1")), tpp));
        vars.put("perpage", String.valueOf(tpp));
        return discuz(vars);
    }

    static Backend.Reply discuz(JSONObject variables) {
        JSONObject o = new JSONObject(true);
        o.put("Version", "4");
        o.put("Charset", "UTF-8");
        o.put("Variables", variables);
        return new Backend.Reply(200, o.toJSONString());
    }

    static Backend.Reply discuzMessage(String val, String str) {
        return discuzMessage(val, str, new JSONObject());
    }

    static Backend.Reply discuzMessage(String val, String str, JSONObject variables) {
        JSONObject m = Backend.obj("messageval", val);
        m.put("messagestr", str);
        JSONObject o = new JSONObject(true);
        o.put("Version", "4");
        o.put("Charset", "UTF-8");
        o.put("Variables", variables);
        o.put("Message", m);
        return new Backend.Reply(200, o.toJSONString());
    }

    // ---- discovery products (婚品) ----

    Backend.Reply hunpin(Backend backend, String path, Map<String, String> p) {
        if ("/new/hunpin/index_2".equals(path)) {
            // Categories, magazines, the four newest products and the tab's banners (10), tag
            // grid (11) and subjects (12).
            JSONObject hp = seed.getJSONObject("hunpin");
            JSONObject d = new JSONObject(true);
            d.put("categories", hp.getJSONArray("categories"));
            d.put("hunpin_journal", hp.getJSONArray("journal"));
            JSONArray newest = new JSONArray();
            List<JSONObject> all = products(backend);
            for (int i = all.size() - 1; i >= 0 && newest.size() < 4; i--) {
                newest.add(all.get(i));
            }
            d.put("hunpin_new", newest);
            d.put("tags", hp.getJSONObject("tags"));
            return Backend.ok(d);
        }
        if ("/new/hunpin/list".equals(path) && Backend.empty(p.get("tagIds"))) {
            // The hot products (flag=hot) or those of a category (categoryIds).
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject o : products(backend)) {
                if ("hot".equals(p.get("flag")) && o.getIntValue("hot") != 1) {
                    continue;
                }
                if (!Backend.empty(p.get("categoryIds")) && !p.get("categoryIds").equals(o.getString("categoryId"))) {
                    continue;
                }
                items.add(o);
            }
            return productPage(items, p);
        }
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
            Map<String, String> comment = new LinkedHashMap<String, String>(p);
            comment.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            backend.record("hunpinComments", comment);
            JSONObject d = Backend.obj("id", String.valueOf(comments(backend, p.get("id")).size()));
            return new Backend.Reply(200, Backend.envelope("1", "评论成功", d));
        }
        if ("/new/hunpin/commentList".equals(path)) {
            // A product's comments, newest first, limit from offset (magazines have none here).
            List<JSONObject> all = comments(backend, Backend.param(p, "id", ""));
            java.util.Collections.reverse(all);
            JSONArray lists = new JSONArray();
            int from = Backend.toInt(Backend.param(p, "offset", "0"));
            int limit = Backend.toInt(Backend.param(p, "limit", "10"));
            for (int i = from; i < all.size() && i < from + limit; i++) {
                JSONObject c = all.get(i);
                JSONObject o = Backend.obj("content", c.getString("content"));
                o.put("createTime", c.getString("dateline"));
                JSONObject creator = Backend.obj("name", c.getString("user"));
                creator.put("path", "");
                o.put("creator", creator);
                lists.add(o);
            }
            JSONObject d = Backend.obj("count", all.size());
            d.put("lists", lists);
            return Backend.ok(d);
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
        JSONArray arr = seed.getJSONObject("hunpin").getJSONArray("products");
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
                        c.put("user", memberName(Backend.param(w, "user_id", "")));
                        c.put("content", w.get("content"));
                        c.put("dateline", w.get("createTime"));
                        out.add(c);
                    }
                }
            }
        }
        return out;
    }

    /** The name a user of the app goes by here (seed members), or a plain one from the id. */
    String memberName(String userId) {
        for (JSONObject m : list("members")) {
            if (m.getString("user_id").equals(userId)) {
                return m.getString("username");
            }
        }
        return "用户" + userId;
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
