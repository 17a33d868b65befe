/*
 * Event listener that maps a type string to a newly created fragment and shows it in the
 * activity's content layout. Each event builds a fresh fragment instance, and five known type
 * strings map to five fragment classes.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.common.HotelWeddingActivity;

/**
 * Shows the fragment that matches the received type in the content layout.
 */
public class FragmentSwitchListener implements EventListener {

    public final HotelWeddingActivity activity;

    public FragmentSwitchListener(HotelWeddingActivity hotelWeddingActivity) {
        this.activity = hotelWeddingActivity;
    }

    @Override
    public void onEvent(Object obj) {
        // A null event is ignored, while a payload that is not a String throws ClassCastException
        // at the cast below.
        if (obj != null) {
            BaseFragment curFragment = null;
            String type = (String) obj;
            if (type.equals("hotel")) {
                curFragment = new HotelListFragment();
            } else if (type.equals("wedding")) {
                curFragment = new WeddingBizWorksFragment2();
            } else if (type.equals("hunqing")) {
                curFragment = new WeddingCelebrationIndexFragment();
            } else if (type.equals("wedding_container")) {
                curFragment = new WeddingBizWorksFragment();
            } else if (type.equals("wedding_celebration_container")) {
                curFragment = new WeddingBizWorksFragment3();
            }

            // An unknown type leaves curFragment null, and that null is still passed to
            // showFragment.
            FragmentNavigator.showFragment(this.activity, curFragment, R.id.content_layout);
        }
    }
}
