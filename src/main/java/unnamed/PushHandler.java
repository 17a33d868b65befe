package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Sends the push alias (message 1001, obj = alias) and tags (message 1002, obj = tag set) to
 * JPush off the caller's path; the callbacks retry on a timeout.
 */
public class PushHandler extends Handler {
    public final PushManager manager;

    public PushHandler(PushManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                JPushInterface.setAliasAndTags(manager.context.getApplicationContext(),
                        (String) msg.obj, null, manager.aliasCallback);
                break;
            case 1002:
                JPushInterface.setAliasAndTags(manager.context.getApplicationContext(), null,
                        (Set<String>) msg.obj, manager.tagCallback);
                break;
            default:
                Logger2.log(manager.tag, "Unhandled push msg - " + msg.what);
        }
    }
}
