/*
 * Handles a request's response by parsing the string result as JSON. When the code is "1", it
 * increments a number kept as text in the SessionState looked up by code "51"; onFailure does
 * nothing.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class CounterResponseHandler extends BusinessHandler {
    
    public final CouponClaimCallback callback;
    
    public CounterResponseHandler(final CouponClaimCallback callback, final RequestCallback3 requestCallback) {
        super(requestCallback);
        this.callback = callback;
    }
    
    // Increments the stored counter when the response code is "1"
    @Override
    public void onSuccess(final Object o) {
        try {
            if ("1".equals(new JSONObject((String)o).optString("code"))) {
                final SessionState session = (SessionState)ClassRegistry.forCode("51");
                // The value is parsed, incremented and stored back as a string, for example "4"
                // becomes "5".
                session.setEmail(NumberUtils.parseInt(session.getEmail()) + 1 + "");
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void onFailure(final ResultCode code) {
    }
}
