package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final StoryDetailActivity activity;
	
	public StoryKeyboardLayoutListener(StoryDetailActivity storyDetailActivity) {
		activity = storyDetailActivity;
	}

	/**
	 * Compares the reply bar's screen top with the value from the last layout. A drop of more than
	 * 100 px means the keyboard opened, a rise means it closed. 0 counts as not yet measured.
	 */
	@Override
	public void onGlobalLayout() {

		int []location= new int[2];
		StoryDetailActivity.getReplyLayout(activity).getLocationOnScreen(location);
		int currentPotionTop =location[1];
		if(StoryDetailActivity.getPendingPosition(activity) > 0 && currentPotionTop > 0) {
			if(currentPotionTop - StoryDetailActivity.getPendingPosition(activity) > 100) {
				//键盘下缩
				StoryDetailActivity.getWordCountText(activity).setVisibility(View.GONE);
			} else if(StoryDetailActivity.getPendingPosition(activity) - currentPotionTop > 100) {
				//键盘上拉的状态
				StoryDetailActivity.getWordCountText(activity).setText(StoryDetailActivity.getReplyEdit(activity).getText().length() + "/200");
				StoryDetailActivity.getWordCountText(activity).setVisibility(View.VISIBLE);
			}
		}

		// Stored every time, so the next layout compares against this one.
		StoryDetailActivity.setPendingPosition(activity, currentPotionTop);
	}

}
