/*
 * Turns a discovery-home JSON response into one DiscoveryHomeData. Under the "data" object, the
 * categories, journal and new-item arrays become Tag, Magzine and Product lists, and the three
 * arrays inside "tags" become TagModel lists for themes, hunshes and styles. The result object is
 * created once in the constructor and refilled by every parse call, which replaces all six of its
 * lists and returns that same instance.
 */
package unnamed;

import com.torvara.android.model.TagModel;
import com.torvara.android.model.discovery.Magzine;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.discovery.Tag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoveryHomeParser extends JsonParser<DiscoveryHomeData> {
	
	/**
	 * Shared by all parse calls, so a caller holding an earlier result sees its lists replaced by
	 * the next parse.
	 */
	public DiscoveryHomeData discoveryHomeData;
	
	public DiscoveryHomeParser() {
		// Obtained from ClassRegistry by code and cast; the cast fails at construction if the
		// registry returns an object of another type.
		this.discoveryHomeData = (DiscoveryHomeData) ClassRegistry.forCode("d1");
	}

	@Override
	public DiscoveryHomeData parse(String s) throws Exception {
		// The response must contain a "data" object, which is used without a null check. Each of
		// its four sections may be absent, and an absent or non-array section leaves its list
		// empty rather than null.
		JSONObject jsonobj = new JSONObject(s);
		JSONObject dataobj = jsonobj.optJSONObject("data");
		JSONArray categories = dataobj.optJSONArray("categories");
		JSONArray hunpin_journal = dataobj.optJSONArray("hunpin_journal");
		JSONArray hunpin_new = dataobj.optJSONArray("hunpin_new");
		JSONObject tagobjs = dataobj.optJSONObject("tags");
		
		int len;
		
		// Each category object keeps only its "id" and "name", in array order.
		List<Tag> tags = new ArrayList<Tag>();
		if(categories != null) {
			len = categories.length();
			for(int i = 0; i < len; i++) {
				Tag tag = new Tag();
				JSONObject citem = categories.optJSONObject(i);
				tag.setId(citem.optString("id"));
				tag.setName(citem.optString("name"));
				tags.add(tag);
			}
		}
		
		List<Magzine> mags = new ArrayList<Magzine>();
		if(hunpin_journal != null) {
			len = hunpin_journal.length();
			for(int i = 0; i < len; i++) {
				Magzine mag = new Magzine();
				JSONObject jitem = hunpin_journal.optJSONObject(i);
				mag.setId(jitem.optString("id"));
				mag.setName(jitem.optString("name"));
				mag.setCoverPath(jitem.optString("coverPath"));
				mags.add(mag);
			}
		}
		
		// Price stays a string as read; only collectionCount is converted, through optInt.
		List<Product> products = new ArrayList<Product>();
		if(hunpin_new != null) {
			len = hunpin_new.length();
			for(int i = 0; i < len; i++) {
				JSONObject pitem = hunpin_new.optJSONObject(i);
				Product p = new Product();
				p.setId(pitem.optString("id"));
				p.setName(pitem.optString("name"));
				p.setCoverPath(pitem.optString("coverPath"));
				p.setPrice(pitem.optString("price"));
				p.setCollectionCount(pitem.optInt("collectionCount"));
				products.add(p);
			}
		}
		
		List<TagModel> themeList = new ArrayList<TagModel>();
		List<TagModel> hunsheList = new ArrayList<TagModel>();
		List<TagModel> styleList = new ArrayList<TagModel>();
		
		// The "10", "11" and "12" arrays are parsed the same way and differ only in the list they
		// fill. Every entry needs an "imgs" array, and only each of its objects' "image" strings
		// is kept, in order.
		if(tagobjs != null) {
			JSONArray themes = tagobjs.optJSONArray("10");
			
			if(themes != null) {
				int length = themes.length();
				for (int i = 0; i < length; i++) {
					JSONObject temp = themes.optJSONObject(i);
					TagModel tagModel = new TagModel();
					tagModel.setId(temp.optString("id"));
					tagModel.setName(temp.optString("name"));
					tagModel.setName1(temp.optString("name1"));
					tagModel.setUrl(temp.optString("url"));
					tagModel.setType(temp.optString("type"));
					tagModel.setVersion(temp.optString("version"));
					tagModel.setUpdate_time(temp.optString("update_time"));
					JSONArray imgs = temp.optJSONArray("imgs");
					List<String> imgList = new ArrayList<String>();
					for (int m = 0; m < imgs.length(); m++) {
						imgList.add(imgs.optJSONObject(m).optString("image"));
					}
					tagModel.setImgs(imgList);
					themeList.add(tagModel);
				}
			}
			
			JSONArray hunshes = tagobjs.optJSONArray("11");
			if(hunshes != null) {
				for(int i = 0, length = hunshes.length(); i < length; i++) {
					JSONObject temp = hunshes.optJSONObject(i);
					TagModel hunshe = new TagModel();
					hunshe.setId(temp.optString("id"));
					hunshe.setName(temp.optString("name"));
					hunshe.setName1(temp.optString("name1"));
					hunshe.setUrl(temp.optString("url"));
					hunshe.setType(temp.optString("type"));
					hunshe.setVersion(temp.optString("version"));
					hunshe.setUpdate_time(temp.optString("update_time"));
					JSONArray img = temp.optJSONArray("imgs");
					List<String> imgList = new ArrayList<String>();
					for (int j = 0, l = img.length(); j < l; j++) {
						imgList.add(img.optJSONObject(j).optString("image"));
					}
					hunshe.setImgs(imgList);
					hunsheList.add(hunshe);
				}
			}
			
			JSONArray styles = tagobjs.optJSONArray("12");
			if(styles != null) {
				for(int i = 0, length = styles.length(); i < length; i++) {
					JSONObject temp = styles.optJSONObject(i);
					TagModel style = new TagModel();
					style.setId(temp.optString("id"));
					style.setName(temp.optString("name"));
					style.setName1(temp.optString("name1"));
					style.setUrl(temp.optString("url"));
					style.setType(temp.optString("type"));
					style.setVersion(temp.optString("version"));
					style.setUpdate_time(temp.optString("update_time"));
					JSONArray img = temp.optJSONArray("imgs");
					List<String> imgList = new ArrayList<String>();
					for(int m = 0; m < img.length(); m++) {
						imgList.add(img.optJSONObject(m).optString("image"));
					}
					style.setImgs(imgList);
					styleList.add(style);
				}
			}
		}
		
		// All six setters run on every call, so a section missing from this response overwrites
		// older data with an empty list.
		discoveryHomeData.setThemes(themeList);
		discoveryHomeData.setHunshes(hunsheList);
		discoveryHomeData.setStyles(styleList);
		
		discoveryHomeData.setMagazines(mags);
		discoveryHomeData.setProducts(products);
		discoveryHomeData.setCategories(tags);
		
		return this.discoveryHomeData;
	}

}
