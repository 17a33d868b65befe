/*
 * Interprets the reply to a topic follow or unfollow request. It parses the JSON text, shows a
 * toast for the outcome, updates the thread screen and publishes a refresh event. A failed request
 * or an unparsable reply only shows the failure toast.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteResponseHandler extends BusinessHandler {

    public final FavoriteHost owner;

    public FavoriteResponseHandler(FavoriteHost owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            // The payload is expected to be the raw response String.
            JSONObject json = new JSONObject((String) data);
            JSONObject message = json.optJSONObject("Message");
            // A reply without a Message object returns here, before the refresh event is
            // published.
            if (message == null) {
                owner.activity.showToast("关注失败");
                return;
            }

            // "favorite_do_success" passes true to setLoading and "do_success" passes false. Any
            // other value shows the server's messagestr, or the failure text when that is empty.
            if ("favorite_do_success".equals(message.optString("messageval"))) {
                owner.activity.showToast("话题关注成功");
                ThreadDetailActivity.setLoading(owner.activity, true);
            } else if ("do_success".equals(message.optString("messageval"))) {
                owner.activity.showToast("已取消关注");
                ThreadDetailActivity.setLoading(owner.activity, false);
            } else {
                String messageText = message.optString("messagestr");
                owner.activity.showToast(TextUtils.isEmpty(messageText) ? "关注失败" : messageText);
            }
            // Sent for each of the three outcomes above, with no payload.
            EventBus.channel("favorite_refresh").publish((Object) null);
        } catch (JSONException e) {
            e.printStackTrace();
            owner.activity.showToast("关注失败");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        owner.activity.showToast("关注失败");
    }
}
