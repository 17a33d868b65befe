package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Message centre: the message list, notices, conversations and sending. The reply models of the
 * list screens are read from code/msg/data.
 */
public class MessageRequest extends ApiClient {

    public static final String PATH_LIST = "/new/message/list";
    public static final String PATH_NOTICE = "/new/message/notice";
    public static final String PATH_NOTIFICATION = "/new/message/notification";
    public static final String PATH_DIALOG = "/new/message/dialog";
    public static final String PATH_SEND = "/new/message/send";

    public MessageRequest() {
        super();
    }

    public MessageRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** A page of the user's messages: count items from offset. */
    public void fetch(BusinessHandler handler, int offset, int count, int page) {
        send(handler, new MsgListParser(offset == 0), PATH_LIST, pair("user_id", UserSession.getUserId()), pair("offset", offset),
                pair("pagesize", count), pair("page", page));
    }

    public void requestDetail(BusinessHandler handler, String noticeId) {
        send(handler, new CodeMsgParser(), PATH_NOTICE, pair("id", noticeId), pair("user_id", UserSession.getUserId()));
    }

    /** Marks a notification read. */
    public void requestNotification(BusinessHandler handler, String content) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_NOTIFICATION, pair("user_id", UserSession.getUserId()),
                pair("content", content));
    }

    /** A page of one conversation; the first page replaces what the screen holds. */
    public void requestMessages(BusinessHandler handler, String messageId, String toUserId, int page) {
        send(handler, new MsgDetailParser(page <= 1), PATH_DIALOG, pair("user_id", UserSession.getUserId()), pair("message_id", messageId),
                pair("to_user", toUserId), pair("page", page));
    }

    /** No parser: SendMessageHandler reads the reply's JSON text itself. */
    public void sendMessage(BusinessHandler handler, String messageId, String toUserId, String content) {
        requestWithPairs(handler, null, PATH_SEND, pair("user_id", UserSession.getUserId()),
                pair("message_id", messageId), pair("to_user", toUserId), pair("content", content));
    }
}
