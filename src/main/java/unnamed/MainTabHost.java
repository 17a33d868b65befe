package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * Message centre (站内信), opened from the home letter icon and from My: two tabs, notifications
 * (ListFragmentHost) and private messages (SelfMessageFragment), each with a red dot while it has
 * unread items. The dots follow the settings msg_announce_new_flag / msg_message_new_flag ("T"),
 * refreshed whenever a list posts on "refresh_notification_point".
 */
public class MainTabHost extends BaseFragment {
    /** Posted on "refresh_notification_point" to have the dots read again. */
    public static final String REFRESH_EVENT = "MAIN_TAB_HOST_REFRESH_POINT";
    public static final String REFRESH_POINT_KEY = REFRESH_EVENT;
    public static final String EVENT_REFRESH_POINT = REFRESH_EVENT;
    public static final String refreshEvent = REFRESH_EVENT;
    public static final String notificationTab = REFRESH_EVENT;

    public static final CharSequence[] TAB_NAMES = {"通知", "私信"};

    public DxlTitleView titleView;
    public TitleIndicator tabBar;
    public ViewPager viewPager;
    public boolean[] pointVisibility = new boolean[2];
    public EventListener refreshListener = new AGEventListener(this);

    @Override
    public Object getStatisticsData() {
        return "MainTabHost";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new DxlTitleView(activity, null);
        titleView.setTitle("消息中心");
        titleView.showLeftBackBtn(true);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        readPoints();
        tabBar = new TitleIndicator(activity);
        tabBar.setItemValueWithPoint(activity, TAB_NAMES, pointVisibility, Color.parseColor("#ff3366"));
        tabBar.setOnTopIndicatorListener(new MessageTabListener(this));
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(activity);
        viewPager.setId(DividerView.generateId());
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabBar.setTabsDisplay(activity, position);
            }
        });
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        EventBus.get("refresh_notification_point").register(refreshListener);
        return root;
    }

    /** The unread flags kept in the settings. */
    public final void readPoints() {
        pointVisibility[0] = "T".equals(DatabaseManager.getInstance().getSetting("msg_announce_new_flag"));
        pointVisibility[1] = "T".equals(DatabaseManager.getInstance().getSetting("msg_message_new_flag"));
    }

    /** Reads the unread flags again and shows them on the tabs (also tells home and My). */
    public void refresh() {
        if (tabBar == null) {
            return;
        }
        new MessageTipHandler(this, activity).onSuccess(null);
    }

    @Override
    public void onDestroy() {
        EventBus.get("refresh_notification_point").unregister(refreshListener);
        super.onDestroy();
    }

    /** Notifications first, private messages second. */
    class TabAdapter extends FragmentPagerAdapter {
        TabAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new ListFragmentHost() : new SelfMessageFragment();
        }

        @Override
        public int getCount() {
            return TAB_NAMES.length;
        }
    }

    // Static accessors used by the tab listener and the tip handler.
    public static BaseActivity getInformContext(MainTabHost f) {
        return f.activity;
    }

    public static BaseActivity getPrivateMessageContext(MainTabHost f) {
        return f.activity;
    }

    public static ViewPager getViewPager(MainTabHost f) {
        return f.viewPager;
    }

    public static TitleIndicator getTabBar(MainTabHost f) {
        return f.tabBar;
    }
}
