/*
 * Global layout listener that compares the reply bar's screen top between layouts to detect the
 * keyboard opening or closing, and shows a character count only while it is open.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final StoryDetailActivity activity;
	/** Screen top of the reply bar at the last layout; 0 until measured. */
	public int pendingPosition;
	
	public StoryKeyboardLayoutListener(StoryDetailActivity storyDetailActivity) {
		activity = storyDetailActivity;
	}

	@Override
	public void onGlobalLayout() {

		int []location= new int[2];
		activity.replyLayout.getLocationOnScreen(location);
		int currentPotionTop =location[1];
		// Both tops must be positive, so the first layout only records a value. A move down of
		// more than 100 px, for example 900 to 1500, hides the counter. A move up of more than
		// 100, for example 1500 to 900, shows it as length/200. Smaller shifts change nothing.
		if(pendingPosition > 0 && currentPotionTop > 0) {
			if(currentPotionTop - pendingPosition > 100) {
				//键盘下缩
				activity.wordCountText.setVisibility(View.GONE);
			} else if(pendingPosition - currentPotionTop > 100) {
				//键盘上拉的状态
				activity.wordCountText.setText(activity.replyEdit.getText().length() + "/200");
				activity.wordCountText.setVisibility(View.VISIBLE);
			}
		}

		// Stored on every pass, so each layout is compared with the one just before it.
		pendingPosition = currentPotionTop;
	}

}
