/*
 * Wraps a PushClient built from the given context to send raw messages and show notifications,
 * passing com.xiaomi.xmsf as the package argument in both.
 */
package unnamed;

import android.content.Context;

public class XiaomiNotifier {
    public Context context;
    public PushClient client;

    public final int notifyId = -1;
    public final double minScore = 0.0D;

    public XiaomiNotifier(Context context) {
        this.context = context;
        initClient();
    }

    public final void initClient() {
        client = new PushClient(context);
    }

    public void sendMessage(String messageContent) {
        client.send(context, "com.xiaomi.xmsf", messageContent);
    }

    public boolean showNotification(PushMessage message) {
        if (message == null) {
            return false;
        }
        // A message is shown only if it has an action and a weight above zero, yet any non-null
        // message returns true whether or not it was shown.
        if (message.getAction() != null && message.getWeight() > minScore) {
            PushAction action = message.getAction();
            // The double weight is narrowed to float, and every notification uses the fixed
            // notifyId of -1.
            client.show(context, action.getTitle(), action.getContent(), (float) message.getWeight(), notifyId,
                    "com.xiaomi.xmsf", message.getId(), message.getType().name());
        }
        return true;
    }
}
