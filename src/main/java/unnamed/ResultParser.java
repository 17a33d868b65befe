/*
 * Copies a response's code and msg into a new header as title and subtitle, and sets that header
 * on the shared HotelListModel; getString throws when either key is missing.
 */
package unnamed;

import org.json.JSONObject;

public class ResultParser extends JsonParser<ActionListener>{
	public HotelListModel result = (HotelListModel) ClassRegistry.forCode("23");
	@Override
	public ActionListener parse(String rspStr) throws Exception {
		JSONObject rsp = new JSONObject(rspStr);
		String code = rsp.getString("code");
		String msg = rsp.getString("msg");
		HotelListModel hotelListModel = new HotelListModel();
		HotelListModel.Header header = hotelListModel.new Header();
		header.setTitle(code);
		header.setSubtitle(msg);
		result.setHeader(header);
		return result;
	}

}
