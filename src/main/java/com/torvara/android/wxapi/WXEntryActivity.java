/*
 * Handles the result WeChat sends back after a share. onCreate and onNewIntent pass each incoming
 * intent to the WeChat API, which calls back into onResp. onResp maps the error code to a message
 * string and posts the share outcome over EventBus. It then shows a centered toast and closes the
 * activity.
 */
package com.torvara.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.webview.JsModel;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    /**
     * Restyles the toast by casting its default view to a LinearLayout, giving it wrap-content
     * size and the toast_background drawable.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, 2000);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        toastLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toastLayout.setBackgroundResource(R.drawable.toast_background);
        toast.setView(toastLayout);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        // The API handle must exist before handleIntent runs, because both onCreate and
        // onNewIntent dispatch through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current when an existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        // Requests coming from WeChat are not handled.
        if (req.getType() != 3) {

        }
    }

    @Override
    public void onResp(BaseResp resp) {

        int result = 0;
        // This stays 0 for cancel, denial and unknown codes, and only ERR_OK sets it to 1.
        int shareState = 0;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                // Only a successful share posts to weixin_share, with a null payload as a bare
                // signal.
                EventBus.get("weixin_share").post((Object) null);

                shareState = 1;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        JsModel jsModel = new JsModel();
        jsModel.setAction("share");

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("share_state", shareState);
        jsModel.setDataMap(dataMap);
        // This is posted for every result code, so the page also learns of failed or cancelled
        // shares.
        EventBus.get("nofity_h5_method").post(jsModel);

        showToast(getString(result));
        // Finishing right after the toast means the activity never stays on screen once the result
        // is handled.
        finish();
    }
}
