/*
 * Reads the result of a story post request. On success it drives the activity's progress bar to
 * its end; any other outcome shows the activity's error state.
 */
package unnamed;

import com.torvara.android.view.story.StoryPostActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryPostHandler extends BusinessHandler {

	public final StoryPostActivity activity;

	public StoryPostHandler(StoryPostActivity activity,
			RequestCallback3 callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		try {
			// String.valueOf turns a null result into "null", which fails to parse and shows the
			// error state.
			JSONObject rootObj = new JSONObject(String.valueOf(obj));
			// Only a "code" of "1" counts as success; the progress target 360 is one full turn.
			if ("1".equals(rootObj.optString("code"))) {
				activity.progressBar.setTargetProgress(360 * 1);
			} else {
				activity.showErrorState();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showErrorState();
		}
	}

	@Override
	public void onFailure(ResultCode code) {
		activity.showErrorState();
	}

}
