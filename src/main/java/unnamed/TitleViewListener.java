/*
 * Title bar listener for the works fragment: both right-button callbacks are empty and the
 * left-button callback returns false without doing anything else.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class TitleViewListener implements DxlTitleView.TitleClickListener {

    public final WeddingBizWorksFragment fragment;

    public TitleViewListener(WeddingBizWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightButton1Click() {
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
