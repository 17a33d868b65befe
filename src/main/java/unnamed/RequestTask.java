package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Cash-back cards: the city's card list and the reward cards of the user.
 */
public class RequestTask extends ApiClient {

    public static final String PATH_CARDS = "/new/coupon/cardList";
    public static final String PATH_REWARDS = "/new/coupon/rewardCards";
    public static final String PATH_REWARD_CHECK = "/new/coupon/rewardApplyCheck";
    public static final String PATH_REWARD_APPLY = "/new/coupon/rewardApply";

    public RequestTask() {
        super();
    }

    public RequestTask(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void loadCardList(BusinessHandler handler, String city, String type) {
        send(handler, new CardListParser(), PATH_CARDS, pair("city", city), pair("type", type),
                pair("user_id", UserSession.getUserId()));
    }

    public void fetchRewardCards(BusinessHandler handler, String orderId, String type) {
        send(handler, new CodeMsgParser(), PATH_REWARDS, pair("user_id", UserSession.getUserId()), pair("order_id", orderId),
                pair("type", type));
    }

    /** Whether the reward card may be applied for now; code "1" means yes, otherwise msg says why. */
    public void checkRewardApply(BusinessHandler handler, String cardId) {
        send(handler, new ResultParser2(new ItemView.TitleDescription()), PATH_REWARD_CHECK,
                pair("user_id", UserSession.getUserId()), pair("card_id", cardId));
    }

    /** Applies for the rebate of a reward card; code "1" means the application was taken. */
    public void applyReward(BusinessHandler handler, String cardId) {
        send(handler, new ResultParser2(new ItemView.TitleDescription()), PATH_REWARD_APPLY,
                pair("user_id", UserSession.getUserId()), pair("card_id", cardId));
    }
}
