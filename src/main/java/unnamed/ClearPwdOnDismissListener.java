/*
 * Calls the native JniInterface.clearAllPWD each time the dialog it is attached to is dismissed;
 * the held ResponseMeta is not read here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.open.web.security.JniInterface;

/**
 * 监听消失 调用清除密码接口
 * */
public class ClearPwdOnDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 持有外部类引用
     * */
    public final ResponseMeta dialogHolder;

    public ClearPwdOnDismissListener(ResponseMeta holder) {
        dialogHolder = holder;
    }

    /**
     * 消失时候 回调此方法
     * */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any Exception from the native call is swallowed, so it does not propagate out of the
        // dismiss callback.
        try {
            JniInterface.clearAllPWD();
        } catch (Exception e) {
        }
    }
}
