/*
 * Answers the app's vendor requests from the seed data: handle matches the path (for
 * /new/app/tags, also the type parameter) and returns null when it does not answer. Lookups such
 * as biz, planner, plan and goods scan the seed arrays on every call, and list gathers a seed
 * array's objects into a new list, empty when the key is absent. Orders, uploads and reviews go to
 * backend.record, and comments later merge recorded reviews after the seed's. Favourites are read
 * from backend.favourites under path + "#" + user id. Most list replies filter, sort by price when
 * asked, then page through Backend.page.
 */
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
            return weddingList(backend, p);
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
            return recommendedComment(backend, p.get("type"), p.get("entity_id"));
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
            return plannerList(backend, p);
        }
        if ("/new/hunqing/detail_2".equals(path)) {
            return plannerDetail(backend, p.get("biz_id"), p.get("user_id"));
        }
        if ("/new/wedding/photoalbumlist".equals(path)) {
            return albums(p);
        }
        if ("/new/wedding/photoalbum".equals(path)) {
            return travelAlbums(p);
        }
        if ("/biz/wedding/albumdetail".equals(path)) {
            return albumDetail(p.get("album_id"));
        }
        if ("/new/wedding/commodity".equals(path)) {
            return commodity(backend, p);
        }
        if ("/new/wedding/seriesintro".equals(path)) {
            return seriesIntro(p.get("id"));
        }
        if ("/new/wedding/list".equals(path)) {
            return specials(p);
        }
        if ("/new/wedding/coupondetail".equals(path)) {
            return specialDetail(p.get("id"));
        }
        if ("/order/wedding/create".equals(path)) {
            if (biz(p.get("biz_id")) == null) {
                return Backend.fail("商家不存在");
            }
            if (Backend.empty(p.get("mobile"))) {
                return Backend.fail("请先登录");
            }
            backend.record("weddingOrders", p);
            return Backend.ok(null);
        }
        if ("/biz/comment/list".equals(path) && vendor(p.get("entity_id"))) {
            return commentList(backend, p);
        }
        if ("/biz/comment/review".equals(path) && vendor(p.get("entity_id"))) {
            return keepReview(backend, p);
        }
        if ("/biz/info".equals(path) && vendor(p.get("id"))) {
            // The business a review is written for; a vendor has no halls to choose from.
            JSONObject b = biz(p.get("id")) != null ? biz(p.get("id")) : planner(p.get("id"));
            JSONObject d = Backend.obj("id", p.get("id"));
            d.put("name", b.getString("name"));
            return Backend.ok(d);
        }
        if (path.startsWith("/biz/comment/upload")) {
            List<Map<String, String>> uploads = backend.record("commentUploads", p);
            return Backend.ok(String.valueOf(7700 + uploads.size()));
        }
        if ("/new/wedding/hunshadetail".equals(path)) {
            return bizDetail(backend, p.get("id"), p.get("user_id"));
        }
        if ("/new/wedding/favoriteslist".equals(path)) {
            return favouriteBizs(backend, p.get("user_id"), "1".equals(p.get("travelFlag")));
        }
        if ("/new/hunqing/favorite".equals(path)) {
            return favouritePlanners(backend, p.get("user_id"));
        }
        if ("/new/hunqing/headimage".equals(path)) {
            JSONObject b = planner(p.get("bizId"));
            List<JSONObject> items = new ArrayList<JSONObject>();
            JSONArray images = b == null ? null : b.getJSONArray("images");
            for (int i = 0; images != null && i < images.size(); i++) {
                JSONObject img = Backend.obj("id", b.getString("id") + "-" + i);
                img.put("img", images.getString(i));
                items.add(img);
            }
            JSONObject d = Backend.obj("total", items.size());
            d.put("list", items);
            return Backend.ok(d);
        }
        if ("/new/hunqing/anliList".equals(path)) {
            return cases(p);
        }
        if ("/new/hunqing/anliDetail_2".equals(path)) {
            return caseDetail(backend, p.get("id"), p.get("user_id"));
        }
        if ("/new/hunqing/taoxiList".equals(path)) {
            return plans(p);
        }
        if ("/new/hunqing/taoxiDetail".equals(path)) {
            return planDetail(backend, p.get("id"), p.get("user_id"));
        }
        if ("/biz/hunqing/taoxiPrices".equals(path)) {
            // This reader takes "0" as its success code; data is the planner's plans with their prices.
            JSONObject b = planner(p.get("bizUrl"));
            if (b == null) {
                return Backend.fail("商家不存在");
            }
            JSONArray prices = new JSONArray();
            for (JSONObject plan : objects(b.getJSONArray("plans"))) {
                JSONObject o = Backend.obj("id", plan.getString("id"));
                o.put("priceDxl", plan.getString("priceDxl"));
                prices.add(o);
            }
            return new Backend.Reply(200, Backend.envelope("0", "ok", prices));
        }
        if ("/biz/hunqing/taoxiDetail".equals(path)) {
            // The same "0" success code; data is the plan's properties.
            JSONObject plan = plan(p.get("id"));
            if (plan == null) {
                return Backend.fail("套系不存在");
            }
            return new Backend.Reply(200, Backend.envelope("0", "ok", plan.getJSONObject("propertys")));
        }
        return null;
    }

    /** Whether an entity id names one of this part's businesses (wedding, travel or celebration). */
    boolean vendor(String id) {
        return biz(id) != null || planner(id) != null;
    }

    /** Paging by offset/limit. */
    static JSONArray slice(List<JSONObject> items, Map<String, String> p, String defaultLimit) {
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", defaultLimit));
        return Backend.page(items, paging);
    }

    static JSONObject listReply(Object total, JSONArray list) {
        JSONObject d = Backend.obj("total", total);
        d.put("list", list);
        return d;
    }

    /** Whether the user keeps this business among the favourites saved at {@code path}. */
    static boolean favourite(Backend backend, String path, String userId, String id) {
        java.util.Set<String> saved = backend.favourites.get(path + "#" + (userId == null ? "" : userId));
        return saved != null && saved.contains(id);
    }

    /**
     * Works (albums) of a wedding business, or of the wedding businesses of the city (Chinese
     * name), filtered by kezhao (customers' photos) and features; paged by offset/limit.
     */
    Backend.Reply albums(Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject a : list("weddingAlbums")) {
            JSONObject b = biz(a.getString("bizId"));
            if (!Backend.empty(p.get("bizId")) ? !p.get("bizId").equals(a.getString("bizId"))
                    : "1".equals(b.getString("travelFlag"))
                    || !Backend.param(p, "city", "上海").equals(cityName(b.getString("city")))) {
                continue;
            }
            if ((!Backend.empty(p.get("kezhao")) && !p.get("kezhao").equals(a.getString("kezhao")))
                    || (!Backend.empty(p.get("features")) && !p.get("features").equals(a.getString("features")))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", a.getString("id"));
            o.put("bizId", a.getString("bizId"));
            o.put("bizName", b.getString("name"));
            o.put("name", a.getString("name"));
            o.put("cover", a.getString("cover"));
            o.put("imagesCount", String.valueOf(a.getJSONArray("images").size()));
            o.put("likeCount", a.getString("likeCount"));
            o.put("hasLike", false);
            o.put("visitCount", a.getString("visitCount"));
            o.put("related_name", a.getString("travelDestAll"));
            found.add(o);
        }
        return Backend.ok(listReply(String.valueOf(found.size()), slice(found, p, "10")));
    }

    /** Travel works, of a business (bizId) or of all travel businesses, filtered by kezhao and travelDestAll. */
    Backend.Reply travelAlbums(Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject a : list("weddingAlbums")) {
            JSONObject b = biz(a.getString("bizId"));
            if (!"1".equals(b.getString("travelFlag"))
                    || (!Backend.empty(p.get("bizId")) && !p.get("bizId").equals(a.getString("bizId")))
                    || (!Backend.empty(p.get("kezhao")) && !p.get("kezhao").equals(a.getString("kezhao")))
                    || (!Backend.empty(p.get("travelDestAll")) && !p.get("travelDestAll").equals(a.getString("travelDestAll")))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("albumId", a.getString("id"));
            o.put("name", a.getString("name"));
            o.put("image", a.getString("cover"));
            o.put("imageCount", String.valueOf(a.getJSONArray("images").size()));
            o.put("travelDestAll", a.getString("travelDestAll"));
            o.put("bizId", a.getString("bizId"));
            o.put("bizName", b.getString("name"));
            o.put("visitCount", a.getString("visitCount"));
            found.add(o);
        }
        return Backend.ok(listReply(found.size(), slice(found, p, "10")));
    }

    /** One album with its pictures and its business. */
    Backend.Reply albumDetail(String id) {
        for (JSONObject a : list("weddingAlbums")) {
            if (a.getString("id").equals(id)) {
                JSONObject b = biz(a.getString("bizId"));
                JSONObject d = new JSONObject(true);
                d.put("biz_id", b.getString("biz_id"));
                d.put("biz_name", b.getString("name"));
                d.put("image", b.getString("image"));
                d.put("layer", b.getString("layer"));
                d.put("album_name", a.getString("name"));
                d.put("total_main_score", b.getString("reviewMain"));
                d.put("wap_url", "");
                d.put("cooperating_flag", b.getString("cooperating_flag"));
                d.put("img_pahts", a.getJSONArray("images"));
                d.put("biz_call", b.getOrDefault("third_call", ""));
                return Backend.ok(d);
            }
        }
        return Backend.fail("作品不存在");
    }

    /**
     * One series of a business with its properties, comments with pictures and the business's
     * other series; the travel reader (travelFlag=1) reads camelCase properties, the wedding one
     * snake_case.
     */
    Backend.Reply commodity(Backend backend, Map<String, String> p) {
        JSONObject g = goods(p.get("com_id"));
        if (g == null) {
            return Backend.fail("套系不存在");
        }
        JSONObject b = biz(g.getString("bizId"));
        boolean travel = "1".equals(p.get("travelFlag"));
        JSONObject d = new JSONObject(true);
        d.put("id", g.getString("goodsId"));
        d.put("name", g.getString("name"));
        d.put("price", g.getString("price"));
        d.put("fu_flag", b.getString("fu_flag"));
        d.put("image", g.getString("image"));
        d.put("layer", b.getString("layer"));
        d.put("address", b.getString("address"));
        d.put("third_call", b.getOrDefault("third_call", ""));
        d.put("reviewMain", b.getString("reviewMain"));
        d.put("is_favorite", favourite(backend, "/biz/favorites/favorites", p.get("user_id"), b.getString("biz_id")) ? "1" : "0");
        d.put("activitys", b.getJSONArray("event"));
        JSONObject props = g.getJSONObject("propertys");
        List<JSONObject> comments = comments(backend, b.getString("biz_id"));
        if (travel) {
            d.put("marketPrice", g.getString("marketPrice"));
            d.put("salesNum", g.getString("salesNum"));
            d.put("bizName", b.getString("name"));
            d.put("bizId", b.getString("biz_id"));
            d.put("logo", b.getString("image"));
            d.put("goodsCount", String.valueOf(goodsOf(b.getString("biz_id")).size()));
            JSONObject travelProps = new JSONObject(true);
            travelProps.putAll(props);
            travelProps.put("travelTicketFlag", g.getString("travelTicketFlag"));
            travelProps.put("travelHotelFlag", g.getString("travelHotelFlag"));
            travelProps.put("travelDestAll", g.getString("travelDestAll"));
            d.put("propertys", travelProps);
            JSONArray hot = new JSONArray();
            for (JSONObject other : goodsOf(b.getString("biz_id"))) {
                if (!other.getString("goodsId").equals(g.getString("goodsId"))) {
                    hot.add(other);
                }
            }
            d.put("hotGoods", hot);
            JSONArray images = new JSONArray();
            for (JSONObject c : comments) {
                images.addAll(c.getJSONArray("images"));
            }
            d.put("comment", images);
        } else {
            d.put("biz_id", b.getString("biz_id"));
            d.put("market_price", g.getString("marketPrice"));
            d.put("sales_num", g.getString("salesNum"));
            d.put("cover", g.getString("image"));
            d.put("biz_logo", b.getString("image"));
            d.put("biz_name", b.getString("name"));
            d.put("selling_points", b.getJSONArray("sellingPoint"));
            JSONObject snake = new JSONObject(true);
            for (String key : props.keySet()) {
                snake.put("photoLocationComment".equals(key) ? "photo_location"
                        : key.replaceAll("([A-Z])", "_$1").toLowerCase(), props.getString(key));
            }
            d.put("propertys", snake);
            JSONArray withImages = new JSONArray();
            for (JSONObject c : comments) {
                if (!c.getJSONArray("images").isEmpty()) {
                    withImages.add(c);
                }
            }
            d.put("image_comments", withImages);
        }
        return Backend.ok(d);
    }

    /** The intro of a series: its properties grouped as the intro page shows them. */
    Backend.Reply seriesIntro(String id) {
        JSONObject g = goods(id);
        if (g == null) {
            return Backend.fail("套系不存在");
        }
        JSONObject props = g.getJSONObject("propertys");
        JSONObject d = new JSONObject(true);
        d.put("price", g.getString("price"));
        d.put("marketPrice", g.getString("marketPrice"));
        d.put("bizId", g.getString("bizId"));
        d.put("bizCall", biz(g.getString("bizId")).getOrDefault("third_call", ""));
        d.put("moreComment", props.getString("moreComment"));
        d.put("costumeModeling", pick(props, "brideDressNum", "groomDressNum", "dressComment"));
        d.put("takePhotos", pick(props, "photoBaseNum", "photoDesignNum", "photoDiskNum", "photoComment"));
        JSONObject free = pick(props, "additionAlbum");
        free.put("additionPhotoFrame", props.getString("additionPhotoframe"));
        d.put("freeProducts", free);
        d.put("shootingLocation", pick(props, "photoOutdoor", "photoIndoor", "photoLocationComment"));
        d.put("serviceTeam", pick(props, "servicePhotograph", "serviceMarkup"));
        d.put("goodSImage", g.getJSONObject("images"));
        return Backend.ok(d);
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.getString(k));
        }
        return o;
    }

    /** Specials (series on offer) of the city's wedding businesses, paged by offset/limit. */
    Backend.Reply specials(Map<String, String> p) {
        String city = Backend.param(p, "city", "上海");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject g : list("weddingGoods")) {
            JSONObject b = biz(g.getString("bizId"));
            if (g.getJSONObject("special") == null || !city.equals(cityName(b.getString("city")))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.putAll(g);
            o.putAll(g.getJSONObject("special"));
            o.remove("special");
            o.remove("propertys");
            o.put("bizName", b.getString("name"));
            found.add(o);
        }
        JSONObject d = listReply(found.size(), slice(found, p, "10"));
        d.put("headImageUrl", found.isEmpty() ? "" : found.get(0).getString("image"));
        return Backend.ok(d);
    }

    /** One special: the series, its business and the offer. */
    Backend.Reply specialDetail(String id) {
        JSONObject g = goods(id);
        if (g == null || g.getJSONObject("special") == null) {
            return Backend.fail("特惠不存在");
        }
        JSONObject b = biz(g.getString("bizId"));
        JSONObject props = g.getJSONObject("propertys");
        JSONObject special = g.getJSONObject("special");
        JSONObject d = new JSONObject(true);
        d.put("image", g.getString("image"));
        d.put("name", g.getString("name"));
        d.put("seriesService", props.getString("servicePhotograph") + " " + props.getString("serviceMarkup"));
        d.put("seriesDress", "新娘" + props.getString("brideDressNum") + "套 新郎" + props.getString("groomDressNum") + "套");
        d.put("seriesPhotoProduct", props.getString("additionAlbum"));
        d.put("seriesPhotoTake", "拍摄" + props.getString("photoBaseNum") + "张 精修" + props.getString("photoDesignNum") + "张");
        d.put("bizId", b.getString("biz_id"));
        d.put("bizName", b.getString("name"));
        d.put("endTime", special.getString("endTime"));
        d.put("salesNum", g.getString("salesNum"));
        d.put("falseNum", special.getString("falseNum"));
        d.put("couponMessage", pick(special, "bottomDiscountContent", "backValue", "liValue"));
        d.getJSONObject("couponMessage").put("benefitValue", special.getJSONArray("benefitValue"));
        d.put("bottomShortContent", special.getString("listDiscountContent"));
        d.put("price", g.getString("price"));
        d.put("marketPrice", g.getString("marketPrice"));
        d.put("biz_call", b.getOrDefault("third_call", ""));
        return Backend.ok(d);
    }

    /** The seed's comments of a business, then the reviews the app wrote for it. */
    List<JSONObject> comments(Backend backend, String entity) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : list("comments")) {
            if (c.getString("entity_id").equals(entity)) {
                found.add(c);
            }
        }
        found.addAll(reviewsOf(backend, entity));
        return found;
    }

    /** A review written by a signed-in user, kept with the others (a vendor's or a hotel's). */
    static Backend.Reply keepReview(Backend backend, Map<String, String> p) {
        if (Backend.empty(p.get("user_id"))) {
            return Backend.fail("请先登录");
        }
        backend.record("reviews", p);
        return Backend.ok(null);
    }

    /** The reviews the app wrote for a business, in the comment's keys (HotelRoutes lists a hotel's with it). */
    static List<JSONObject> reviewsOf(Backend backend, String entity) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Map<String, String> r : written(backend, "reviews")) {
            if (entity.equals(r.get("entity_id"))) {
                found.add(review(r));
            }
        }
        return found;
    }

    /** A review the app wrote, in the comment's keys. */
    static JSONObject review(Map<String, String> r) {
        JSONObject c = Backend.obj("type", r.get("review_type"));
        c.put("entity_id", r.get("entity_id"));
        c.put("user_name", r.get("user_name"));
        c.put("content", r.get("comment"));
        c.put("main_score", r.get("total_main_score"));
        c.put("created", "");
        c.put("user_avatar", "");
        JSONArray images = new JSONArray();
        for (String upload : Backend.param(r, "image", "").split(",")) {
            if (!upload.isEmpty()) {
                images.add("http://img.example/comment/" + upload + ".jpg");
            }
        }
        c.put("images", images);
        return c;
    }

    /** Comments of a business by review type, paged by page (from 1) and page_size. */
    Backend.Reply commentList(Backend backend, Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : comments(backend, p.get("entity_id"))) {
            if (Backend.empty(p.get("type")) || p.get("type").equals(c.getString("type"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("pic_flag", c.getJSONArray("images").isEmpty() ? "0" : "1");
                o.put("is_anonymous", "0");
                found.add(o);
            }
        }
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("page", Backend.param(p, "page", "1"));
        paging.put("pagesize", Backend.param(p, "page_size", "15"));
        return Backend.ok(listReply(String.valueOf(found.size()), Backend.page(found, paging)));
    }

    /**
     * A wedding or travel business with its banner, series (hotGoods), works, selling points,
     * brand pictures and the other businesses of its kind; is_favorite from what the user saved.
     */
    Backend.Reply bizDetail(Backend backend, String id, String userId) {
        Backend.Reply reply = weddingDetail(id);
        JSONObject b = biz(id);
        if (b == null) {
            return reply;
        }
        JSONObject d = com.alibaba.fastjson.JSON.parseObject(reply.body).getJSONObject("data");
        d.put("is_favorite", favourite(backend, "/biz/favorites/favorites", userId, id) ? "1" : "0");
        d.put("third_call", b.getOrDefault("third_call", ""));
        d.put("hotGoods", goodsOf(id));
        d.put("albumCount", b.getString("albumCount"));
        JSONArray albums = new JSONArray();
        for (JSONObject a : list("weddingAlbums")) {
            if (a.getString("bizId").equals(id)) {
                JSONObject o = Backend.obj("albumId", a.getString("id"));
                o.put("name", a.getString("name"));
                o.put("imageCount", String.valueOf(a.getJSONArray("images").size()));
                o.put("likeCount", a.getString("likeCount"));
                o.put("visitCount", a.getString("visitCount"));
                o.put("biz", b.getString("name"));
                o.put("image", a.getString("cover"));
                o.put("biz_id", id);
                o.put("travelDestAll", a.getString("travelDestAll"));
                albums.add(o);
            }
        }
        d.put("albums", albums);
        JSONArray others = new JSONArray();
        for (JSONObject o : list("weddingBizs")) {
            if (o.getString("travelFlag").equals(b.getString("travelFlag")) && !o.getString("biz_id").equals(id)) {
                JSONObject other = new JSONObject(true);
                other.putAll(o);
                other.put("price_min", o.getString("priceMin"));
                other.put("price_max", o.getString("priceMax"));
                others.add(other);
            }
        }
        d.put("bizs", others);
        d.put("sellingPoint", b.getJSONArray("sellingPoint"));
        d.put("comment", b.getJSONArray("comment"));
        return Backend.ok(d);
    }

    /** The wedding (travelFlag 0) or travel businesses the user keeps. Reply data {total, list}. */
    Backend.Reply favouriteBizs(Backend backend, String userId, boolean travel) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject b : list("weddingBizs")) {
            if (travel == "1".equals(b.getString("travelFlag"))
                    && favourite(backend, "/biz/favorites/favorites", userId, b.getString("biz_id"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(b);
                o.put("goodsCount", b.getString("goods_count"));
                o.put("reviewCount", String.valueOf(comments(backend, b.getString("biz_id")).size()));
                found.add(o);
            }
        }
        JSONArray list = new JSONArray();
        list.addAll(found);
        return Backend.ok(listReply(String.valueOf(found.size()), list));
    }

    /** The celebration planners the user keeps. Reply data {total, list}. */
    Backend.Reply favouritePlanners(Backend backend, String userId) {
        JSONArray found = new JSONArray();
        for (JSONObject b : list("planners")) {
            if (favourite(backend, "/biz/hunqing/favorites", userId, b.getString("id"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(b);
                o.put("planCount", String.valueOf(b.getJSONArray("plans").size()));
                o.put("albumCount", String.valueOf(b.getJSONArray("cases").size()));
                o.put("reviewCount", String.valueOf(comments(backend, b.getString("id")).size()));
                found.add(o);
            }
        }
        return Backend.ok(listReply(found.size(), found));
    }

    /**
     * Cases of a planner (biz) or of the city's planners. The short form (city sent as its short
     * name) is read with "0" as the success code and the cases as data; the filtered form
     * takes styleTags, colorTags, priceMin/priceMax and sort=new, and answers {total, list}.
     */
    Backend.Reply cases(Map<String, String> p) {
        String city = cityName(Backend.param(p, "city", "上海"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject b : list("planners")) {
            if (!Backend.empty(p.get("biz")) ? !p.get("biz").equals(b.getString("id")) : !city.equals(b.getString("city"))) {
                continue;
            }
            for (JSONObject c : objects(b.getJSONArray("cases"))) {
                double price = Backend.toDouble(c.getString("price"));
                boolean colour = Backend.empty(p.get("colorTags"));
                for (JSONObject meta : objects(c.getJSONArray("colors"))) {
                    colour |= meta.getString("meta").equals(p.get("colorTags"));
                }
                if (!colour || (!Backend.empty(p.get("styleTags")) && !c.getJSONArray("styleTags").contains(p.get("styleTags")))
                        || price < Backend.toDouble(p.get("priceMin"))
                        || (!Backend.empty(p.get("priceMax")) && price > Backend.toDouble(p.get("priceMax")))) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("biz_id", b.getString("id"));
                o.put("bizId", b.getString("id"));
                o.put("bizName", b.getString("name"));
                o.put("imagesCount", String.valueOf(c.getJSONArray("images").size()));
                o.put("hasLike", false);
                o.put("priceMin", c.getString("price"));
                o.put("related_name", b.getString("region"));
                found.add(o);
            }
        }
        if ("new".equals(p.get("sort"))) {
            java.util.Collections.reverse(found);
        }
        if (!Backend.param(p, "city", city).equals(city)) {
            JSONArray data = new JSONArray();
            data.addAll(found.subList(0, Math.min(found.size(), (int) Backend.toDouble(Backend.param(p, "limit", "10")))));
            return new Backend.Reply(200, Backend.envelope("0", "ok", data));
        }
        return Backend.ok(listReply(String.valueOf(found.size()), slice(found, p, "10")));
    }

    /** One case with its planner and the plan it was made with. */
    Backend.Reply caseDetail(Backend backend, String id, String userId) {
        for (JSONObject b : list("planners")) {
            for (JSONObject c : objects(b.getJSONArray("cases"))) {
                if (c.getString("id").equals(id)) {
                    JSONObject d = new JSONObject(true);
                    d.putAll(c);
                    d.put("priceMin", c.getString("price"));
                    d.put("bizId", b.getString("id"));
                    d.put("bizName", b.getString("name"));
                    d.put("layer", b.getString("layer"));
                    d.put("third_call", b.getOrDefault("third_call", ""));
                    d.put("logo", b.getString("cover"));
                    d.put("is_favorite", favourite(backend, "/biz/hunqing/favorites", userId, b.getString("id")) ? "1" : "0");
                    d.put("plans", plan(c.getString("planId")));
                    return Backend.ok(d);
                }
            }
        }
        return Backend.fail("案例不存在");
    }

    /**
     * Plans (series) of a planner, without the one given as id ("(-8101)": all but 8101, as the
     * series page asks for its 其它热卖) or goodsId, paged by offset/limit.
     */
    Backend.Reply plans(Map<String, String> p) {
        JSONObject b = planner(p.get("biz"));
        String without = Backend.param(p, "id", Backend.param(p, "goodsId", "")).replaceAll("^\\(-(.*)\\)$", "$1");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject plan : b == null ? new ArrayList<JSONObject>() : objects(b.getJSONArray("plans"))) {
            if (plan.getString("id").equals(without)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.putAll(plan);
            o.remove("propertys");
            o.put("goodsId", plan.getString("id"));
            o.put("image", plan.getString("cover"));
            o.put("marketPrice", plan.getString("priceOpen"));
            o.put("bizId", b.getString("id"));
            o.put("bizName", b.getString("name"));
            found.add(o);
        }
        return Backend.ok(listReply(found.size(), slice(found, p, "10")));
    }

    /** One plan with its planner, properties and the planner's cases made with it. */
    Backend.Reply planDetail(Backend backend, String id, String userId) {
        JSONObject plan = plan(id);
        if (plan == null) {
            return Backend.fail("套系不存在");
        }
        JSONObject b = plannerOf(id);
        JSONObject d = new JSONObject(true);
        d.putAll(plan);
        d.put("bizId", b.getString("id"));
        d.put("bizName", b.getString("name"));
        d.put("goods_cover", plan.getString("cover"));
        d.put("logo", b.getString("cover"));
        d.put("layer", b.getString("layer"));
        d.put("reviewMain", b.getString("reviewMain"));
        d.put("address", b.getString("address"));
        d.put("third_call", b.getOrDefault("third_call", ""));
        d.put("bizSellingPoint", b.getJSONArray("bizSellingPoint"));
        d.put("is_favorite", favourite(backend, "/biz/hunqing/favorites", userId, b.getString("id")) ? "1" : "0");
        JSONArray relate = new JSONArray();
        for (JSONObject c : objects(b.getJSONArray("cases"))) {
            if (c.getString("planId").equals(id)) {
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("bizId", b.getString("id"));
                o.put("bizName", b.getString("name"));
                o.put("bizUrl", b.getString("id"));
                relate.add(o);
            }
        }
        d.put("relate", relate);
        d.put("relateCount", String.valueOf(relate.size()));
        return Backend.ok(d);
    }

    JSONObject plan(String id) {
        JSONObject b = plannerOf(id);
        for (JSONObject plan : b == null ? new ArrayList<JSONObject>() : objects(b.getJSONArray("plans"))) {
            if (plan.getString("id").equals(id)) {
                return plan;
            }
        }
        return null;
    }

    JSONObject plannerOf(String planId) {
        for (JSONObject b : list("planners")) {
            for (JSONObject plan : objects(b.getJSONArray("plans"))) {
                if (plan.getString("id").equals(planId)) {
                    return b;
                }
            }
        }
        return null;
    }

    JSONObject goods(String id) {
        for (JSONObject g : list("weddingGoods")) {
            if (g.getString("goodsId").equals(id)) {
                return g;
            }
        }
        return null;
    }

    static List<JSONObject> objects(JSONArray arr) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    /**
     * Celebration planners of the city (Chinese name) with their plan, case and comment counts,
     * filtered by keyword and priceMin/priceMax, sorted by price when asked, paged by offset/limit.
     * Reply data {total, list}.
     */
    Backend.Reply plannerList(Backend backend, Map<String, String> p) {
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
            item.put("albumCount", String.valueOf(b.getJSONArray("cases").size()));
            item.put("reviewCount", String.valueOf(comments(backend, b.getString("id")).size()));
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

    /** Travel series, of a business (bizId) or all, filtered by destination (travelDestAll) and minPrice/maxPrice, paged by offset/limit. Reply data {total, list}. */
    Backend.Reply travelGoods(Map<String, String> p) {
        String dest = p.get("travelDestAll");
        double min = Backend.toDouble(p.get("minPrice"));
        double max = Backend.empty(p.get("maxPrice")) ? Double.MAX_VALUE : Backend.toDouble(p.get("maxPrice"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject g : list("weddingGoods")) {
            double price = Backend.toDouble(g.getString("price"));
            if (!"1".equals(g.getString("travelFlag")) || price < min || price > max
                    || (!Backend.empty(p.get("bizId")) && !p.get("bizId").equals(g.getString("bizId")))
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
        d.put("caseCount", String.valueOf(b.getJSONArray("cases").size()));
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
    Backend.Reply weddingList(Backend backend, Map<String, String> p) {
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
            JSONObject item = new JSONObject(true);
            item.putAll(b);
            item.put("reviewCount", String.valueOf(comments(backend, b.getString("biz_id")).size()));
            found.add(item);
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
        d.put("third_call", b.getOrDefault("third_call", ""));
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
        d.put("comment", b.getJSONArray("comment"));
        return Backend.ok(d);
    }

    /** Goods (series) of a business, or of the city with travelFlag, sorted by price when asked, paged by offset/limit. Reply data {total, list}. */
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
        sortByPrice(found, p.get("sort"), "price");
        Map<String, String> paging = new java.util.LinkedHashMap<String, String>();
        paging.put("offset", Backend.param(p, "offset", "0"));
        paging.put("pagesize", Backend.param(p, "limit", "15"));
        JSONObject d = Backend.obj("total", found.size());
        d.put("list", Backend.page(found, paging));
        return Backend.ok(d);
    }

    /** The first comment of an entity with the total; other entities are left to the other parts. */
    Backend.Reply recommendedComment(Backend backend, String type, String entity) {
        if (!vendor(entity)) {
            return null;
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : comments(backend, entity)) {
            if (c.getString("type").equals(type)) {
                found.add(c);
            }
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
