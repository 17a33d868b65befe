package unnamed;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;
import com.torvara.android.widget.DxlTitleView;

public class ExitConfirmBackListener implements DxlTitleView.TitleClickListener {
    /** The activity. */
    public final OrderGiftSubmitActivity activity;

    /**
     * Instantiates a new exit confirm back listener.
     * 
     * @param activity
     *            the activity
     */
    public ExitConfirmBackListener(OrderGiftSubmitActivity activity) {
        this.activity = activity;
    }

    /**
     * On left button click.
     * 
     * @return true, if successful
     */
    @Override
    public boolean onLeftButtonClick() {
        // Asks for confirmation before leaving, since the filled form would be lost; cancel does
        // nothing and confirm goes back.
        DialogManager.getInstance().showOrderGiftDialog(activity, "确定退出申请吗", "确定退出，您填写的信息可能会丢失", "取消", new NoOpClickListener(this),
                "确定", new BackClickListener(this));
        // Returning true marks the back press as consumed, so the default back action does not run
        // as well.
        return true;
    }

    /**
     * On right button1 click.
     */
    @Override
    public void onRightButton1Click() {
    }

    /**
     * On right button2 click.
     */
    @Override
    public void onRightButton2Click() {
    }
}
