/*
 * Shows a wedding package series. On start it sends two forced-network requests, one for the
 * business's price list and one for the series detail, both tied to the same loading layout.
 * buildPriceTabs turns the presenter's price list into a horizontal row of tabs and selects the
 * one whose price equals the intent's targetPrice. renderModel fills the package sections and
 * hides any group that has no text. Static access methods expose the price list, scroll view,
 * shades and loaders to code that holds an activity reference.
 */
package com.torvara.android.view.weddingCelebration;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.SeriesPriceModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesInfoModel;
import com.torvara.android.widget.DxlItemIntroBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ClassRegistry;
import unnamed.WeddingCelebrationPageState;
import unnamed.BizSeriesLoadHandler;
import unnamed.SeriesInfoLoadHandler;
import unnamed.SeriesPriceClickListener;
import unnamed.ScrollToRunnable;
import unnamed.HunqingRequester;
import unnamed.SeriesInfoTouchListener;
import unnamed.ApiClient;
import unnamed.TrackingPage;

public class WeddingCelebrationSeriesInfoActivity extends BaseActivity {

	/**
	 * Read from the intent and must be set before loadSeries, which sends it along with the series
	 * id.
	 */
	public String bizUrl = "";
	/**
	 * Never null after readIntentAndLoad, since buildPriceTabs calls equals on it; an empty value
	 * matches no tab unless a price is itself empty.
	 */
	public String targetPrice = "";
	public String seriesId = "";

	/**
	 * Holds whichever requester was created last; loadSeries overwrites the one that loadBizPage
	 * created.
	 */
	public HunqingRequester loader;
	public WeddingCelebrationPageState presenter;
	public DxlLoadingLayout loadingLayout;

	public HorizontalScrollView priceScrollView;
	public LinearLayout priceTitleLayout;
	/**
	 * Edge shades over the price row; they are hidden when fewer than four tabs share the screen
	 * without scrolling.
	 */
	public View leftShadeView, rightShadeView;

	public RelativeLayout weddingGroupLayout, weddingArrangeLayout,
			floricultureLayout, stageLayout, additionalLayout;
	public DxlItemIntroBar emceeBar, makeupBar, shootingBar, cameraShootingBar,
			otherBar, welcomeAreaBar, ceremonyAreaBar, weddingAreaBar,
			floricultureBar, stageBar, additionalBar;

	public static WeddingCelebrationPageState accessPresenter(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.presenter;
	}

	public static DxlLoadingLayout accessLoadingLayout(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.loadingLayout;
	}

	/**
	 * Returns null until buildPriceTabs has run, or if the presenter had no price list.
	 */
	public static List<SeriesPriceModel> accessPriceList(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.priceList;
	}

	public static HorizontalScrollView accessPriceScrollView(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.priceScrollView;
	}

	public static View accessLeftShadeView(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.leftShadeView;
	}

	public static View accessRightShadeView(WeddingCelebrationSeriesInfoActivity activity) {
		return activity.rightShadeView;
	}

	public static void accessRenderModel(WeddingCelebrationSeriesInfoActivity activity,
			WeddingCelebrationSeriesInfoModel model) {
		activity.renderModel(model);
	}

	public static void accessLoadSeries(WeddingCelebrationSeriesInfoActivity activity, String id) {
		activity.loadSeries(id);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_TaoXi_Deatil);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_celebration_series_info);
		presenter = (WeddingCelebrationPageState) ClassRegistry.forCode("87");
		bindViews();
		readIntentAndLoad();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.clearByTag("series_info_page_tag");
	}

	public final void bindViews() {
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.wedding_celebration_series_info_loadingLayout);
		priceScrollView = (HorizontalScrollView) findViewById(R.id.wedding_celebration_series_info_price_sv);
		priceTitleLayout = (LinearLayout) findViewById(R.id.wedding_celebration_series_info_price_title);// 小标题
		leftShadeView = findViewById(R.id.wedding_celebration_series_info_shape_pv_left);
		rightShadeView = findViewById(R.id.wedding_celebration_series_info_shape_pv_right);
		// 婚礼方案
		weddingGroupLayout = (RelativeLayout) findViewById(R.id.wedding_celebration_series_info_weddingGroupLayout);
		emceeBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_emcee);
		makeupBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_makeup);
		shootingBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_shooting);
		cameraShootingBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_cameraShooting);
		otherBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_other);
		// 婚礼布置
		weddingArrangeLayout = (RelativeLayout) findViewById(R.id.wedding_celebration_series_info_weddingArrangeGroup);
		welcomeAreaBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_welcomeArea);
		ceremonyAreaBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_ceremonyArea);
		weddingAreaBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_weddingArea);
		// 花艺
		floricultureLayout = (RelativeLayout) findViewById(R.id.wedding_celebration_series_info_floricultureGroup);
		floricultureBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_floriculture);
		// 舞台秀
		stageLayout = (RelativeLayout) findViewById(R.id.wedding_celebration_series_info_stageGroup);
		stageBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_stage);
		// 附加项目
		additionalLayout = (RelativeLayout) findViewById(R.id.wedding_celebration_series_info_additionalGroup);
		additionalBar = (DxlItemIntroBar) findViewById(R.id.wedding_celebration_series_info_additional);
	}

	public final void readIntentAndLoad() {
		bizUrl = getIntent().getStringExtra("bizUrl");
		targetPrice = getIntent().getStringExtra("targetPrice") == null ? ""
				: getIntent().getStringExtra("targetPrice");
		seriesId = getIntent().getStringExtra("series_id");
		// The price list is requested first, then the series detail; both requests drive the same
		// loading layout.
		loadBizPage(bizUrl);
		loadSeries(seriesId);
	}

	/**
	 * Set from the presenter in buildPriceTabs; its order matches the tab order, so index i in
	 * this list is tab i in priceTitleLayout.
	 */
	public List<SeriesPriceModel> priceList;

	public void buildPriceTabs() {
		priceList = presenter.getSeriesPrices();
		// No list means the existing tabs and listeners are left untouched.
		if (priceList == null) {
			return;
		}
		// Clearing first lets a repeated call rebuild the row instead of appending to it.
		priceTitleLayout.removeAllViews();

		int currentIndex = 0;

		for (int i = 0; i < priceList.size(); i++) {
			// The last matching price wins; with no match, the first tab is selected.
			if (targetPrice.equals(priceList.get(i).getPrice())) {
				currentIndex = i;
			}
			LinearLayout linearLayout = new LinearLayout(
					WeddingCelebrationSeriesInfoActivity.this);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(Gravity.CENTER);
			TextView textView = new TextView(
					WeddingCelebrationSeriesInfoActivity.this);
			// This second child stays empty but must exist, because highlightPriceTab casts
			// children 0 and 1 of every tab to TextView.
			TextView summaryView = new TextView(
					WeddingCelebrationSeriesInfoActivity.this);
			textView.setText("￥" + priceList.get(i).getPrice());
			textView.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout.addView(textView);
			linearLayout.addView(summaryView);
			// Fewer than four tabs split the screen minus 16dp of margin. For example, on a 1080px
			// screen where 16dp is 48px, three tabs get (1080 - 48) / 3 = 344px each and need no
			// shades. Four or more tabs get screenWidth / 3.7 each, which is 291px on 1080px, so
			// about three and a half show and the row scrolls.
			if (priceList.size() < 4) {
				int linearLayoutWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(
						getResources().getDisplayMetrics(), 2 * 8.0f))
						/ priceList.size();
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
						linearLayoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
				leftShadeView.setVisibility(View.INVISIBLE);
				rightShadeView.setVisibility(View.INVISIBLE);
			} else {
				linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
						(int) (DisplayUtils.getScreenWidth() / 3.7),
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			priceTitleLayout.addView(linearLayout, i);
			linearLayout.setOnClickListener(new SeriesPriceClickListener(this,i));
		}

		// With no tabs there is no child 0 to highlight, so both the scroll and the highlight are
		// skipped.
		if (priceTitleLayout.getChildCount() > 0) {
			// Tabs after the fourth are scrolled into view with dx = screenWidth / 3 * (index -
			// 3), where the integer division runs first; index 5 on 1080px gives 360 * 2 = 720.
			// Posting the scroll lets it run after the row is laid out.
			if (currentIndex > 3) {
				final int dx = DisplayUtils.getScreenWidth() / 3 * (currentIndex - 3);
				priceScrollView.post(new ScrollToRunnable(this,dx));
			}
			highlightPriceTab(currentIndex);
		}

		// 排列不全张满屏
		if (priceTitleLayout.getLayoutParams().width < DisplayUtils.getScreenWidth()) {
			// WRAP_CONTENT (-2) and MATCH_PARENT (-1) are both below any screen width, so a row
			// with either value is also set to an exact screen width.
			ViewGroup.LayoutParams lp = priceTitleLayout.getLayoutParams();
			lp.width = DisplayUtils.getScreenWidth();
			priceTitleLayout.setLayoutParams(lp);
		}

		// 滑动监听
		priceScrollView.setOnTouchListener(new SeriesInfoTouchListener(this));

	}

	/**
	 * Requests the business's series prices for bizPage; the handler receives this activity in
	 * both of its arguments.
	 */
	public final void loadBizPage(String bizPage) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.enableForceNetwork();
		config.build();
		loader = new HunqingRequester(config);
		loader.requestTaoxiPrices(new BizSeriesLoadHandler(this, this), bizPage);
	}

	/**
	 * Asks for the series detail by id and reads the bizUrl field rather than a parameter, so
	 * bizUrl must already hold the intent value.
	 */
	public final void loadSeries(String id) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.enableForceNetwork();
		config.build();
		loader = new HunqingRequester(config);
		loader.requestTaoxiDetailByUrl(new SeriesInfoLoadHandler(this, this), id, bizUrl);
	}

	public final void renderModel(WeddingCelebrationSeriesInfoModel model) {
		if (model != null) {
			// The group hides only when all five pieces are empty strings; a whitespace-only piece
			// keeps the group visible while bindIntro hides that one bar.
			if (model.getEmcee().isEmpty() && model.getMakeup().isEmpty()
					&& model.getShooting().isEmpty()
					&& model.getCameraShooting().isEmpty()
					&& model.getTeamOther().isEmpty()) {
				weddingGroupLayout.setVisibility(View.GONE);
			} else {
				weddingGroupLayout.setVisibility(View.VISIBLE);
				bindIntro(emceeBar, model.getEmcee());
				bindIntro(makeupBar, model.getMakeup());
				bindIntro(shootingBar, model.getShooting());
				bindIntro(cameraShootingBar, model.getCameraShooting());
				bindIntro(otherBar, model.getTeamOther());
			}
			if (model.getWeddingArea().isEmpty()
					&& model.getCeremonyArea().isEmpty()
					&& model.getWelcomeArea().isEmpty()) {
				weddingArrangeLayout.setVisibility(View.GONE);
			} else {
				weddingArrangeLayout.setVisibility(View.VISIBLE);
				bindIntro(welcomeAreaBar, model.getWelcomeArea());
				bindIntro(ceremonyAreaBar, model.getCeremonyArea());
				bindIntro(weddingAreaBar, model.getWeddingArea());
			}
			// These three sections have one bar each, so the whole group container is toggled
			// instead of the bar.
			bindIntroWithLayout(floricultureBar, floricultureLayout,
					model.getFloriculture());
			bindIntroWithLayout(stageBar, stageLayout, model.getStage());
			bindIntroWithLayout(additionalBar, additionalLayout,
					model.getAdditionProject());
		}else{
			// A null model shows the no-content message in the loading layout and leaves the
			// sections as they were.
			loadingLayout.showSnsNoData("暂无内容");
		}
	}

	/**
	 * Trims before testing, so blank text hides the bar; text is set only when the bar is shown,
	 * so a hidden bar keeps its old text.
	 */
	public final void bindIntro(DxlItemIntroBar itemIntroBar, String f) {
		if (f.trim().isEmpty()) {
			itemIntroBar.setVisibility(View.GONE);
		} else {
			itemIntroBar.setVisibility(View.VISIBLE);
			itemIntroBar.setIntroDescribed(f);
		}
	}

	/**
	 * Toggles only the container; the bar's own visibility is left as it was.
	 */
	public final void bindIntroWithLayout(DxlItemIntroBar itemIntroBar,
			RelativeLayout relativeLayout, String f) {
		if (f.trim().isEmpty()) {
			relativeLayout.setVisibility(View.GONE);
		} else {
			relativeLayout.setVisibility(View.VISIBLE);
			itemIntroBar.setIntroDescribed(f);
		}
	}

	/**
	 * Resets every tab to black with a 16sp price and a 12sp summary, then gives the chosen tab's
	 * two texts the common_button color and enlarges its price to 20sp. currentIndex must be below
	 * the child count.
	 */
	public void highlightPriceTab(int currentIndex) {
		int childCount = priceTitleLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			((TextView) ((LinearLayout) priceTitleLayout.getChildAt(i))
					.getChildAt(0)).setTextColor(Color.BLACK);
			((TextView) ((LinearLayout) priceTitleLayout.getChildAt(i))
					.getChildAt(1)).setTextColor(Color.BLACK);
			((TextView) ((LinearLayout) priceTitleLayout.getChildAt(i))
					.getChildAt(0)).setTextSize(16f);
			((TextView) ((LinearLayout) priceTitleLayout.getChildAt(i))
					.getChildAt(1)).setTextSize(12f);
		}
		((TextView) ((LinearLayout) priceTitleLayout.getChildAt(currentIndex))
				.getChildAt(0)).setTextColor(getResources().getColor(
				R.color.common_button));
		((TextView) ((LinearLayout) priceTitleLayout.getChildAt(currentIndex))
				.getChildAt(1)).setTextColor(getResources().getColor(
				R.color.common_button));
		((TextView) ((LinearLayout) priceTitleLayout.getChildAt(currentIndex))
				.getChildAt(0)).setTextSize(20f);
	}
}
