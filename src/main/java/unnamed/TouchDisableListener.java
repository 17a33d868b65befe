/*
 * Any touch delivered here switches the activity's hotel edit field to TYPE_NULL input, so no soft
 * keyboard is offered for it. Returning false lets the touched view still handle the event.
 */
package unnamed;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

public class TouchDisableListener implements View.OnTouchListener {
    public final OrderGiftSubmitActivity activity;

    public TouchDisableListener(OrderGiftSubmitActivity orderGiftSubmitActivity) {
        this.activity = orderGiftSubmitActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        OrderGiftSubmitActivity.getHotelEdit(activity).setInputType(InputType.TYPE_NULL);
        return false;
    }
}
