package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.message.NoticeModel;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.messageCenter.NotificationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

/**
 * Reply to a notice detail request: the server also marks the notice read, so the notifications
 * dot is told to refresh. When the reply carries a fuller text than the list had, the notice
 * keeps it for the next time it is opened.
 */
public class NoticeLoadCallback extends BusinessHandler {
    public final NotificationDetailActivity activity;
    public final NoticeModel notice;

    public NoticeLoadCallback(NotificationDetailActivity activity, RequestCallback3 callback, NoticeModel notice) {
        super(callback);
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onSuccess(Object result) {
        if (!(result instanceof CodeMsgModel) || !"1".equals(((CodeMsgModel) result).getCode())) {
            return;
        }
        String data = ((CodeMsgModel) result).getData();
        if (!TextUtils.isEmpty(data)) {
            try {
                String content = new JSONObject(data).optString("content");
                if (!TextUtils.isEmpty(content)) {
                    notice.setContent(content);
                }
            } catch (Exception e) {
                // A data field that is not an object leaves the notice as listed.
            }
        }
        EventBus.get("refresh_notification_point").post(ListFragmentHost.EVENT_REFRESH_LIST);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
