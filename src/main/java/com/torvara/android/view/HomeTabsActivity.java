/*
 * Hosts the five bottom tabs of the home screen, each backed by a fragment that is added to
 * R.id.container the first time it is shown and afterwards only hidden or shown. Tab changes come
 * from button clicks, from a "uri_target_tab" extra in the launching or a new intent, from the
 * back key, and from listeners registered on named EventBus channels. All of these go through
 * switchFragment for the content and selectTab for the button highlight. The static pendingTab
 * outlives the activity, so reopening it can return to the assistant tab.
 */
package com.torvara.android.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.GameH5Model;

import java.util.ArrayList;

import unnamed.AlertDialogCompat;
import unnamed.AnalyticsHelper;
import unnamed.DatabaseManager;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ExitConfirmListener;
import unnamed.FragmentNavigator;
import unnamed.HttpRequest2;
import unnamed.HomeDiscoveryFragment;
import unnamed.HomeFragment;
import unnamed.MarriageHelperFragment;
import unnamed.MoreTabListener;
import unnamed.MyFragment;
import unnamed.RequestOptions;
import unnamed.SearchTabListener;
import unnamed.SnsTabFragment;
import unnamed.TabConfigCallback;
import unnamed.TabIconListener;
import unnamed.TabInfoListener;
import unnamed.TabSwitchHandler;

public class HomeTabsActivity extends BaseHomeActivity implements
		View.OnClickListener {

	// 上次停留的标签，进入时据此恢复
	public static int pendingTab = -1;
	// 助手标签对应的取值
	public static int zhushouTabFlag = 32;

	/**
	 * Red-dot indicator; refreshMsgTip sets its visibility from three stored flags.
	 */
	public ImageView msgTipView;

	public HomeFragment homeFragment = new HomeFragment();
	public MarriageHelperFragment toolsFragment = new MarriageHelperFragment();
	public HomeDiscoveryFragment discoveryFragment = new HomeDiscoveryFragment();
	public MyFragment mineFragment = new MyFragment();

	/**
	 * Shown by the homebtn_tab_guwen button and by the "xr" tab link.
	 */
	public SnsTabFragment newcomerFragment = new SnsTabFragment();

	/**
	 * Fragments already added to the container; switchFragment checks this list so that each
	 * fragment is added at most once and afterwards only shown or hidden.
	 */
	public ArrayList<Fragment> addedFragments = new ArrayList<Fragment>();

	/**
	 * The fragment that switchFragment hides before showing the next one; starts as homeFragment.
	 */
	public Fragment currentFragment = homeFragment;

	/**
	 * Each static helper below only forwards to the same-named field or method of the given
	 * activity, so passing a null activity throws NullPointerException.
	 */
	public static SparseArray getSelectedIcons(HomeTabsActivity activity) {
		return activity.selectedIcons;
	}

	public static void invokeLoadTabConfig(HomeTabsActivity activity) {
		activity.loadTabConfig();
	}

	public static Handler getTabHandler(HomeTabsActivity activity) {
		return activity.tabHandler;
	}

	public static SparseArray getNormalIcons(HomeTabsActivity activity) {
		return activity.normalIcons;
	}

	public static int[] getTabTextIds(HomeTabsActivity activity) {
		return activity.tabTextIds;
	}

	public static void invokeRefreshMsgTip(HomeTabsActivity activity) {
		activity.refreshMsgTip();
	}

	public static void invokeBuildGameEntries(HomeTabsActivity activity) {
		activity.buildGameEntries();
	}

	public static MarriageHelperFragment getToolsFragment(
			HomeTabsActivity activity) {
		return activity.toolsFragment;
	}

	public static MyFragment getMineFragment(HomeTabsActivity activity) {
		return activity.mineFragment;
	}

	public static void invokeUpdateTabIcon(HomeTabsActivity activity, int index) {
		activity.updateTabIcon(index);
	}

	public static void invokeSelectTab(HomeTabsActivity activity, int id) {
		activity.selectTab(id);
	}

	public static void invokeSwitchFragment(HomeTabsActivity activity,
			Fragment fragment) {
		activity.switchFragment(fragment);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setSwipeBackEnable(false);

		setContentView(R.layout.main_tab_layout);

		// 小红点按钮
		msgTipView = (ImageView) findViewById(R.id.iv_tab_more_tip);

		findViewById(R.id.homebtn_tab_home).setOnClickListener(this);
		findViewById(R.id.homebtn_tab_guwen).setOnClickListener(this);
		findViewById(R.id.homebtn_tab_discovery).setOnClickListener(this);
		findViewById(R.id.homebtn_tab_zhushou).setOnClickListener(this);
		findViewById(R.id.homebtn_tab_more).setOnClickListener(this);

		EventBus.get("refresh_home_tab_info").register(tabInfoListener);

		// A missing or empty extra restores the last tab from pendingTab; otherwise the link
		// decides the tab.
		String targetTab = getIntent().getStringExtra("uri_target_tab");
		if (TextUtils.isEmpty(targetTab)) {
			// Only the assistant tab is remembered; every other value, including the initial -1,
			// opens home.
			if (pendingTab == zhushouTabFlag) {
				switchFragment(toolsFragment);
				selectTab(R.id.homebtn_tab_zhushou);
			} else {
				// Home is added directly rather than through switchFragment, and it is recorded
				// first so that a later switchFragment never adds it a second time.
				addedFragments.add(homeFragment);
				FragmentNavigator.addFragment(this, homeFragment,
						R.id.container);
				selectTab(R.id.homebtn_tab_home);
			}
		} else {
			switchTabByUri(targetTab);
			if (addedFragments.isEmpty()) {
				// An unknown tab code falls back to home so the screen is never empty.
				addedFragments.add(homeFragment);
				FragmentNavigator.addFragment(this, homeFragment,
						R.id.container);
				selectTab(R.id.homebtn_tab_home);
			}
		}

		// 获取图标
		EventBus.get("home_page_tab_icon").register(tabIconListener);

		loadTabConfig();
		refreshMsgTip();
	}

	/**
	 * Parallel to tabTextIds and to the keys of selectedIcons and normalIcons: index 0 is the
	 * first tab and index 4 is the fifth.
	 */
	public int[] tabIconIds = { R.id.ic_home_tab_1, R.id.ic_home_tab_2,
			R.id.ic_home_tab_3, R.id.ic_home_tab_4, R.id.ic_home_tab_5 };

	public int[] tabTextIds = { R.id.text_home_tab_1, R.id.text_home_tab_2,
			R.id.text_home_tab_3, R.id.text_home_tab_4, R.id.text_home_tab_5 };

	/**
	 * Icons keyed by tab index; updateTabIcon uses an index only when both this map and
	 * normalIcons hold a drawable for it.
	 */
	public SparseArray<Drawable> selectedIcons = new SparseArray<Drawable>();

	public SparseArray<Drawable> normalIcons = new SparseArray<Drawable>();

	public EventListener tabInfoListener = new TabInfoListener(this);

	public EventListener tabIconListener = new TabIconListener(this);

	/**
	 * Created with the looper of the thread that constructs the activity; its messages are handled
	 * by TabSwitchHandler.
	 */
	public Handler tabHandler = new Handler(new TabSwitchHandler(this));

	public final void loadTabConfig() {
		// The request carries the default and common parameters, and its response is handed to
		// TabConfigCallback, which holds this activity.
		RequestOptions.Builder builder = new RequestOptions.Builder();
		builder.applyDefaults();
		builder.applyCommonParams();
		HttpRequest2 api = new HttpRequest2(builder);
		api.requestTabConfig(new TabConfigCallback(this, this));
	}

	public final void refreshMsgTip() {
		// The dot shows when any of the three flags is something other than "F", and it hides only
		// when all three equal "F"; for example, "F", "T", "F" shows it.
		if (!(DatabaseManager.getInstance().getSetting("msg_more_new_flag")
				.equals("F"))
				|| (!DatabaseManager.getInstance()
						.getSetting("msg_announce_new_flag").equals("F"))
				|| (!DatabaseManager.getInstance()
						.getSetting("msg_message_new_flag").equals("F"))) {
			msgTipView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the dot's space in the layout.
			msgTipView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds five fixed local entries, each with an empty id, image and url, status 0, not a
	 * network url, and a bundled drawable as its icon.
	 */
	public final void buildGameEntries() {
		ArrayList<GameH5Model> arrayList = new ArrayList<GameH5Model>();
		GameH5Model model = new GameH5Model();
		model.setId("");
		model.setImage("");
		model.setName("一键查询");
		model.setStatus(0);
		model.setbIsNetUrl(false);
		model.setUrl("");
		model.setImguri(R.drawable.icon_serach_marriage_hotel);
		arrayList.add(model);

		model = new GameH5Model();
		model.setId("");
		model.setImage("");
		model.setName("结婚预算");
		model.setStatus(0);
		model.setbIsNetUrl(false);
		model.setUrl("");
		model.setImguri(R.drawable.icon_marriage_budget);
		arrayList.add(model);

		model = new GameH5Model();
		model.setId("");
		model.setImage("");
		model.setName("结婚吉日");
		model.setStatus(0);
		model.setbIsNetUrl(false);
		model.setUrl("");
		model.setImguri(R.drawable.icon_marriage_lucky_day);
		arrayList.add(model);

		model = new GameH5Model();
		model.setId("");
		model.setImage("");
		model.setName("结婚登记");
		model.setStatus(0);
		model.setbIsNetUrl(false);
		model.setUrl("");
		model.setImguri(R.drawable.icon_marriage_rigistry);
		arrayList.add(model);

		model = new GameH5Model();
		model.setId("");
		model.setImage("");
		model.setName("预约专属顾问");
		model.setStatus(0);
		model.setbIsNetUrl(false);
		model.setUrl("");
		model.setImguri(R.drawable.help_icon_call);
		arrayList.add(model);

	}

	/**
	 * Registered in onResume and unregistered in onDestroy, together with the two listeners
	 * registered in initView.
	 */
	public EventListener searchTabListener = new SearchTabListener(this);

	public EventListener moreTabListener = new MoreTabListener(this);

	@Override
	public void onResume() {
		super.onResume();
		EventBus.get("go_to_search_tab").register(searchTabListener);
		EventBus.get("go_to_more_tab").register(moreTabListener);
	}

	@Override
	public void onDestroy() {
		EventBus.get("go_to_search_tab").unregister(searchTabListener);
		EventBus.get("go_to_more_tab").unregister(moreTabListener);
		EventBus.get("home_page_tab_icon").unregister(tabIconListener);
		EventBus.get("refresh_home_tab_info").unregister(tabInfoListener);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Every branch logs an analytics event, switches the content fragment and updates
		// pendingTab; only the assistant tab stores zhushouTabFlag, and all the others reset it to
		// -1.
		switch (v.getId()) {
		case R.id.homebtn_tab_home:
			AnalyticsHelper.logEvent(this, "首页", "Home_Index", "首页按钮");
			switchFragment(homeFragment);
			pendingTab = -1;
			break;
		case R.id.homebtn_tab_guwen:
			AnalyticsHelper.logEvent(this, "首页", "Home_XinRenShuo", "新人说");
			switchFragment(newcomerFragment);
			pendingTab = -1;
			break;
		case R.id.homebtn_tab_discovery:
			AnalyticsHelper.logEvent(this, "首页", "Faxian", "发现");
			switchFragment(discoveryFragment);
			pendingTab = -1;
			break;
		case R.id.homebtn_tab_zhushou:
			AnalyticsHelper.logEvent(this, "首页", "Home_ZhuShou", "助手");
			switchFragment(toolsFragment);
			// Remembered so that a later creation of this activity opens the assistant tab again;
			// the tab configuration is also requested anew.
			pendingTab = zhushouTabFlag;
			loadTabConfig();
			break;
		case R.id.homebtn_tab_more:
			AnalyticsHelper.logEvent(this, "首页", "Home_My", "我的");
			// Posts -4 on the tab-icon channel that tabIconListener listens to, before the switch
			// happens.
			EventBus.get("home_page_tab_icon").post(-4);
			switchFragment(mineFragment);
			pendingTab = -1;
			break;
		default:
			break;
		}

		// Runs for every click, so the highlight always follows the button pressed.
		selectTab(v.getId());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// With no back-stack entries, the back key is consumed here. On the home tab it asks
			// whether to exit; on any other tab it acts as a click on the home button, which also
			// logs the event and resets pendingTab. Otherwise the default handling pops the back
			// stack.
			if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
				if (homeFragment == findVisibleFragment()) {
					AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(this);
					builder.setMessage("确定退出吗？");
					builder.setNegativeButton("取消", null);
					builder.setPositiveButton("确定", new ExitConfirmListener(this));
					AlertDialogCompat dialog = builder.create();
					dialog.show();
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(
							Typeface.DEFAULT_BOLD);
				} else {
					onClick(findViewById(R.id.homebtn_tab_home));
				}
			} else {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reads the intent passed in, since getIntent() keeps returning the launching intent
		// unless setIntent is called; an empty extra leaves the current tab as it is.
		String targetTab = intent.getStringExtra("uri_target_tab");
		if (!TextUtils.isEmpty(targetTab)) {
			switchTabByUri(targetTab);
		}
	}

	// 服务端下发的图标齐全时，为标签设置选中/默认两种状态的图标
	public final void updateTabIcon(int index) {
		// Indices outside 0..4 are ignored, as is an index missing either drawable. The selected
		// state is added first because a StateListDrawable picks the first matching entry, and the
		// empty state set matches every state; for example, index 2 updates R.id.ic_home_tab_3.
		if (index >= 0 && index < tabIconIds.length) {
			ImageView iconView = (ImageView) findViewById(tabIconIds[index]);
			Drawable onSelected = selectedIcons.get(index);
			Drawable onDefault = normalIcons.get(index);
			if (onSelected != null && onDefault != null) {
				StateListDrawable stateDrawable = new StateListDrawable();
				stateDrawable.addState(
						new int[] { android.R.attr.state_selected }, onSelected);
				stateDrawable.addState(new int[0], onDefault);
				iconView.setImageDrawable(stateDrawable);
			}
		}
	}

	public final void selectTab(int id) {

		// Marks exactly the button whose id equals id as selected; an id outside this list leaves
		// all five buttons unselected.
		int[] buttons = { R.id.homebtn_tab_home, R.id.homebtn_tab_zhushou,
				R.id.homebtn_tab_guwen, R.id.homebtn_tab_more,
				R.id.homebtn_tab_discovery };
		for (int i = 0; i < buttons.length; i++) {
			findViewById(buttons[i]).setSelected(buttons[i] == id);
		}
	}

	/**
	 * Returns the first visible fragment in this fixed order, or null when none is visible;
	 * onKeyDown compares the result with homeFragment.
	 */
	public final Fragment findVisibleFragment() {
		Fragment[] fragments = { homeFragment, toolsFragment, mineFragment,
				newcomerFragment, discoveryFragment };
		for (Fragment fragment : fragments) {
			if (fragment.isVisible()) {
				return fragment;
			}
		}
		return null;
	}

	public final void switchTabByUri(String targetTab) {
		// Matched by prefix, so anything after the two-letter tab code is ignored; unknown values
		// change nothing.
		if (targetTab.startsWith("torvara://tab/sy")) {
			// Each branch pairs the fragment with its button, since switchFragment alone does not
			// move the highlight.
			switchFragment(homeFragment);
			selectTab(R.id.homebtn_tab_home);
		} else if (targetTab.startsWith("torvara://tab/fx")) {
			switchFragment(discoveryFragment);
			selectTab(R.id.homebtn_tab_discovery);
		} else if (targetTab.startsWith("torvara://tab/xr")) {
			switchFragment(newcomerFragment);
			selectTab(R.id.homebtn_tab_guwen);
		} else if (targetTab.startsWith("torvara://tab/zs")) {
			switchFragment(toolsFragment);
			selectTab(R.id.homebtn_tab_zhushou);
		} else if (targetTab.startsWith("torvara://tab/wd")) {
			switchFragment(mineFragment);
			selectTab(R.id.homebtn_tab_more);
		}
	}

	public final void switchFragment(Fragment fragment) {
		// A visible fragment is already the current one, so nothing is done.
		if (!fragment.isVisible()) {
			removeAllChildView();

			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			// The first showing adds the fragment to the container; later showings only reveal it,
			// keeping its views and state.
			if (!addedFragments.contains(fragment)) {
				addedFragments.add(fragment);
				transaction.add(R.id.container, fragment);
			}
			transaction.hide(currentFragment);
			transaction.show(fragment);
			// commitAllowingStateLoss lets the switch go through even after the activity state was
			// saved, at the risk of the change being lost on restore.
			transaction.commitAllowingStateLoss();
			// Set right away, even though the transaction runs later, so that the next call hides
			// this fragment.
			currentFragment = fragment;
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "HomeTabsActivity";
	}

}
