package unnamed;

import android.view.View;

/**
 * "知道了" after an order gift outside Shanghai was sent: the form closes (the gift is fetched in
 * a store once approved).
 */
public class SubmitSuccessDialogListener implements View.OnClickListener {
    public final OrderGiftSubmitHandler handler;

    public SubmitSuccessDialogListener(OrderGiftSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.finishActivity();
    }
}
