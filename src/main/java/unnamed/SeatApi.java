/*
 * Builds the seating requests. Each one sends the current user's id plus its own parameters to a
 * seat endpoint, together with the parser that will read the reply. The three list variants and
 * the tagged list share one path and differ only in the extra parameter and the parser. The two
 * save methods take their parser from the caller.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

public class SeatApi extends ApiClient {

	public SeatApi(ApiClient.RequestConfig requestConfig) {
		super(requestConfig);
	}

	/**
	 * SeatListParser mode 2 goes with a desk filter; mode 1 is used with no filter, and mode 3
	 * with a custom filter.
	 */
	public void requestSeatList(BusinessHandler handler, String desk_id) {
		send(handler, new SeatListParser(2), "/new/seat/list",
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("desk_id", desk_id));
	}

	public <T> void batchSaveSeats(BusinessHandler handler,
			JsonParser<T> parser, String groom_name, String bride_name,
			String total_desks) {
		requestWithPairs(handler, parser, "/new/seat/batsave",
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("groom_name", groom_name),
				new BasicNameValuePair("bride_name", bride_name),
				new BasicNameValuePair("total_desks", total_desks));
	}

	public void requestSeatListTagged(BusinessHandler handler) {
		// Same list path, queried with tag "1" and read by WeddingSeatParser instead of a
		// SeatListParser mode.
		send(handler, new WeddingSeatParser(), "/new/seat/list",
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("tag", "1"));

	}

	public <T> void saveSeat(BusinessHandler handler, JsonParser<T> parser,
			String customs, String desk_id, String desk_name) {
		requestWithPairs(handler, parser, "/new/seat/save",
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("customs", customs),
				new BasicNameValuePair("desk_id", desk_id),
				new BasicNameValuePair("desk_name", desk_name));
	}

	public void requestSeatListPlain(BusinessHandler handler) {
		send(handler, new SeatListParser(1), "/new/seat/list",
				new BasicNameValuePair("user_id", UserSession.getUserId()));
	}

	public void requestCustomSeats(BusinessHandler handler, String custom) {
		send(handler, new SeatListParser(3), "/new/seat/list",
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("custom", custom));
	}

}
