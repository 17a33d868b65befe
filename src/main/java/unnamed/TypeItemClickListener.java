package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.card.CardsListActivity;

/**
 * A row of the card state list: it becomes the selected type, names the selector, closes the
 * list and filters the cards.
 */
public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final CardsListActivity activity;

    public TypeItemClickListener(CardsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardsListActivity.setSelectedType(activity, position);
        Object name = CardsListActivity.getStatusNames(activity).get(position);
        if (name != null) {
            CardsListActivity.getTypeTextView(activity).setText(name.toString());
        }
        if (CardsListActivity.getPopupWindow(activity) != null) {
            CardsListActivity.getPopupWindow(activity).dismiss();
        }
        activity.filterByType(position);
    }
}
