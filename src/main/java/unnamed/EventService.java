package unnamed;

import com.torvara.android.model.event.EventDetail;
import com.torvara.android.model.profile.TicketDetail;

import java.util.ArrayList;

/**
 * Cache bean of the events and cash-coupon screens (registry code "32"): the event list, the
 * event being shown, the user's tickets and the result of the last claim.
 */
public class EventService implements ActionListener {
    private ArrayList<EventDetail> eventList = new ArrayList<EventDetail>();
    private EventDetail eventDetail;
    private ArrayList<TicketDetail> items = new ArrayList<TicketDetail>();
    private TicketDetail ticketDetail;
    private int total;
    private String status;
    private String msg;
    private String itemId;

    public ArrayList<EventDetail> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<EventDetail> eventList) {
        this.eventList = eventList;
    }

    public EventDetail getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(EventDetail eventDetail) {
        this.eventDetail = eventDetail;
    }

    public ArrayList<TicketDetail> getItems() {
        return items;
    }

    public void setItems(ArrayList<TicketDetail> items) {
        this.items = items;
    }

    public TicketDetail getTicketDetail() {
        return ticketDetail;
    }

    public void setTicketDetail(TicketDetail ticketDetail) {
        this.ticketDetail = ticketDetail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The code of the last claim: "1" claimed, "-2" expired, "-3" claimed before, "-4" none left.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Forgets the loaded events before a reload.
     */
    public void resetEvents(String key) {
        eventList = new ArrayList<EventDetail>();
    }

    @Override
    public void reset(String key) {
        eventList = new ArrayList<EventDetail>();
        eventDetail = null;
        items = new ArrayList<TicketDetail>();
        ticketDetail = null;
        total = 0;
        status = null;
        msg = null;
        itemId = null;
    }
}
