/*
 * Connects forum pages to native code: page script calls forumCallBack with an action name, a
 * thread id and a JSON string, and matching actions become calls on the ForumListener set by the
 * owner. The reply, big-image and post-review actions read fields from the JSON, while the others
 * ignore it. The call runs on the WebView's bridge thread, so listener methods that touch views
 * must switch to the UI thread themselves.
 */
package com.torvara.android.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ForumJsInterface;

public class DxlWebViewForum extends BaseWebView implements ForumJsInterface {

    /**
     * Null until setForumListener is called; while it is null every action is ignored, though the
     * reply and big-image payloads are still parsed.
     */
    public com.torvara.android.widget.webview.DxlWebViewForum.ForumListener forumListener;

    public interface ForumListener {
        /**
         * 调用论坛方法
         * 
         * @param tid
         *            帖子id
         * @param replyUserName
         *            被回复者用户名称
         * @param replyTime
         *            回复时间
         * @param replyInnerHtml
         *            回复内容html字符串
         * @param replyPid
         *            回复id
         * @param replyFloor
         *            楼层
         */
        void onReply(String tid, String replyUserName, String replyTime, String replyInnerHtml,
                     String replyPid, String replyFloor);

        /**
         * 发帖
         */
        void onPostInfo();

        /**
         * 精华帖
         */
        void onRecommend();

        /**
         * 页码点击
         */
        void onPagination();

        /**
         * ugc, 发实拍
         * 
         * @param tid
         *            帖子ID
         */
        void onPostReview(String tid);

        /**
         * 查看大图
         * 
         * @param index
         *            从0开始的序号
         * @param imgUrls
         *            imageUrl的集合
         */
        void onBigImage(int index, ArrayList<String> imgUrls);
    }

    public DxlWebViewForum(Context context) {
        super(context);
        this.mContext = context;

    }

    public DxlWebViewForum(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public com.torvara.android.widget.webview.DxlWebViewForum.ForumListener getForumListener() {
        return forumListener;
    }

    public void setForumListener(com.torvara.android.widget.webview.DxlWebViewForum.ForumListener forumListener) {
        this.forumListener = forumListener;
    }

    /**
     * js交互调用本地
     * 
     * @param action
     * @param tid
     * @param jsonObjStr
     */
    @Override
    @JavascriptInterface
    public void forumCallBack(String action, String tid, String jsonObjStr) {
        // The action tests are separate ifs rather than an else chain; because the names all
        // differ, one call triggers at most one listener method.
        if ("postInfo".equals(action)) { //发新帖
            if (forumListener != null) {
                forumListener.onPostInfo();
            }
        }
        // Fields are read by key: username, dbdateline, message, pid and floor map to the
        // listener's name, time, HTML, pid and floor parameters, and the tid argument is passed
        // through.
        if ("reply".equals(action)) { //回复
            JSONObject json;
            try {
                // A malformed payload throws JSONException, which is printed and drops the action;
                // missing keys read as empty strings through optString.
                json = new JSONObject(jsonObjStr);
                String replyUserName = json.optString("username"), replyTime = json.optString("dbdateline");
                String replyInnerHtml = json.optString("message"), replyPid = json.optString("pid"), replyFloor = json.optString("floor");
                if (forumListener != null) {
                    forumListener.onReply(tid, replyUserName, replyTime, replyInnerHtml, replyPid,
                                          replyFloor);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("bigImg".equals(action)) { //查看大图
            JSONObject json;
            try {
                json = new JSONObject(jsonObjStr);
                // index counts from 0, and optInt yields 0 when the key is absent. Example:
                // {"index":1,"imgUrls":["a.jpg","b.jpg"]} calls onBigImage(1, ["a.jpg","b.jpg"]).
                int index = json.optInt("index");
                JSONArray jsonArray = json.optJSONArray("imgUrls");
                ArrayList<String> imgUrls = new ArrayList<String>();
                // Copies the JSON array element by element into an ArrayList, because the listener
                // takes a list.
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    imgUrls.add(jsonArray.optString(i));
                }
                if (forumListener != null) {
                    forumListener.onBigImage(index, imgUrls);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Pagination and recommend carry no data; only the action name matters.
        if ("pagination".equals(action)) { // 论坛分页
            if (forumListener != null) {
                forumListener.onPagination();
            }
        }

        if ("recommend".equals(action)) { // 论坛精华帖
            if (forumListener != null) {
                forumListener.onRecommend();
            }
        }

        if ("postreview".equals(action)) { // 发UGC
            if (forumListener != null) {
                try {
                    // The listener receives the payload's "pid" field rather than the tid
                    // argument, and parsing happens only when a listener is set.
                    JSONObject json = new JSONObject(jsonObjStr);
                    String pid = json.optString("pid");
                    forumListener.onPostReview(pid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
