package com.torvara.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.torvara.android.model.message.MsgDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseManager;
import unnamed.ListFragmentHost;
import unnamed.Logger;
import unnamed.PushManager;
import unnamed.PushNotificationHandler;
import unnamed.SelfMessageFragment;
import unnamed.EventBus;
import unnamed.UserSession;

/**
 * 负责接受极光推送消息.
 */
public class DxlPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Can be null for some intents. The logging just below and every branch use it without a
        // null check.
        Bundle bundle = intent.getExtras();
        Logger.log("JPush", "[DxlPushReceiver] onReceive - " + intent.getAction()
                + ", extras: " + bundleToString(bundle));

        // Action strings are compared literally against the JPush intent actions this receiver
        // handles.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.log("JPush", "[DxlPushReceiver] 接收Registration Id : "
                    + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            // 推送消息通知
            JSONObject jsonObject = null;
            try {
                // A missing or malformed EXTRA leaves jsonObject null, and then neither branch
                // below runs.
                jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            // KEY_NOTICE is checked first, so a payload carrying both keys is treated only as a
            // notice.
            if (jsonObject != null && jsonObject.has(PushManager.KEY_NOTICE)) {
                // A persisted "T" flag keeps the unread marker across restarts. The three posts
                // then refresh the home tab, the "my" page and the notification point.
                DatabaseManager.getInstance().put(
                        "msg_announce_new_flag", "T");
                EventBus.get("home_page_tab_icon").post((Object) null);
                EventBus.get("refresh_MyFragment").post((Object) "NOTIFY_MSG_TIP_UPDATE");
                EventBus.get("refresh_notification_point").post(
                        (Object) ListFragmentHost.JPUSH_TIP_KEY);
            } else if (jsonObject != null && jsonObject.has(PushManager.KEY_MESSAGE)) {
                DatabaseManager.getInstance().put(
                        "msg_message_new_flag", "T");
                EventBus.get("home_page_tab_icon").post((Object) null);
                EventBus.get("refresh_MyFragment").post((Object) "NOTIFY_MSG_TIP_UPDATE");
                EventBus.get("refresh_notification_point").post((Object) SelfMessageFragment.JPUSH_TIP_KEY);
                // For a chat-style message, a model is also built from the payload and posted so
                // that open views can show it.
                MsgDetailModel messageModel = new MsgDetailModel();
                // optString returns an empty string when a key is absent, so the model fields are
                // never null.
                messageModel.setFromUid(jsonObject.optString("fromUid"));
                messageModel.setToUid(jsonObject.optString("toUid"));
                messageModel.setmId(jsonObject.optString("mid"));
                Logger.log("JPush", "fromUid---" + jsonObject.optString("fromUid") + "--"
                        + jsonObject.optInt("fromUid") + "--toUid--" + jsonObject.optString("toUid") + 
                        "--" + jsonObject.optInt("toUid") + "--mid---" + jsonObject.optString("mid")
                        + "--" + jsonObject.optInt("mid"));
                messageModel.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
                EventBus.get("refresh_notification_point").post(
                        messageModel);   
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED"
                .equals(intent.getAction())) {
            Logger.log("JPush","[DxlPushReceiver] 接收到推送下来的通知");
            Logger.log("JPush","[DxlPushReceiver] 接收到推送下来的通知的ID: "
                    + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.log("JPush","[DxlPushReceiver] 用户点击打开了通知");

            // 通知message点击上报,用以进行智能推送统计
            JPushInterface.reportNotificationOpened(context, bundle.getString("cn.jpush.android.MSG_ID"));

            // Loads the user session before the click is handled, so the opened page sees a loaded
            // user.
            UserSession.load(context,
                    new PushNotificationHandler(this, bundle, context));

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK"
                .equals(intent.getAction())) {
            Logger.log("JPush",
                    "[DxlPushReceiver] 用户收到到RICH PUSH CALLBACK: "
                            + bundle.getString("cn.jpush.android.EXTRA"));
            
        } else {
            Logger.log("JPush", "[DxlPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将所有的 intent extra 数据拼成字符串
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Only NOTIFICATION_ID is read as an int. Every other key is read with getString, so
        // non-string extras log as null.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
