/*
 * Title bar listener for the about screen. The first right button opens AppSettingFragment through
 * the static pendingFragment and FragmentContainerActivity. The second right button does nothing,
 * and the left button returns false without acting.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlTitleView;

public class TitleActionListener implements DxlTitleView.TitleClickListener {
    public final AboutFragment fragment;

    public TitleActionListener(final AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRightButton1Click() {
        FragmentContainerActivity.pendingFragment = new AppSettingFragment();
        this.fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
