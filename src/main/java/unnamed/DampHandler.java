/*
 * Polls a Scroller's position with repeated 1 ms delayed messages and, once two checks in a row
 * see the same Y, reports the stop to the owner's listener if that listener is a
 * DampTouchListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Scroller;

import com.torvara.android.widget.DxlDampScrollView;

public class DampHandler extends Handler {

	public final DxlDampScrollView owner;

	public DampHandler(DxlDampScrollView owner) {
		this.owner = owner;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Scroller scroller = (Scroller) msg.obj;
		if (msg.what == owner.touchEventId) {

			if (owner.lastY == scroller.getCurrY()) { // 滚动已停止
				if (owner.mOnLayoutChangedListener instanceof DxlDampScrollView.DampTouchListener) {
					((DxlDampScrollView.DampTouchListener) owner.mOnLayoutChangedListener).onDampTouch(false, owner.lastY);
				}
			} else {
				// Re-queues the same Scroller on the owner's handler, so the next check compares
				// against the Y stored on the following line.
				owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.touchEventId, scroller), 1);
				owner.lastY = scroller.getCurrY();
			}
		}
	}


}
