package unnamed;

import android.view.View;

import com.torvara.android.model.TagModel;

/**
 * A tile of the discovery tab's tag grid: counted, then its link opens.
 */
public class TagGridClickListener implements View.OnClickListener {

    public final HomeDiscoveryFragment fragment;
    public final TagModel model;
    public final int position;

    public TagGridClickListener(HomeDiscoveryFragment fragment, TagModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SubjectClickListener.openTag(fragment, model, "Faxian_Grid_" + (position + 1), "宫格");
    }
}
