/*
 * Turns a product list response into Product objects and stores them in the ProductDataSource
 * registered under "d3", which is fetched once when the parser is built. A refreshing parser
 * replaces the source's product list, while a non-refreshing one appends to it, so successive
 * non-refresh calls accumulate results.
 */
package unnamed;

import com.torvara.android.model.discovery.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListParser extends JsonParser<ProductDataSource> {

    public ProductDataSource result= (ProductDataSource) ClassRegistry.forCode("d3");
    public boolean refresh;

    public ProductListParser(boolean refresh) {
        this.refresh=refresh;
    }

    @Override
    public ProductDataSource parse(String response) throws Exception {

        JSONObject resp_obj = new JSONObject(response);
        JSONObject data = resp_obj.optJSONObject("data");
        // optInt yields 0 when total is absent, and the optString calls below yield an empty
        // string for missing fields.
        int total = data.optInt("total");
        JSONArray jsonArray = data.optJSONArray("lists");

        List<Product> temp = new ArrayList<Product>();
        int length = jsonArray.length();

        for (int i = 0; i < length; i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            Product lp = new Product();
            lp.setId(json.optString("id"));
            lp.setPrice(json.optString("price"));
            lp.setName(json.optString("name"));
            lp.setCoverPath(json.optString("coverPath"));
            lp.setCollectionCount(json.optInt("collectionCount"));
            lp.setUrl(json.optString("url"));
            temp.add(lp);
        }
        // The total is overwritten on every call, refresh or not.
        result.setTotal(total);
        if(refresh){
            result.setProducts(temp);
        }else{
            result.getProducts().addAll(temp);
        }

        return result;
    }
}
