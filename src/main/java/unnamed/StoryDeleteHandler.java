/*
 * Handles the response to a story delete request. On success it parses the response as JSON, and
 * only when code is 1 does it finish the story screen and post to the "refresh_story_mylist"
 * channel. On failure it shows a toast.
 */
package unnamed;

import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryDeleteHandler extends BusinessHandler {

    public final NewStoryActivity storyActivity;

    public StoryDeleteHandler(NewStoryActivity storyActivity, RequestCallback3 callback) {
        super(callback);
        this.storyActivity = storyActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Parse JSON to check code
        try {
            JSONObject jSONObject = new JSONObject(String.valueOf(obj));
            int code = jSONObject.optInt("code");
            // A missing or non-numeric code gives optInt's default of 0, so nothing happens.
            // Malformed JSON is only printed.
            if (code == 1) {
                // Dispatch event to refresh story list
                storyActivity.finishActivity();
                EventBus.get("refresh_story_mylist").post(null);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultCode obj) {
        // Show failure message
        storyActivity.showToast("delete failed");
    }
}
