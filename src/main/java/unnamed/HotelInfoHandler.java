package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Business info for the comment page (/biz/info): when the business (a hotel) has halls, their
 * names become tags the user can pick for the comment. No halls, no tag row.
 */
public class HotelInfoHandler extends BusinessHandler {
    public final WeddingCommentActivity activity;

    public HotelInfoHandler(WeddingCommentActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!(result instanceof CodeMsgModel) || !"1".equals(((CodeMsgModel) result).getCode())) {
            return;
        }
        String data = ((CodeMsgModel) result).getData();
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(data);
            JSONArray halls = json.optJSONArray("halls");
            for (int i = 0; halls != null && i < halls.length(); i++) {
                JSONObject hall = halls.optJSONObject(i);
                String name = hall != null ? hall.optString("name") : halls.optString(i);
                if (name != null && !name.isEmpty()) {
                    names.add(name);
                }
            }
        } catch (Exception e) {
            // data that is not an object carries no halls
        }
        if (!names.isEmpty() && activity.hallNames == null) {
            activity.hallNames = names;
            activity.showHallLayout();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
