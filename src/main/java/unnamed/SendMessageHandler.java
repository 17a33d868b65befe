/*
 * Updates a sent message's status from the server response and refreshes the message list. A JSON
 * code of 1 sets status 1. Any other code, a parse error or a request failure sets status 17. When
 * appendToList is false, a parsed response scrolls the list, bumps the list count and caches the
 * model. A parse error with appendToList true removes the model from the cache instead.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageHandler extends BusinessHandler {
    public final SelfMessageDetailActivity activity;
    public final MsgDetailModel model;
    public final boolean appendToList;

    public SendMessageHandler(SelfMessageDetailActivity activity, RequestCallback3 callback, MsgDetailModel model, boolean appendToList) {
        super(callback);
        this.activity = activity;
        this.model = model;
        this.appendToList = appendToList;
    }

    @Override
    public void onSuccess(Object rtnObj) {
        Logger2.debug("---send-msg---" + rtnObj);
        try {
            // A null result becomes the text "null", which fails to parse and takes the catch
            // path.
            JSONObject josnObj = new JSONObject(String.valueOf(rtnObj));
            // A missing "code" key also throws JSONException, so that response is marked as status
            // 17.
            int code = josnObj.getInt("code");
            if (1 == code) {
                model.setStatus(1);
            } else {
                model.setStatus(17);
            }
            SelfMessageDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
            if (!appendToList) {
                SelfMessageDetailActivity.getListView(this.activity).setSelection(View.FOCUS_DOWN);
                // The count grows by one for the sent message; for example 5 becomes 6.
                SelfMessageDetailActivity.getListModel(this.activity).setCount(SelfMessageDetailActivity.getListModel(this.activity).getCount() + 1);
                SelfMessageDetailActivity.getCachedDetails(this.activity).add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            model.setStatus(17);
            SelfMessageDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
            if (!appendToList) {
                SelfMessageDetailActivity.getListView(this.activity).setSelection(View.FOCUS_DOWN);
            } else {
                SelfMessageDetailActivity.getCachedDetails(this.activity).remove(model);
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // A failed request only marks the status. The list count and cache are left untouched.
        model.setStatus(17);
        SelfMessageDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
