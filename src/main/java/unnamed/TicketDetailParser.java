/*
 * Turns a ticket detail JSON reply into a TicketDetail and stores it on an EventService taken from
 * ClassRegistry. Each parse overwrites the ticket detail on that same service object and returns
 * the service.
 */
package unnamed;

import com.torvara.android.model.profile.TicketDetail;

import org.json.JSONObject;

public class TicketDetailParser extends JsonParser<ActionListener> {

    public EventService eventService;

    public TicketDetailParser() {
        // The service is looked up once, when the parser is built, and reused by every parse call.
        eventService = (EventService) ClassRegistry.forCode("32");
    }

    @Override
    public EventService parse(String data) throws Exception {
        TicketDetail detail = new TicketDetail();
        JSONObject json = new JSONObject(data);
        // getString throws when a key is missing, so every field but qrimage is required; a
        // failure aborts before setTicketDetail and leaves the service's earlier detail in place.
        String title = json.getString("title");
        String remark = json.getString("comment");
        String content = json.getString("content");
        String start_time = json.getString("start_time");
        String end_time = json.getString("end_time");
        String start_date = json.getString("start_date");
        String end_date = json.getString("end_date");
        String status = json.getString("status");
        String codeType = json.getString("class");
        String code = json.getString("code");
        // The QR image is optional and, if absent, is not set on the detail.
        if (json.has("qrimage")) {
            String qrCode = json.getString("qrimage");
            detail.setQrCode(qrCode);
        }

        String get_ticket_time = json.getString("apply_time");
        String used_time = json.getString("use_time");

        detail.setTitle(title);
        detail.setRemark(remark);
        detail.setContent(content);
        // start_time and end_time fill the ticket dates, while start_date and end_date fill the
        // activity dates.
        detail.setTicketStartDate(start_time);
        detail.setTicketEndDate(end_time);
        detail.setActivityStartDate(start_date);
        detail.setActivityEndDate(end_date);
        detail.setStatus(status);
        detail.setCodeType(codeType);
        detail.setCode(code);
        detail.setGetTicketTime(get_ticket_time);
        detail.setUsedTime(used_time);

        eventService.setTicketDetail(detail);
        return eventService;
    }
}
