/*
 * Turns a product-list JSON answer into a ProductListModel: data.total becomes the model's total,
 * and each entry of data.lists becomes a Product with id, price, name, cover path and favourite
 * count, in array order.
 */
package unnamed;

import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.discovery.ProductListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListModelParser extends JsonParser<ProductListModel> {


    @Override
    public ProductListModel parse(String info) throws Exception {
        List<Product> productList = null;
        JSONObject json = new JSONObject(info);
        // Missing "data" or "lists" throws; missing fields within a product fall back to empty or
        // zero defaults.
        JSONObject data = json.getJSONObject("data");
        JSONArray productsJson = data.getJSONArray("lists");
        int total = data.optInt("total");
        productList = new ArrayList<>();
        for (int i = 0; i < productsJson.length(); i++) {
            // getJSONObject throws when an entry is not an object, so one bad entry fails the
            // whole parse instead of being skipped.
            JSONObject productJson = productsJson.getJSONObject(i);
            Product product = new Product();
            product.setId(productJson.optString("id"));
            // The price stays text, exactly as the JSON gives it, so "99.00" keeps its trailing
            // zeros.
            product.setPrice(productJson.optString("price"));
            product.setName(productJson.optString("name"));
            product.setCoverPath(productJson.optString("coverPath"));
            product.setCollectionCount(productJson.optInt("collectionCount"));
            productList.add(product);
        }
        ProductListModel model = new ProductListModel(total, productList);
        return model;
    }
}
