/*
 * Acts as a Handler that reloads the story cover image when it receives a message whose what is 0.
 * Other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvara.android.view.story.StoryCoverSettingActivity;

public class StoryCoverSettingHandler extends Handler {

    public final StoryCoverSettingActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the creating thread, so
     * this must be built on a thread that has one.
     */
    public StoryCoverSettingHandler(StoryCoverSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                activity.loadCoverImage();
                break;
            }
        }
    }
}
