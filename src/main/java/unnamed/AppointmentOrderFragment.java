/*
 * Shows appointment orders in three swipeable pages under a title indicator, one list fragment per
 * category. createView inflates the layout and finds the pager and indicator, then setupViews
 * fills in the tab titles and attaches the adapter, and bindIndicatorListener hooks up tab taps.
 * The adapter's page-change callback keeps the static payType in step with the visible page and
 * switches swipe-back on the host activity. payType, filterTag, keyword and enabled are static, so
 * every instance shares them and they outlive any one fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * 预约订单
 */
public class AppointmentOrderFragment extends BaseFragment {
    /**
     * Category of the page in view: "hotel", "wedding" or "ceremony". setupViews resets it to
     * "hotel" and onPageSelected updates it.
     */
    public static String payType = "hotel";

    public ViewPager pager;
    public TitleIndicator indicator;

    public static String filterTag = "";

    public static String keyword = "";

    public static boolean enabled = true;

    /**
     * Synchronized on the class, so calls to setKeyword and getKeyword don't interleave across
     * threads; direct writes to the public field skip this lock.
     */
    public static synchronized void setKeyword(String word) {
        keyword = word;
    }

    public static synchronized String getKeyword() {
        return keyword;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root element's layout params are not resolved against
        // a parent here.
        View v = inflater.inflate(R.layout.view_appointment_order, null);
        pager = (ViewPager) v.findViewById(R.id.view_pager);
        indicator = (TitleIndicator) v.findViewById(R.id.top_indicator);
        // Both calls dereference pager and indicator, so they must come after the two lookups
        // above.
        setupViews();
        bindIndicatorListener();
        return v;
    }

    /**
     * Set during construction, before createView runs, so the listener already exists when
     * bindIndicatorListener passes it to the indicator.
     */
    public TitleIndicator.TabListener indicatorListener = new ReservationTabSwitchListener(AppointmentOrderFragment.this);

    public final void bindIndicatorListener() {
        indicator.setOnTopIndicatorListener(indicatorListener);
    }

    public final void setupViews() {
        // Resets the shared value to match page 0, which a freshly attached adapter shows first.
        payType = "hotel";
        // Title order must match the adapter's positions 0 to 2.
        CharSequence[] titles = {"婚宴酒店", "婚纱摄影", "婚礼策划"};
        indicator.setItemTitleValue(activity, titles);
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pager.setAdapter(new AppointmentPagerAdapter(getChildFragmentManager()));
    }

    @Override
    public Object getStatisticsData() {
        return "MyAppointmentOrderFragment";
    }

    private class AppointmentPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        public AppointmentPagerAdapter(FragmentManager fm) {
            super(fm);
            // Registers the adapter as the pager's page listener, so pager must already be
            // assigned when the adapter is built.
            pager.setOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, because the state pager adapter may destroy a page
            // and ask for it again.
            Fragment fragment = new AppointmentListFragment();
            Bundle extras = new Bundle();
            // The position picks the pay_type_key passed to the list fragment. A position outside
            // 0 to 2 leaves the Bundle empty.
            switch (position) {
                case 0:
                    extras.putSerializable("pay_type_key", "hotel");
                    break;

                case 1:
                    extras.putSerializable("pay_type_key", "wedding");
                    break;
                case 2:
                    extras.putSerializable("pay_type_key", "ceremony");
                    break;
            }
            fragment.setArguments(extras);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must agree with the three titles and the three cases in getItem.
            return 3;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipe-back stays enabled only on page 0. Pages 1 and 2 turn it off.
            switch (position) {
                case 0:
                    activity.setSwipeBackEnable(true);
                    payType = "hotel";
                    break;

                case 1:
                    activity.setSwipeBackEnable(false);
                    payType = "wedding";
                    break;

                case 2:
                    activity.setSwipeBackEnable(false);
                    payType = "ceremony";
                    break;
            }
            // Moves the indicator highlight so it follows swipes as well as taps.
            indicator.setTabsDisplay(activity, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
