/*
 * Opens the picture-picking screen for the host fragment's invitation card when either the
 * add-page view or the save button is clicked, after logging an analytics event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.GetPicturesActivity;

public class AddPicturesClickListener implements View.OnClickListener {
	public final CardPageFragment fragment;

	public AddPicturesClickListener(CardPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		// Both view ids lead to the same action, so this one listener can be attached to either
		// view; clicks on any other view do nothing.
		if (id == R.id.add_page_view || id == R.id.btn_save) {

			AnalyticsHelper.logEvent(fragment.activity, "编辑喜帖", "B_BianJiXiTie_TianJiaPinTu", "添加拼图");
			Intent intent = new Intent(fragment.getActivity(), GetPicturesActivity.class);
			// The fragment's card list goes into the intent under card_list_model, so the picking
			// screen receives the current cards.
			intent.putExtra("card_list_model", fragment.cardList);
			fragment.jumpActivity(intent);
		}
	}
}
