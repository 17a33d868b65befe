/*
 * Turns the JSON list of a city's marriage registry offices into WeddingRegistration objects and
 * stores them in the MoreDataHolder taken from ClassRegistry, returning that same holder.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingRegistration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the marriage registry offices of a city (data.items) into the MoreDataHolder obtained from
 * ClassRegistry, which MarriageRegistryActivity.refreshList reads.
 */
public class MarriageRegistryParser extends JsonParser<MoreDataHolder> {

	@Override
	public MoreDataHolder parse(String json) throws Exception {
		MoreDataHolder dataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
		JSONObject data = new JSONObject(json).optJSONObject("data");
		// A missing data object or items array yields an empty list rather than an error, and the
		// holder still receives it.
		JSONArray items = data == null ? null : data.optJSONArray("items");
		ArrayList<WeddingRegistration> registrations = new ArrayList<WeddingRegistration>();
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject object = items.getJSONObject(i);
			WeddingRegistration registration = new WeddingRegistration();
			// optString gives an empty string for an absent field.
			registration.setName(object.optString("name"));
			registration.setAddress(object.optString("address"));
			registration.setWorkTime(object.optString("work_time"));
			registration.setTel(object.optString("tel"));
			registrations.add(registration);
		}
		dataHolder.setMarriageRegistrations(registrations);
		return dataHolder;
	}
}
