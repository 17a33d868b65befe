/*
 * Routes clicks in the honeymoon customization adapter by view id. Two selector rows open one of
 * two picker panels over a shared overlay. The OK button writes back the choice from whichever
 * panel is visible, and tapping the parent view closes the overlay. The commit button logs an
 * event and calls commitCustomization. Each feature image toggles the status of its feature and
 * keeps that row's checkbox in step.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneymoonFeatureModel;

public class HoneymoonFeatureClickListener2 extends BaseClickListener {

	public final HoneymoonFeatureAdapter owner;

	public HoneymoonFeatureClickListener2(HoneymoonFeatureAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.rl_select_dest:
			// Only one panel is shown at a time, so the OK branch can tell from visibility which
			// picker is active.
			HoneymoonFeatureAdapter.getDateLayout(owner).setVisibility(View.GONE);
			HoneymoonFeatureAdapter.getDestLayout(owner).setVisibility(View.VISIBLE);
			HoneymoonFeatureAdapter.getOverlayView(owner).setVisibility(View.VISIBLE);
			// Passes the currently displayed destination text to onDestSelected when the picker
			// opens, so the picker starts from what is on screen.
			HoneymoonFeatureAdapter.onDestSelected(owner, HoneymoonFeatureAdapter.getDestText(owner).getText().toString());
			break;
		case R.id.rl_select_date:
			HoneymoonFeatureAdapter.getDestLayout(owner).setVisibility(View.GONE);
			HoneymoonFeatureAdapter.getDateLayout(owner).setVisibility(View.VISIBLE);
			HoneymoonFeatureAdapter.getOverlayView(owner).setVisibility(View.VISIBLE);
			break;
		case R.id.vi_parent_view:
			HoneymoonFeatureAdapter.getOverlayView(owner).setVisibility(View.GONE);
			break;
		case R.id.tv_honeymoon_ok:
			HoneymoonFeatureAdapter.getOverlayView(owner).setVisibility(View.GONE);
			// The date panel is checked first. Its visibility decides which value OK writes back.
			if (HoneymoonFeatureAdapter.getDateLayout(owner).getVisibility() == View.VISIBLE) {
				if (HoneymoonFeatureAdapter.getMonthList(owner).size() > 0) {
					// Joins the month and day as "month-day", for example month 5 and day 12 give
					// "5-12". If the day is empty, only the month is shown.
					HoneymoonFeatureAdapter.getDateText(owner).setText(HoneymoonFeatureAdapter.getMonthSpinner(owner).getSelectedItem() + (TextUtils.isEmpty(HoneymoonFeatureAdapter.getDaySpinner(owner).getSelectedItem()) ? "" : "-" + HoneymoonFeatureAdapter.getDaySpinner(owner).getSelectedItem()));
				}
			} else if (HoneymoonFeatureAdapter.getDestLayout(owner).getVisibility() == View.VISIBLE) {
				// An empty destination list skips onDestSelected, so the text falls back to the
				// previously selected destination.
				if (HoneymoonFeatureAdapter.getDestList(owner).size() > 0) {
					HoneymoonFeatureAdapter.onDestSelected(owner, HoneymoonFeatureAdapter.getDestSpinner(owner).getSelectedItem());
				}
				HoneymoonFeatureAdapter.getDestText(owner).setText(HoneymoonFeatureAdapter.getSelectedDest(owner));
			}
			break;
		case R.id.tv_commit_data: {
			AnalyticsHelper.logEventWithScore(owner.getActivity(), "\u871c\u6708\u5217\u8868_\u4e09\u6b65\u4e0b\u5355\u9875", "B_MiYue_List_3Steps_dingzhi", "\u871c\u6708\u5217\u8868_\u4e09\u6b65\u4e0b\u5355\u9875_\u7acb\u5373\u8ba2\u5236", null);
			HoneymoonFeatureAdapter.commitCustomization(owner);
		}
			break;
		case R.id.iv_feature:
			// the tag stored under the view id holds the feature position
			if (view.getTag(view.getId()) instanceof Integer) {
				@SuppressWarnings("boxing")
				int index = (Integer) view.getTag(view.getId());
				// Flips the stored status and then copies the new value to the checkbox at the
				// same index. The features and holders lists must therefore line up by position.
				HoneymoonFeatureAdapter.getFeatures(owner).get(index).setStatus(!HoneymoonFeatureAdapter.getFeatures(owner).get(index).isStatus());
				HoneymoonFeatureAdapter.getHolders(owner).get(index).checkBox.setChecked(HoneymoonFeatureAdapter.getFeatures(owner).get(index).isStatus());
			}
		}
	}
}
