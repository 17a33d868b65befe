/*
 * Title bar click listener for a works fragment that handles none of the buttons: the left click
 * reports false and both right clicks do nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlTitleView;

public class DxlTitleViewListener implements DxlTitleView.TitleClickListener {

	public final WeddingBizWorksFragment3 fragment;

	public DxlTitleViewListener(WeddingBizWorksFragment3 fragment) {
		this.fragment = fragment;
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
