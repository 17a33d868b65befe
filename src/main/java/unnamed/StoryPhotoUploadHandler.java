/*
 * Handles the server reply to one story photo upload. On success the returned image path becomes
 * the id of the task's photos, the progress bar is driven to 360 and the story draft is saved; any
 * other outcome shows the activity's error state.
 */
package unnamed;

import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.view.story.StoryPostActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryPhotoUploadHandler extends BusinessHandler {
    public final ImageDownloadTask task;

    public StoryPhotoUploadHandler(ImageDownloadTask imageDownloadTask, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.task = imageDownloadTask;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            JSONObject jSONObject = new JSONObject(String.valueOf(result));
            // A missing code reads as 0 through optInt and counts as failure.
            if (jSONObject.optInt("code") != 1) {
                this.task.activity.showErrorState();
                return;
            }
            String image_path = jSONObject.optJSONObject("data").optString("image_path");
            // Every StoryPhoto filed under the task's url gets the same path.
            for (StoryPhoto storyPhoto : this.task.activity.photoMap.get(this.task.url)) {
                storyPhoto.setPhotoId(image_path);
            }
            this.task.activity.progressBar.setTargetProgress(360);
            StoryDraftUtils.saveDraft(this.task.activity.story);
        } catch (JSONException e) {
            e.printStackTrace();
            this.task.activity.showErrorState();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.task.activity.showErrorState();
    }
}
