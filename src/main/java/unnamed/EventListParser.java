/*
 * Parses a JSON array of event objects into EventDetail items and stores the list in the
 * EventService that ClassRegistry returns for code "32". Each element must have id, title,
 * comment, start_date, end_date and poster_image. getString throws when any of them is missing, so
 * one bad item fails the whole parse and the service list is not set.
 */
package unnamed;

import com.torvara.android.model.event.EventDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventListParser extends JsonParser<ActionListener> {

	public EventService eventService;

	public EventListParser(){
		eventService = (EventService) ClassRegistry.forCode("32");
	}
	
	@Override
	public ActionListener parse(String jsonString) throws Exception{
		JSONArray eventArray = new JSONArray(jsonString);
		ArrayList<EventDetail> events = new ArrayList<EventDetail>();
		int len = eventArray.length();
		for (int i = 0; i < len; i++) {
			JSONObject eventItem = eventArray.getJSONObject(i);
			
			String id = eventItem.getString("id");
			String title = eventItem.getString("title");
			String comment = eventItem.getString("comment");
			String start_date = eventItem.getString("start_date");
			String end_date = eventItem.getString("end_date");
			String pic_url = eventItem.getString("poster_image");
			
			EventDetail event = new EventDetail();
			event.setId(id);
			event.setTitle(title);
			// The JSON "comment" field is stored as the event's remark, and poster_image becomes
			// its image URL.
			event.setRemark(comment);
			event.setStartDate(start_date);
			event.setEndDate(end_date);
			event.setImageUrl(pic_url);
			events.add(event);
		}
		// The service list is replaced only after every item has parsed, and the service itself is
		// returned as the parse result.
		eventService.setEventList(events);
		
		return eventService;
	}
	
}
