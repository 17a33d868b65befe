/*
 * Reads a ticket list response into the result object from the registry: the total comes from
 * "count", and each element of "items" becomes one ticket detail. Every field is read with
 * getString, so a missing key throws before the result is touched.
 */
package unnamed;

import com.torvara.android.model.profile.TicketDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketListParser extends JsonParser<ActionListener> {

	public boolean append = false;
	/**
	 * Fetched once per parser, so every parse on this instance updates the same object.
	 */
	public EventService result = (EventService) ClassRegistry
			.forCode("32");

	public TicketListParser(boolean append) {
		super();
		this.append = append;
	}

	@Override
	public EventService parse(final String response) throws Exception {

		ArrayList<TicketDetail> newslist = new ArrayList<>();
		JSONObject rootJson = new JSONObject(response);
		String count = rootJson.getString("count");

		JSONArray itemArray = rootJson.getJSONArray("items");

		for (int i = 0; i < itemArray.length(); i++) {

			JSONObject item = itemArray.getJSONObject(i);
			String id = item.getString("id");
			String title = item.getString("title");
			String comment = item.getString("comment");
			String codeType = item.getString("class");
			String endTime = item.getString("end_time");
			String status = item.getString("status");

			TicketDetail detail = new TicketDetail();
			detail.setId(id);
			detail.setTitle(title);
			detail.setRemark(comment);
			detail.setCodeType(codeType);
			detail.setTicketEndDate(endTime);
			detail.setStatus(status);
			newslist.add(detail);

		}

		result.setTotal(NumberUtils.parseNumber(count));

		// When append is true, the new list replaces the items; otherwise it is added to the
		// existing items.
		if (append) {
			result.setItems(newslist);

		} else {
			result.getItems().addAll(newslist);

		}
		return result;
	}

}
