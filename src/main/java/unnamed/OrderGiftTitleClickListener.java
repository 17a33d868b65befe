package unnamed;

import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title of the order gift home: back leaves the screen; the page shows no right buttons.
 */
public class OrderGiftTitleClickListener implements DxlTitleView.TitleClickListener {
    public final OrderGiftMainActivity activity;

    public OrderGiftTitleClickListener(OrderGiftMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
    }

    @Override
    public void onRightButton2Click() {
    }
}
