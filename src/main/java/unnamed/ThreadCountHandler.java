/*
 * Handles the reply to a count request for the topic plate screen. It parses the response as JSON
 * and saves the post and quote counts under Variables to preferences. It then shows both notice
 * views when their sum is positive and hides them otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class ThreadCountHandler extends BusinessHandler {
    public final TopicPlateFragment owner;

    public ThreadCountHandler(TopicPlateFragment topicPlateFragment, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = topicPlateFragment;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            // String.valueOf turns a null response into the text null, which does not parse as an
            // object and lands in the catch.
            JSONObject jSONObject = new JSONObject(String.valueOf(response));
            // optInt gives 0 for a missing key. A missing Variables object makes optJSONObject
            // return null, so the call throws and no count is stored.
            int optInt = jSONObject.optJSONObject("Variables").optInt("post");
            int optInt2 = jSONObject.optJSONObject("Variables").optInt("quote");
            PrefsStore.getInstance().putInt("postNum", optInt);
            PrefsStore.getInstance().putInt("quoteNum", optInt2);
            ImageView replyNoticeView = this.owner.replyNoticeView;
            // Example: post 2 and quote 0 give 2, so both views become visible; 0 and 0 hide both.
            int i = optInt + optInt2;
            // A total of 0 hides the dot.
            replyNoticeView.setVisibility(i <= 0 ? View.GONE : View.VISIBLE);
            this.owner.snsNoticeView.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
