/*
 * Measures the soft keyboard height in ThreadDetailActivity on every global layout and sets the
 * emoji container to that height.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadDetailKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final ThreadDetailActivity activity;
	public int keyboardHeight;
	// Smallest gap seen so far, taken as the part covered by system bars such as a navigation bar.
	private int minGap = Integer.MAX_VALUE;
	
	public ThreadDetailKeyboardLayoutListener(ThreadDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        ThreadDetailActivity.getRootLayout(activity).getWindowVisibleDisplayFrame(rect);
        // 获取设备的可视区域
        int heightDiff = ThreadDetailActivity.getRootLayout(activity).getRootView().getHeight() - rect.bottom;
        // For example, with a 1920 px root, a visible bottom of 1824 gives a gap of 96; with the
        // keyboard up, a bottom of 1100 gives 820, and subtracting 96 leaves 724.
        minGap = Math.min(minGap, heightDiff);
        heightDiff -= minGap;// 得到键盘的高度
        keyboardHeight = heightDiff;
        // While the keyboard is hidden the height is 0, and the container keeps its last size.
        if (heightDiff > 0) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ThreadDetailActivity.getEmojiContainer(activity).getLayoutParams();
            param.height = heightDiff;
            ThreadDetailActivity.getEmojiContainer(activity).setLayoutParams(param);
        }
    }

}
