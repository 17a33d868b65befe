/*
 * Turns a JSON reply into Product objects, one per object in data.lists, copying six fields with
 * org.json's opt getters, so a missing key gives an empty string or zero instead of an error.
 */
package unnamed;

import com.torvara.android.model.discovery.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the products recommended next to one product (/new/hunpin/recommend). Unlike
 * ProductListParser it leaves the shared product list alone; a missing list gives an empty list.
 */
public class RecommendCallback extends JsonParser<List<Product>> {

    @Override
    public List<Product> parse(String response) throws Exception {
        List<Product> products = new ArrayList<Product>();
        // Only this constructor can throw: a response that is not a JSON object passes a
        // JSONException up to the caller of parse.
        JSONObject data = new JSONObject(response).optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("lists");
        // The null check runs on each pass, so a reply without data or lists skips the loop; array
        // entries that are not objects are passed over below.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            Product product = new Product();
            product.setId(json.optString("id"));
            product.setPrice(json.optString("price"));
            product.setName(json.optString("name"));
            product.setCoverPath(json.optString("coverPath"));
            product.setCollectionCount(json.optInt("collectionCount"));
            product.setUrl(json.optString("url"));
            products.add(product);
        }
        return products;
    }
}
