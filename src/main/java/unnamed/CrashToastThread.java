/*
 * Shows a short crash message on its own thread: Looper.prepare gives the thread the looper a
 * Toast needs, and Looper.loop then keeps the thread running so the toast can display.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

public class CrashToastThread extends Thread {

    public final CrashHandler activity;

    public CrashToastThread(CrashHandler activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();

        Toast.makeText(CrashHandler.getContext(activity).getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();

        Looper.loop();
    }

}
