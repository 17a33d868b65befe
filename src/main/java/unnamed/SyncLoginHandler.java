/*
 * Handles the reply to a request for a sync-login URL. If the reply holds a non-empty
 * "sync_login_url", it starts the sync login and saves the URL under "sns_sync_url". A failure, a
 * reply that is not a JSON object, or a missing URL all fall back to callback.load(), which is
 * skipped when callback is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类说明：先拿同步url，再进行同步登录。
 */
public final class SyncLoginHandler extends BusinessHandler {
    public final Context context;
    public final ActionCallback3 callback;

    public SyncLoginHandler(RequestCallback3 requestCallback, Context context, ActionCallback3 callback) {
        super(requestCallback);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // String.valueOf turns a null result into "null", which is not a JSON object, so that
            // case ends in the catch and calls load.
            JSONObject jsonObject = new JSONObject(String.valueOf(result));
            String url = jsonObject.optString("sync_login_url");
            if (!TextUtils.isEmpty(url)) {
                // The URL is saved only after syncLogin returns, so an exception thrown by
                // syncLogin leaves it unsaved.
                UserSession.syncLogin(context, url, callback);
                DatabaseManager.getInstance().saveSetting("sns_sync_url", url);
            } else {
                if (callback != null) {
                    callback.load();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.load();
            }
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        if (callback != null) {
            callback.load();
        }
    }
}
