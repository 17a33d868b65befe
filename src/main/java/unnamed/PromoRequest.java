/*
 * Builds the promotion-related API calls. Each request method pairs an endpoint path with a
 * response parser and name-value parameters, then passes them with the caller's BusinessHandler to
 * the inherited send or requestWithPairs. Several calls read the user id from UserSession and a
 * device value from DatabaseUtil.getDeviceQx at the moment the call is made.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

public class PromoRequest extends ApiClient {
    
    public PromoRequest(){
        super();
    }
    
    /**
     * This constructor passes the given request configuration up to ApiClient; the no-argument one
     * uses ApiClient's defaults.
     */
    public PromoRequest(ApiClient.RequestConfig requestConfig){
        super(requestConfig);
    }
    
    /**
     * 往期活动
     */
    public final String eventsPath = "/app/events";
    
    /**
     * 活动网报
     */
    public final String eventPath = "/app/event";
    
    /**
     * 领取现金券
     */
    public final String withdrawPath = "/app/withdraw-promo";
    
    /**
     * 我的现金券
     */
    public final String myPromosPath = "/app/my-promos";
    
    /**
     * 获取我的现金券详情
     */
    public final String myPromoDetailPath = "/app/my-promo-detail";

    /**
     * 往期活动
     * 
     * @param handler BusinessHandler
     * @param cityCode city_id
     */
    public void requestEvents(BusinessHandler handler, String cityCode) {
        // Only city_id is sent, and the city code is passed through unchanged.
        send(handler, new EventListParser(), eventsPath,
            new BasicNameValuePair("city_id", cityCode));
    }

    /**
     * 获取网报
     * 
     * @param handler BusinessHandler
     * @param eventId event_id
     */
    public void requestEvent(BusinessHandler handler, String eventId) {
        // user_id and client_id are read when the request is built, so they reflect the session at
        // that moment.
        send(handler, new EventDetailParser(), eventPath,
                new BasicNameValuePair("event_id", eventId),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("client_id", DatabaseUtil.getDeviceQx()));
    }

    /**
     * 领取现金券
     * 
     * @param handler BusinessHandler
     * @param service EventService
     */
    public void requestWithdraw(BusinessHandler handler, EventService service, String eventId) {
        // Unlike the other requests, this one goes through requestWithPairs and uses an
        // ItemResultParser, sending event, user and device ids.
        requestWithPairs(handler, new ItemResultParser(), withdrawPath,
                new BasicNameValuePair("event_id", eventId),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("client_id", DatabaseUtil.getDeviceQx())
                );
    }
    
    /**
     * 获取我的现金券列表
     * 
     * @param handler BusinessHandler
     */
    public void requestMyPromos(BusinessHandler handler, String clientId, String userId) {
        // Here the client and user ids come from the caller rather than from UserSession or
        // DatabaseUtil, and the list parser is built with true.
        send(handler, new TicketListParser(true), myPromosPath
                ,new BasicNameValuePair("client_id", clientId)
                ,new BasicNameValuePair("user_id", userId)
                );
    }
    
    /**
     * 获取我的现金券详情
     * 
     * @param handler BusinessHandler
     */
    public void requestPromoDetail(BusinessHandler handler, String itemId) {
        // Only item_id and the device client_id are sent; no user id.
        send(handler, new TicketDetailParser(), myPromoDetailPath,
                new BasicNameValuePair("item_id", itemId),
                new BasicNameValuePair("client_id", DatabaseUtil.getDeviceQx()));
    }
}
