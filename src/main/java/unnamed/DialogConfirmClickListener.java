/*
 * Dialog button listener that, on any button, sends a request carrying AppointmentOrderFragment's
 * keyword and lets PayResultHandler4 handle the reply for the host fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogConfirmClickListener implements DialogInterface.OnClickListener
{
    public final PayDetailFragment host;

    public DialogConfirmClickListener(PayDetailFragment host )
    {
        this.host = host;
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int i )
    {
        // 1. 开始发送网络请求！
        new HttpRequest2().sendRequest( new PayResultHandler4(this, PayDetailFragment.getHostActivity(host) ), AppointmentOrderFragment.getKeyword() );
    }
}
