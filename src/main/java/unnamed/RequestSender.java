package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Wedding seats: the seat plan, tables, guest search and saving. The requests are SeatApi's (its
 * paths, fields and the parser each answer needs), sent with this sender's config.
 */
public class RequestSender extends ApiClient {

    public RequestSender() {
        super();
    }

    public RequestSender(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** The user's seat plan: the couple and every table. */
    public void request(BusinessHandler handler) {
        new SeatApi(config).requestSeatListPlain(handler);
    }

    /** Saves the couple and the table count. */
    public void request(BusinessHandler handler, JsonParser<?> parser, String groom, String bride, String deskCount) {
        new SeatApi(config).batchSaveSeats(handler, parser, groom, bride, deskCount);
    }

    /** Finds a guest by name. */
    public void request(BusinessHandler handler, String keyword) {
        new SeatApi(config).requestCustomSeats(handler, keyword);
    }

    /** The couple and the table count (tagged list), for editing them. */
    public void send(BusinessHandler handler) {
        new SeatApi(config).requestSeatListTagged(handler);
    }

    /** One table. */
    public void send(BusinessHandler handler, String deskId) {
        new SeatApi(config).requestSeatList(handler, deskId);
    }

    /** Saves one table's guests. */
    public void send(BusinessHandler handler, JsonParser<?> parser, String people, String deskId, String name) {
        new SeatApi(config).saveSeat(handler, parser, people, deskId, name);
    }
}
