/*
 * Handles a click on an image in the honeymoon index screen's image roll. It logs an analytics
 * event, builds a HoneymoonDetailFragment for the clicked item and opens FragmentContainerActivity
 * to show it.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;
import com.torvara.android.widget.DxlImageRollView;

public class HoneyMoonItemClickListener2 implements DxlImageRollView.OnImageClickListener {

	public final HoneyMoonIndexActivity activity;

	public HoneyMoonItemClickListener2(HoneyMoonIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		AnalyticsHelper.logEvent(activity,"MiYue","MiYueHome_XianLu","蜜月首页_线路"); 
		HoneymoonDetailFragment fragment = new HoneymoonDetailFragment();
		// position indexes straight into the model's item list, so it must lie within that list's
		// range.
		fragment.setPageId(HoneyMoonIndexActivity.getHoneyMoonModel(activity).getItems().get(position).getId());
		FragmentContainerActivity.pendingFragment = fragment;
		activity.jumpActivity(FragmentContainerActivity.class);
	}
}
