package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * 婚典详情listener触屏事件
 */
public class WeddingCelebrationTouchListener implements View.OnTouchListener {

	public final WeddingCelebrationDetailActivity activity;
	
	public WeddingCelebrationTouchListener(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity) {
		activity = weddingCelebrationDetailActivity;
	}

	/**
	 * DOWN records the start point and MOVE the latest point. On UP the tip hides when lastY
	 * exceeds lastX by more than 25, for example 300 and 260. Returning true consumes every event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 用户按下动作
			WeddingCelebrationDetailActivity.setDownX(activity, event.getX());
			WeddingCelebrationDetailActivity.setDownY(activity, event.getY());
			break;
		}
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			WeddingCelebrationDetailActivity.setLastX(activity, event.getX());
			WeddingCelebrationDetailActivity.setLastY(activity, event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (WeddingCelebrationDetailActivity.getLastY(activity) - WeddingCelebrationDetailActivity.getLastX(activity) > 0
					&& Math.abs(WeddingCelebrationDetailActivity.getLastY(activity) - WeddingCelebrationDetailActivity.getLastX(activity)) > 25)
				WeddingCelebrationDetailActivity.getTipView(activity).setVisibility(View.GONE);
			break;
		default:
			break;
		}

		return true;
	}

}
