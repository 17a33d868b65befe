/*
 * Listener for payment status events that either updates the fragment's pay button or closes its
 * activity.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

public class PayStatusListener
    implements EventListener
{
    public PayStatusListener(PayDetailFragment paydetailfragment)
    {
        fragment = paydetailfragment;
    }

    @Override
    public void onEvent(Object obj)
    {
        // Objects that are not PayStatus values are ignored, as are statuses other than the three
        // handled below.
        if (obj != null && (obj instanceof PayCallback.PayStatus))
        {
            // While paying, the button turns dark gray, gets a fixed label and stops taking
            // clicks.
            if (PayCallback.PayStatus.PAYING == obj)
            {
                fragment.toPayButton.setBackgroundResource(R.color.dark_gray);
                fragment.toPayButton.setText("\u4EA4\u6613\u4E2D");
                fragment.toPayButton.setClickable(false);
            } else
            if (PayCallback.PayStatus.PAY_UNABLE == obj || PayCallback.PayStatus.CHANNEL_PAY == obj)
            {
                fragment.finishActivity();
                return;
            }
        }
    }

    public final PayDetailFragment fragment;
}
