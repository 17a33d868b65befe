// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.openapi.WXAPIFactory), which no
// package registry serves. The IWXAPI it makes talks to no WeChat app: it reports WeChat as
// installed only when the package com.tencent.mm really is, and then answers every request with
// "user cancelled" (a PayReq is never paid, a share is never sent). The answer travels like
// WeChat's own: an intent to the app's declared ...wxapi.WXEntryActivity (WXPayEntryActivity for
// pay) that handleIntent turns into IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    static final class StandInApi implements IWXAPI {
        static final String WECHAT_PACKAGE = "com.tencent.mm";
        static final String EXTRA_TYPE = "_wxapi_command_type";

        final Context context;
        String appId;

        StandInApi(Context context, String appId) {
            this.context = context == null ? null : context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        /** Reads an answer delivered as intent extras; any other intent is not WeChat's. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)
                    || !intent.hasExtra("_wxapi_baseresp_errcode")) {
                return false;
            }
            Bundle extras = intent.getExtras();
            BaseResp resp = extras.getInt(EXTRA_TYPE) == 5 ? new PayResp() : new SendMessageToWX.Resp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        /**
         * The app's declared activity whose name ends with {@code entry} (the app's classes need not
         * sit under its package name); the package name plus entry when none is declared.
         */
        String entryActivity(String entry) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (int i = 0; activities != null && i < activities.length; i++) {
                    if (activities[i].name.endsWith(entry)) {
                        return activities[i].name;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // falls back to the package name below
            }
            return context.getPackageName() + entry;
        }

        /** False (nothing sent) without WeChat; otherwise the request comes back cancelled. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !isWXAppInstalled()) {
                return false;
            }
            BaseResp resp = req.getType() == 5 ? new PayResp() : new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "cancelled";
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String entry = req.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), entryActivity(entry));
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }
    }
}
