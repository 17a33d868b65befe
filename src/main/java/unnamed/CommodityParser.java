/*
 * Parses one wedding photography series into a WeddingSeriesDetailModel. After the reply code is
 * checked, the parent parser fills the fields shared with coupon details from the same JSON. This
 * class then adds the series's own fields from data, its selling points, its property block and
 * the comments that carry images. Missing string fields come through as empty strings, since
 * optString returns "" for an absent key.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.model.wedding.WeddingSeriesDetailModel;
import com.torvara.android.model.wedding.WeddingSeriesPropertysModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One series (commodity) of a wedding photography business (/new/wedding/commodity): the shared
 * detail fields (coupons, gifts), then price, sales, cover, business, selling points, the series
 * properties (dresses, photos, services) and the comments with images. A failed reply (code other
 * than "1", or no data) gives null.
 */
public class CommodityParser extends CouponDetailParser<WeddingSeriesDetailModel> {

    @Override
    public WeddingSeriesDetailModel parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject data = root.optJSONObject("data");
        // The code must read as the string "1" and data must be an object. A numeric 1 still
        // passes because optString converts it, but any other code or a missing data object
        // returns null before a model is built.
        if (!"1".equals(root.optString("code")) || data == null) {
            return null;
        }
        WeddingSeriesDetailModel model = new WeddingSeriesDetailModel();
        // parseDetail gets the raw json, not data, and runs before the assignments below, so if
        // both set the same field, the value set in this method is kept.
        super.parseDetail(json, model);
        model.setId(data.optString("id"));
        model.setBizId(data.optString("biz_id"));
        model.setName(data.optString("name"));
        model.setPrice(data.optString("price"));
        model.setMarketPrice(data.optString("market_price"));
        model.setSalesNum(data.optString("sales_num"));
        model.setFuFlag(data.optString("fu_flag"));
        model.setGoods_cover(data.optString("cover"));
        model.setIs_favorite(data.optString("is_favorite"));
        model.setRevieMain(data.optString("reviewMain"));
        model.setBizLogo(data.optString("biz_logo"));
        model.setBizName(data.optString("biz_name"));
        model.setAddress(data.optString("address"));
        model.setLayer(data.optString("layer"));
        model.setThird_call(data.optString("third_call"));
        model.setWap_url(data.optString("wap_url"));
        ArrayList<String> sellingPoints = new ArrayList<>();
        // A missing selling_points array gives an empty list, not null.
        JSONArray points = data.optJSONArray("selling_points");
        for (int i = 0; points != null && i < points.length(); i++) {
            sellingPoints.add(points.optString(i));
        }
        model.setSellingPoints(sellingPoints);
        JSONObject prop = data.optJSONObject("propertys");
        // Without a propertys object setSeriesPropertysModel is never called, so the model keeps
        // whatever properties it starts with.
        if (prop != null) {
            WeddingSeriesPropertysModel propertys = new WeddingSeriesPropertysModel();
            propertys.setAddition_album(prop.optString("addition_album"));
            propertys.setAddition_comment(prop.optString("addition_comment"));
            propertys.setAddition_photoframe(prop.optString("addition_photoframe"));
            propertys.setBride_dress_num(prop.optString("bride_dress_num"));
            propertys.setDress_comment(prop.optString("dress_comment"));
            propertys.setGroom_dress_num(prop.optString("groom_dress_num"));
            propertys.setMore_comment(prop.optString("more_comment"));
            propertys.setPhoto_base_num(prop.optString("photo_base_num"));
            propertys.setPhoto_comment(prop.optString("photo_comment"));
            propertys.setPhoto_design_num(prop.optString("photo_design_num"));
            propertys.setPhoto_disk_num(prop.optString("photo_disk_num"));
            propertys.setPhoto_indoor(prop.optString("photo_indoor"));
            propertys.setPhoto_location(prop.optString("photo_location"));
            propertys.setPhoto_outdoor(prop.optString("photo_outdoor"));
            propertys.setService_markup(prop.optString("service_markup"));
            propertys.setService_other(prop.optString("service_other"));
            propertys.setService_photograph(prop.optString("service_photograph"));
            model.setSeriesPropertysModel(propertys);
        }
        // Image comments are read like the business comment list, but only name, avatar, content,
        // time and score are kept; pic_flag and is_anonymous are not read here. Entries that are
        // not objects are skipped, and each bean's image count is the size of its images array,
        // e.g. two URLs give "2".
        ArrayList<WeddingCommentBean> imageComments = new ArrayList<>();
        JSONArray comments = data.optJSONArray("image_comments");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            JSONObject item = comments.optJSONObject(i);
            if (item == null) {
                continue;
            }
            WeddingCommentBean bean = new WeddingCommentBean();
            bean.setUser_name(item.optString("user_name"));
            bean.setUser_avatar(item.optString("user_avatar"));
            bean.setContent(item.optString("content"));
            bean.setCreated(item.optString("created"));
            bean.setMain_score(item.optString("main_score"));
            ArrayList<String> images = new ArrayList<>();
            JSONArray imageArr = item.optJSONArray("images");
            for (int k = 0; imageArr != null && k < imageArr.length(); k++) {
                images.add(imageArr.optString(k));
            }
            bean.setImageArr(images);
            bean.setImageCount(String.valueOf(images.size()));
            imageComments.add(bean);
        }
        model.setImageComments(imageComments);
        return model;
    }
}
