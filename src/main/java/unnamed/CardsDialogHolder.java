/*
 * Toggles the card-type drop-down. A tap while the popup is showing closes it; otherwise a
 * full-screen popup is built, with a shaded layout holding a white list of states, and shown below
 * the tapped view. The popup is stored on the activity so the next tap can find it. The type arrow
 * points up while the popup shows and turns down again through the dismiss listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.card.CardsListActivity;

/**
 * Tapping the type selector drops a list of card states under it; the chosen row filters the
 * cards (TypeItemClickListener) and a tap on the shaded rest closes it.
 */
public class CardsDialogHolder implements View.OnClickListener {
    public final CardsListActivity activity;

    public CardsDialogHolder(CardsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupWindow shown = CardsListActivity.getPopupWindow(activity);
        // A second tap on the selector only closes the open popup and builds no new one.
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // #80000000 is black at half alpha, the shade over the screen below the list; tapping the
        // shade closes the popup.
        content.setBackgroundColor(Color.parseColor("#80000000"));
        content.setOnClickListener(new CardsDialogDismissListener(this));

        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setDivider(null);
        list.setAdapter(activity.new StatusFilterAdapter(CardsListActivity.getSelectedType(activity)));
        list.setOnItemClickListener(activity.itemClickListener);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With a background drawable set and outside touch enabled, a touch outside the focusable
        // popup dismisses it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whatever closes the popup, so the arrow always
                // turns back down.
                CardsListActivity.updateTypeIcon(activity, R.drawable.general_tab_arrow_down);
            }
        });
        // The popup is stored before it is shown, so the check at the top of the next tap finds
        // it.
        CardsListActivity.setPopupWindow(activity, popup);
        CardsListActivity.updateTypeIcon(activity, R.drawable.general_tab_arrow_up);
        popup.showAsDropDown(v);
    }
}
