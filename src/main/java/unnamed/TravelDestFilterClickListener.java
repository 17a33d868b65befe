package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.TravelDestFilterView;

public class TravelDestFilterClickListener implements View.OnClickListener {
    public final TravelDestFilterView.TagAdapter adapter;
    public final int position;

    public TravelDestFilterClickListener(TravelDestFilterView.TagAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored when no selection listener is set; the position indexes the owner's
        // current tags.
        if (adapter.owner.onSelectedListener != null) {
            adapter.owner.onSelectedListener.onSelected((SearchTag) adapter.owner.currentTags.get(position));
        }
    }
}
