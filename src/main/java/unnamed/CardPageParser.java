/*
 * Turns a card-page JSON response into a list of page models, each holding its own positioned
 * images and text boxes. The result is built only when the top-level "code" equals "1". Any other
 * code gives an empty list rather than null. Every field is read with org.json's opt methods,
 * which return "" for a missing string key and null for a missing object or array, so absent
 * fields become empty strings instead of failing. Numbers such as positions, sizes, scale and
 * angle are kept as strings, exactly as they arrive.
 */
package unnamed;

import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTxtModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardPageParser extends JsonParser<List<CardPageModel>> {

    @Override
    public List<CardPageModel> parse(String response) throws Exception {
        JSONObject json = new JSONObject(response);

        // optString yields "" when "code" is absent, which fails the "1" check and leads to the
        // empty list.
        String code = json.optString("code");

        // Created before the code check so that callers always get a non-null list.
        List<CardPageModel> models = new ArrayList<CardPageModel>();

        if ("1".equals(code)) {
            CardPageModel model;
            JSONObject pageObject;
            JSONArray jArray = json.optJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                model = new CardPageModel();
                pageObject = jArray.optJSONObject(i);

                model.setForeground(pageObject.optString("foreground"));
                model.setPageId(pageObject.optString("pageID"));
                model.setImgLoophole(pageObject.optString("imgLoophole"));

                // 处理页面里的多张图片；
                JSONArray imageArray = pageObject.optJSONArray("imgs");
                // When a page has no "imgs" array, setImgModels is never called, so the model
                // keeps whatever default it was built with.
                if (imageArray != null) {
                    List<CardImgModel> imgModels = new ArrayList<CardImgModel>();
                    int len = imageArray.length();
                    CardImgModel imgModel;
                    JSONObject temp;
                    JSONObject temp2;
                    for (int j = 0; j < len; j++) {
                        temp = imageArray.optJSONObject(j);
                        imgModel = new CardImgModel();
                        imgModel.setLeft(temp.optString("left"));
                        imgModel.setTop(temp.optString("top"));
                        imgModel.setWidth(temp.optString("width"));
                        imgModel.setHeight(temp.optString("height"));

                        // "img" and "orgImg" are parsed the same way into separate upload
                        // descriptors with url, bucket and key. Either can be missing on its own,
                        // and then its setter is skipped.
                        temp2 = temp.optJSONObject("img");
                        if (temp2 != null) {
                            CardImgUploadModel imgUploadModel = new CardImgUploadModel();
                            imgUploadModel.setUrl(temp2.optString("url"));
                            imgUploadModel.setBucket(temp2.optString("bucket"));
                            imgUploadModel.setKey(temp2.optString("key"));

                            imgModel.setImg(imgUploadModel);
                        }

                        temp2 = temp.optJSONObject("orgImg");
                        if (temp2 != null) {
                            CardImgUploadModel imgUploadModel = new CardImgUploadModel();
                            imgUploadModel.setUrl(temp2.optString("url"));
                            imgUploadModel.setBucket(temp2.optString("bucket"));
                            imgUploadModel.setKey(temp2.optString("key"));

                            imgModel.setOrgImg(imgUploadModel);
                        }

                        imgModel.setScale(temp.optString("scale"));
                        // The location is a nested object. Without it, neither coordinate setter
                        // runs, while the scale and angle read from the image object itself are
                        // still set.
                        temp2 = temp.optJSONObject("location");
                        if (temp2 != null) {
                            imgModel.setLocationX(temp2.optString("x"));
                            imgModel.setLocationY(temp2.optString("y"));
                        }

                        imgModel.setAngle(temp.optString("angle"));
                        imgModels.add(imgModel);
                    }

                    model.setImgModels(imgModels);
                }

                // 处理页面里的多个文本框的解析；
                JSONArray txtArray = pageObject.optJSONArray("text");
                // Text boxes follow the same rule as images: without a "text" array, setTxtModels
                // is not called.
                if (txtArray != null) {
                    List<CardTxtModel> txtModels = new ArrayList<CardTxtModel>();
                    int len = txtArray.length();
                    CardTxtModel txtModel;
                    JSONObject temp;
                    for (int j = 0; j < len; j++) {
                        temp = txtArray.optJSONObject(j);
                        txtModel = new CardTxtModel();
                        txtModel.setContent(temp.optString("content"));
                        txtModel.setColor(temp.optString("color"));
                        txtModel.setLeft(temp.optString("left"));
                        txtModel.setTop(temp.optString("top"));
                        txtModel.setWidth(temp.optString("width"));
                        txtModel.setHeight(temp.optString("height"));
                        txtModel.setTextAlign(temp.optString("textAlign"));
                        txtModel.setFontSize(temp.optString("fontSize"));
                        txtModel.setWordSpace(temp.optString("wordSpace"));
                        // maxLineNum is kept as a string like the rest, so any conversion to a
                        // number is left to the consumer.
                        txtModel.setMaxLineNum(temp.optString("maxLineNum"));
                        txtModels.add(txtModel);
                    }

                    model.setTxtModels(txtModels);
                }

                models.add(model);
            }
        }

        return models;
    }

}
