/*
 * Relays timer messages on the given looper to its CountdownTimer. A what of 1000 calls onRun,
 * 1001 calls onCancel, and any other value is ignored; each message then reaches Handler's default
 * handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 计时回调实现
 */
public class TimerHandler extends Handler {
    public final CountdownTimer timer;

    public TimerHandler(CountdownTimer timer, Looper looper) {
        super(looper);
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000:
            this.timer.onRun();
            break;
        case 1001:
            this.timer.onCancel();
            break;
        }
        super.handleMessage(msg);
    }
}
