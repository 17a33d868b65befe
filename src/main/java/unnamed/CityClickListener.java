/*
 * Debounced click handler for the home screen's city control: it logs an analytics event against
 * the fragment's activity, then opens CityListActivity through the fragment with the boolean extra
 * "flag" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.CityListActivity;

public class CityClickListener extends DebouncedClickListener {
	public final HomeFragment fragment;

	public CityClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewClick(View v) {
		AnalyticsHelper.logEvent(
				fragment.activity,
				"\u9996\u9875",
				"B_Home_City",
				"\u5207\u6362\u57ce\u5e02");
		Intent intent = new Intent(fragment.activity, CityListActivity.class);
		intent.putExtra("flag", true);
		fragment.jumpActivity(intent);
	}
}
