/*
 * Handles a tapped push notification. setLoading stores the notification's extra payload in the
 * holder registered under code "61", then opens either the home screen or the splash screen
 * depending on DatabaseUtil.isTopTaskOutside. load does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvara.android.broadcast.DxlPushReceiver;
import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.view.SplashActivity;

public class PushNotificationHandler implements ActionCallback3 {

    public final DxlPushReceiver receiver;
    public final Bundle bundle;
    public final Context context;

    public PushNotificationHandler(DxlPushReceiver receiver,
                                    Bundle bundle,
                                    Context context) {
        this.receiver = receiver;
        this.bundle = bundle;
        this.context = context;
    }

    @Override
    public void setLoading(boolean success) {
        // The object registered under "61" must be a MoreDataHolder, or this cast throws
        // ClassCastException.
        MoreDataHolder configDataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
        configDataHolder.setCopywriterKey(bundle.getString("cn.jpush.android.EXTRA"));
        Intent intent;
        // The home activity opens when isTopTaskOutside returns false; otherwise the splash
        // activity opens.
        if (!DatabaseUtil.isTopTaskOutside(context)) {
            intent = new Intent(context, GotoHomeActivity.class);
        } else {
            intent = new Intent(context, SplashActivity.class);
        }

        // Required because the context here need not be an activity, and starting an activity from
        // a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void load() {
        //do nothing
    }

}
