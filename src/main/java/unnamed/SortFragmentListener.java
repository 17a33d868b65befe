package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.common.HotelWeddingActivity;

/**
 * Listens on "change_sort_fragment": when the sort bar switches between the hotel, wedding and
 * celebration lists it posts the new list type, and this swaps the fragment shown by the
 * container screen.
 */
public class SortFragmentListener implements EventListener {
    public final HotelWeddingActivity activity;

    public SortFragmentListener(HotelWeddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (!(data instanceof String) || activity.isFinishing()) {
            return;
        }
        String type = (String) data;
        // Posting the type already shown does nothing, so the list keeps its scroll position.
        if (type.equals(activity.fromType)) {
            return;
        }
        Fragment fragment;
        if ("hotel".equals(type)) {
            fragment = new HotelListFragment();
        } else if ("wedding".equals(type)) {
            fragment = new WeddingBizWorksFragment2();
        } else if ("hunqing".equals(type)) {
            fragment = new WeddingCelebrationIndexFragment();
        } else {
            return;
        }
        if (!"hotel".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putInt("current_index", activity.currentIndex);
            fragment.setArguments(bundle);
        }
        activity.fromType = type;
        FragmentNavigator.showFragment(activity, fragment, R.id.content_layout);
    }
}
