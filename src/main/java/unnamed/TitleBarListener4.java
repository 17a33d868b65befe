/*
 * Title bar click listener for the budget result screen that handles nothing: a left click returns
 * false and both right clicks do nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

/**
 * 处理TitleBar点击事件的监听器
 *
 */
public class TitleBarListener4 implements DxlTitleView.TitleClickListener {
    public final BudgetResultFragment titleBarOwner;

    public TitleBarListener4(BudgetResultFragment titleBarOwner) {
        this.titleBarOwner = titleBarOwner;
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
