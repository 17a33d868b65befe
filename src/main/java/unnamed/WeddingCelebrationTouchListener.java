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
	 * exceeds downY by more than 25, for example 300 and 260. Returning true consumes every event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 用户按下动作
			activity.downX = event.getX();
			activity.downY = event.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			activity.lastX = event.getX();
			activity.lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (activity.lastY - activity.downY > 0
					&& Math.abs(activity.lastY - activity.downY) > 25)
				activity.guideLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		return true;
	}

}
