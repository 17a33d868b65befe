/*
 * Turns the two results an ImageActivity callback can deliver into UI work or a retry. A JSON
 * response whose code is zero posts an AvatarImageTask, carrying a string read from the response,
 * through ImageActivity.m. A nonzero code, a failed code read or a ShareError goes to retryUpload
 * instead.
 */
package unnamed;

import com.tencent.connect.avatar.ImageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarUploadListener implements ResultCallback4 {

    public final ImageActivity activity;

    public AvatarUploadListener(final ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(final ShareError e) {
        retryUpload(0);
    }

    @Override
    public void onResult(final Object response) {
        JSONObject res = null;
        res = (JSONObject) response;

        int errorCode = -1;
        try {
            // The do/while(false) is a breakable block: a nonzero code breaks to the shared a call
            // below, while success makes its own a call and returns early.
            do {

                errorCode = res.getInt("");
                if (errorCode != 0) {
                    break;
                }

                String elementError = null;
                elementError = res.getString("");
                ImageActivity.m(this.activity).post(
                        new AvatarImageTask(this, elementError));
                this.activity.a("", 0L);
                return;
            } while (false);
            this.activity.a("", 0L);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // errorCode stays -1 when getInt throws, so an unreadable code still retries; a throw from
        // getString leaves it 0, so no retry follows.
        if (errorCode != 0) {
            retryUpload(errorCode);
        }
    }

    public final void retryUpload(final int ret) {
        if (ImageActivity.n(this.activity) < 2) {
            ImageActivity.o(this.activity);
        }
    }

}
