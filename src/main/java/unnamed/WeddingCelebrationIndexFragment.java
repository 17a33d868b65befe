/*
 * Shows a two-tab wedding index screen: a title bar with a search icon and a tab strip above a
 * ViewPager with two pages. createView inflates the layout and sets up the title, and
 * onViewCreated finds the pager and builds the adapter. onActivityCreated then attaches the
 * adapter and creates the tabs, so bindViews must run before setupPager. Tab clicks and page
 * swipes both go through selectTab, which restyles the tabs, logs an analytics event and shows or
 * hides the title's right button.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

public class WeddingCelebrationIndexFragment extends BaseFragment {

  public DxlTitleView titleView;
  public WeddingPagerAdapter pagerAdapter;
  public ViewPager viewPager;
  /**
   * Filled by addTabTitles in tab order; each view's tag is its index, which selectTab compares
   * with the chosen position.
   */
  public List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();
  public SearchFilterState weddingConfig;
  /**
   * Starting tab, 0 unless the arguments bundle supplies "current_index".
   */
  public int currentIndex = 0;

  private class WeddingPagerAdapter extends FragmentStatePagerAdapter implements
      ViewPager.OnPageChangeListener {

    public WeddingPagerAdapter(FragmentManager fm) {
      super(fm);
      // The adapter registers itself as page listener here, so viewPager must already be found;
      // bindViews looks it up before building the adapter.
      viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
      // Fixed at two pages, matching the two titles added in setupTabs.
      return 2;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      switch (position) {
        case 0:
          fragment = new ListFragmentHolder();
          // Reads the outer fragment's arguments: the first page gets them, the second page gets
          // none.
          Bundle arguments = getArguments();
          fragment.setArguments(arguments);
          break;
        case 1:
          fragment = new WeddingCelebrationListFragment();
          break;
        // Never reached in practice, since getCount limits positions to 0 and 1; it would return
        // null.
        default:
          break;
      }
      return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
      // Swipes use the same selectTab as tab clicks, so the tab styling follows the pager.
      selectTab(activity, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
    }

  }
  
  public final void setupPager() {
    viewPager.setAdapter(pagerAdapter);
    viewPager.invalidate();
    pagerAdapter.notifyDataSetChanged();
    // Tabs are built after the adapter is attached, because setupTabs moves the pager to
    // currentIndex.
    setupTabs();
  }

  public final void setupTitleBar() {
    titleView.addRight1Image(R.drawable.hs_home_icon_search, 20, 20);
    titleView.setOnTitleClickListener(new TitleRightClickListener(this));
  }

  public final void setupTabs() {
    String[] tabTitles = { "商家", "案例" };
    addTabTitles(tabTitles);
    if(getArguments() !=null) {
      // getInt gives 0 for a missing key, so arguments without "current_index" still open the
      // first tab.
      currentIndex = getArguments().getInt("current_index");
    }
    selectTab(activity, currentIndex);
    viewPager.setCurrentItem(currentIndex);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupPager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // selectTab reads weddingConfig.keyword, so this lookup must happen here, before any tab is
    // selected.
    weddingConfig = (SearchFilterState) ClassRegistry.forCode("88");
    // With a null parent, the root view's XML layout_ attributes are not applied.
    View view = inflater.inflate(R.layout.wedding_celebration_index_layout, null);
    titleView = (DxlTitleView) view.findViewById(R.id.titleView);
    setupTitleBar();
    return view;
  }

  public final void bindViews(View view) {
    viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    pagerAdapter = new WeddingPagerAdapter(getChildFragmentManager());
  }

  public final void addTabTitles(CharSequence[] tabTitles) {
    LinearLayout ll_top_nav = new LinearLayout(activity);
    // Vertical padding of 8 dp and horizontal padding of 70 dp, converted to pixels for the screen
    // density.
    int p_4 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 8.0F);
    int p_20 = DisplayUtils.dpToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 70.0F);
    ll_top_nav.setPadding(p_20, p_4, p_20, p_4);
    ll_top_nav.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams params_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
    // Weight 1 with wrap_content width shares the strip's leftover width equally among the tabs.
    params_item.weight = 1;
    params_item.gravity = Gravity.CENTER;
    for (int i = 0; i < tabTitles.length; i++) {
      CheckedTextView tv_top_nav = new CheckedTextView(activity);
      tv_top_nav.setGravity(Gravity.CENTER);
      tv_top_nav.setText(tabTitles[i]);
      // The Integer tag is what selectTab unboxes to find the selected tab.
      tv_top_nav.setTag(i);
      tabViews.add(tv_top_nav);
      ll_top_nav.addView(tv_top_nav, params_item);
      tv_top_nav.setOnClickListener(new IndexTabClickListener(this, i));
    }
    titleView.addTabTitleLayout(ll_top_nav);
  }

  public void selectTab(Context context, final int position) {
    // Posts null on the "close_sort_bar_filter" event before the tabs are restyled.
    EventBus.get("close_sort_bar_filter").post(null);
    int tabSize = tabViews.size();
    for (int i = 0; i < tabSize; i++) {
      CheckedTextView checkedTextView = tabViews.get(i);
      if ((Integer) checkedTextView.getTag() == position) {
        checkedTextView.setChecked(true);
        // Backgrounds depend on which position is selected. With position 1, tab 1 gets
        // tab_right_bg_selected and tab 0 gets tab_left_bg; with position 0, tab 0 gets
        // tab_left_bg_selected and tab 1 gets tab_right_bg.
        if (position == 0)
          checkedTextView.setBackgroundDrawable(getResources()
              .getDrawable(R.drawable.tab_left_bg_selected));
        else
          checkedTextView.setBackgroundDrawable(getResources()
              .getDrawable(R.drawable.tab_right_bg_selected));
        // Selected text is white; unselected text uses rgb(255, 96, 142).
        checkedTextView.setTextColor(Color.rgb(255, 255, 255));
      }
      else {
        checkedTextView.setChecked(false);
        if (position == 0)
          checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_right_bg));
        else
          checkedTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_left_bg));
        checkedTextView.setTextColor(Color.rgb(255, 96, 142));
      }
    }
    if (position == 0) {
      // On the first tab, the right button shows only when no keyword is set. With a keyword it is
      // hidden and the case-tab event is logged instead of the merchant-tab one.
      if (TextUtils.isEmpty(weddingConfig.keyword)) {
        AnalyticsHelper.logEvent(getActivity(), "婚庆列表页",
            "HunQingList_ShangJiaTab", "商家tab");
        titleView.showRightButton(true);
      }
      else {
        AnalyticsHelper.logEvent(getActivity(), "婚庆列表页",
            "HunQingList_AnLiTab", "案例tab");
        titleView.showRightButton(false);
      }
    }
    else {
      // hunqinglist_anlitab 案例tab
      AnalyticsHelper.logEvent(getActivity(), "婚庆列表页",
          "HunQingList_AnLiTab", "案例tab");

      // The second tab always hides the right button.
      titleView.showRightButton(false);
    }
  }

  @Override
  public String getStatisticsData() {
    // Fixed identifier that this fragment reports for statistics.
    return "WeddingCelebrationIndexFragment";
  }
}
