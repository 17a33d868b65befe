/*
 * Title bar handler for the payment detail fragment: the left button finishes the hosting
 * activity, the first right button opens the fragment's menu, and the second right button does
 * nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleBarListener2 implements DxlTitleView.TitleClickListener {
    public final PayDetailFragment owner;

    public TitleBarListener2(PayDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLeftButtonClick() {
        this.owner.finishActivity();
        return false;
    }

    @Override
    public void onRightButton1Click() {
        PayDetailFragment.openMenu(this.owner);
    }

    @Override
    public void onRightButton2Click() {
    }
}
