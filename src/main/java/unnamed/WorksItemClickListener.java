/*
 * Click handler for one item in the travel works list. It opens the works detail screen with the
 * album's and business's ids and names, the item position, the fragment's works parameter and the
 * cover image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class WorksItemClickListener implements View.OnClickListener {

    public final TravelWorksFragment.WorksAdapter holder;
    public final TravelWorksModel model;
    /**
     * Row position captured when the listener was bound, sent to the detail screen under the key
     * position.
     */
    public final int position;

    public WorksItemClickListener(TravelWorksFragment.WorksAdapter travelworksfragmentadapter,
                                  TravelWorksModel travelworksmodel, int i) {
        this.holder = travelworksfragmentadapter;
        this.model = travelworksmodel;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.fragment.activity, TravelWorksDetailActivity.class);
        intent.putExtra("album_id", model.getAlbumId());
        intent.putExtra("biz_id", model.getBizId());
        intent.putExtra("album_name", model.getName());
        intent.putExtra("biz_name", model.getBizName());
        intent.putExtra("position", position);
        // param comes from the fragment rather than the item, so every item in one list sends the
        // same value.
        intent.putExtra("param", holder.fragment.worksParam);
        intent.putExtra("cover", model.getImage());
        holder.fragment.jumpActivity(intent);
    }
}
