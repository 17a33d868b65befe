/*
 * Click listener that finishes the activity held by the OrderGiftSubmitHandler passed to its
 * constructor.
 */
package unnamed;

import android.view.View;

public class FinishClickListener2 implements View.OnClickListener {
    public final OrderGiftSubmitHandler holder;

    public FinishClickListener2(OrderGiftSubmitHandler orderGiftSubmitActivity) {
        holder = orderGiftSubmitActivity;
    }

    @Override
    public void onClick(View v) {
        holder.activity.finishActivity();
    }
}
