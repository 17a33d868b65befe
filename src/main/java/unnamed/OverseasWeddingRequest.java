package unnamed;

import com.torvara.library.controller.BusinessHandler;

import com.torvara.android.model.overseaswedding.OverseasWeddingModel;

import org.apache.http.message.BasicNameValuePair;

/**
 * One overseas wedding product by its tag (id).
 */
public class OverseasWeddingRequest extends ApiClient {

    public static final String PATH_DETAIL = "/new/overseas/detail";

    public OverseasWeddingRequest() {
        super();
    }

    public OverseasWeddingRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void load(BusinessHandler handler, String tag) {
        send(handler, new JsonParser<OverseasWeddingModel>() {
            @Override
            public OverseasWeddingModel parse(String json) throws Exception {
                // The data keys are the model's property names; a reply without data reads as no model.
                com.alibaba.fastjson.JSONObject root = com.alibaba.fastjson.JSON.parseObject(json);
                return "1".equals(root.getString("code")) ? root.getObject("data", OverseasWeddingModel.class) : null;
            }
        }, PATH_DETAIL, pair("id", tag));
    }
}
