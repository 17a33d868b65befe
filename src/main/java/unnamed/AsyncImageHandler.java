/*
 * Handler that delivers image-load results on the looper it was given. It reads each message's
 * arg1 as a status code and calls the loader's listener with that code and, on success, a string.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AsyncImageHandler extends Handler {
    public final AsyncImageLoader loader;

    public AsyncImageHandler(AsyncImageLoader loader, Looper looper) {
        super(looper);
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message message) {
        // arg1 is logged before branching, so every delivered message leaves a trace whatever its
        // status.
        Logger.log("AsynLoadImg", "handleMessage:" + message.arg1);
        // Only status 0 carries a payload: obj is cast to String and passed on. Any other code
        // reaches the listener with a null string.
        if (message.arg1 == 0) {
            AsyncImageLoader.getListener(loader).onLoaded(message.arg1, (String) message.obj);
        } else {
            AsyncImageLoader.getListener(loader).onLoaded(message.arg1, (String) null);
        }
    }
}
