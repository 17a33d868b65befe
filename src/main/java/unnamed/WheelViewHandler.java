/*
 * Dispatches messages to a WheelView by code: 1000 redraws the view with invalidate, 2000 calls a
 * with the FLING constant, 3000 calls e, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bigkoo.pickerview.lib.WheelView;

public final class WheelViewHandler extends Handler {
	public final WheelView wheelView;

	public WheelViewHandler(WheelView wheelview) {
		wheelView = wheelview;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 3000:
			wheelView.e();
			break;

		case 2000:
			wheelView.a(com.bigkoo.pickerview.lib.WheelView.a.FLING);
			break;

		case 1000:
			wheelView.invalidate();
			break;
		}
	}
}
