/*
 * Parses an event-detail JSON response into an EventDetail. The result is stored on the
 * EventService instance registered under code "32", and that instance is returned as the
 * ActionListener result. Every field is read with getString, so a missing key throws; the catch
 * then stores null, and the same service is still returned.
 */
package unnamed;

import com.torvara.android.model.event.EventDetail;

import org.json.JSONObject;

public class EventDetailParser extends JsonParser<ActionListener> {

    @Override
    public ActionListener parse(String result) throws Exception {
        // Looked up outside the try block so the catch can also reach the service and reset its
        // detail to null.
        EventService service = (EventService) ClassRegistry.forCode("32");

        try {
            JSONObject jsonObject = new JSONObject(result);
            String title = jsonObject.getString("title");
            String remark = jsonObject.getString("comment");
            String content = jsonObject.getString("content");
            String imgUrl = jsonObject.getString("poster_image");
            String status = jsonObject.getString("status");
            String startDate = jsonObject.getString("start_date");
            String endDate = jsonObject.getString("end_date");
            // code_reminding holds the remaining count and code_count the total; they go to
            // setRemainedCount and setCount respectively.
            String couponCount = jsonObject.getString("code_reminding");

            EventDetail eventDetail = new EventDetail();
            eventDetail.setContent(content);
            eventDetail.setEndDate(endDate);
            eventDetail.setStatus(status);
            eventDetail.setImageUrl(imgUrl);
            eventDetail.setRemark(remark);
            eventDetail.setStartDate(startDate);
            eventDetail.setTitle(title);
            String ticketStartDate = jsonObject.getString("code_start_time");
            String ticketEndDate = jsonObject.getString("code_end_time");
            String couponTotalCount = jsonObject.getString("code_count");
            eventDetail.setTicketStartDate(ticketStartDate);
            eventDetail.setTicketEndDate(ticketEndDate);
            eventDetail.setCount(couponTotalCount);
            eventDetail.setRemainedCount(couponCount);

            service.setEventDetail(eventDetail);
        } catch (Exception e) {
            e.printStackTrace();
            service.setEventDetail(null);
        }

        return service;
    }
}
