/*
 * Event listener that closes the wedding-car create-order screen through its finishActivity method
 * whenever any event arrives; the event payload is never read.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

public class CarOrderFinishCallback implements EventListener {
    public final WeddingCarCreateOrderActivity activity;

    public CarOrderFinishCallback(WeddingCarCreateOrderActivity weddingCarCreateOrderActivity) {
        this.activity = weddingCarCreateOrderActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.finishActivity();
    }
}
