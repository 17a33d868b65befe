/*
 * Handles compression progress messages on a Handler: when the message carries an ImageModel, it
 * logs the percentage and forwards it to the owner's listener, also calling onFinish at exactly
 * 100.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class CompressProgressHandler implements Handler.Callback {
    public final ImageStore owner;

    public CompressProgressHandler(ImageStore owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof ImageModel) {
            int progress = msg.arg1;
            DebugLogger.logDebug("---compress onProgress ---" + progress + "%" + ((ImageModel) msg.obj).getImageSign());
            if (ImageStore.getListener(owner)!= null) {
                ImageStore.getListener(owner).onProgress(progress);
                if (progress == 100) {
                    ImageStore.getListener(owner).onFinish();
                }
            }

        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
