/*
 * Turns a product-detail JSON response into one Product. The fields come from its data object, and
 * each entry of data.content becomes a Product.Photo built from imagePath and content text.
 */
package unnamed;

import com.torvara.android.model.discovery.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailParser extends JsonParser<Product> {
	@Override
	public Product parse(String result) throws Exception {
		JSONObject obj = new JSONObject(result);
		JSONObject objData = obj.getJSONObject("data");
		Product item = new Product();
		item.setId(objData.optString("id"));
		item.setName(objData.optString("name"));
		// The product counts as favourited only when isCollect reads exactly "1"; a missing key
		// gives an empty string and so false.
		item.setFav("1".equals(objData.optString("isCollect")));
		item.setSummary(objData.optString("summary"));
		item.setPrice(objData.optString("price"));
		item.setUrl(objData.optString("url"));
		item.setWapUrl(objData.optString("wap_url"));
		item.setCoverPath(objData.optString("coverPath"));
		item.setCommentCount(objData.optInt("commentCount"));
		item.setCollectionCount(objData.optInt("collectionCount"));
		
		// Unlike the opt calls above, getJSONArray throws when content is missing, so the whole
		// parse fails.
		JSONArray photoArray = objData.getJSONArray("content");
		List<Product.Photo> photos = new ArrayList<Product.Photo>();
		for (int i = 0; i < photoArray.length(); i++) {
			JSONObject photoObj = photoArray.getJSONObject(i);
			Product.Photo photo = new Product.Photo(
					photoObj.optString("imagePath"), photoObj.optString("content"));
			photos.add(photo);
		}
		item.setPhotos(photos);
		return item;
	}
}
