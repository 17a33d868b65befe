/*
 * Click handler that closes the popup window of the holder's cards list activity; when that
 * activity has no popup, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.CardsListActivity;

public class CardsDialogDismissListener implements View.OnClickListener{
	public final CardsDialogHolder holder;

	public CardsDialogDismissListener(CardsDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {	
		if (CardsListActivity.getPopupWindow(this.holder.activity) != null){
			CardsListActivity.getPopupWindow(this.holder.activity).dismiss();
		}
	}
}
