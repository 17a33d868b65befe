/*
 * Shows a list of photo albums ("works") one at a time in a pull-to-next layout. A bottom bar
 * offers favouriting, sharing, online consulting, store booking and calling the business. initView
 * binds views and click listeners, then initData reads intent extras, gives the work list to a
 * WorksLoader and a WorksAdapter, and opens the layout at the requested position. When opened from
 * search, the screen shows a single album built from album_id and biz_id and installs no
 * pull-to-next callback. Favouriting, consulting and booking log an analytics event with the
 * business id and run their callback only through a login check; sharing also needs login, and
 * calling first requests phone permission.
 */
package com.torvara.android.view.travel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.model.travel.WorksParamModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.pulltonextlayout.PullToNextLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AnalyticsHelper;
import unnamed.BizDetailRequest;
import unnamed.CollectWorksCallback;
import unnamed.ConsultCallback;
import unnamed.DialPhoneCallback;
import unnamed.ApiClient;
import unnamed.PullPromptEntity;
import unnamed.ItemCallback;
import unnamed.TravelOrderSubmitTask;
import unnamed.TravelWorksDetailCallback;
import unnamed.TravelWorksDetailListener;
import unnamed.TravelWorksFavoriteHandler;
import unnamed.TravelWorksLoginCallback;
import unnamed.TravelWorksShareListener;
import unnamed.WeddingWorksAlbumFragment;
import unnamed.WorkItem;
import unnamed.WorksAdapter;
import unnamed.WorksLoadedListener;
import unnamed.WorksLoader;
import unnamed.WorksShareLoginCallback;
import unnamed.UserSession;

/**
 * 婚纱照作品册详情页面
 * 
 */
public class TravelWorksDetailActivity extends BaseActivity implements View.OnClickListener {

	public ImageView backButton;
	/**
	 * Default to empty, but initData overwrites them with intent extras, which are null when the
	 * extra is absent.
	 */
	public String albumId = "";
	public String bizId = "";
	public DxlLoadMoreListView listView;
	/**
	 * Index of the work shown first; read and written by callbacks through getPosition and
	 * setPosition.
	 */
	public int position;

	public TextView albumNameText;
	public PullToNextLayout pullLayout;
	public WorksLoader worksLoader;
	public WorksParamModel paramModel;
	public WorksAdapter albumAdapter;
	public WorksLoader.WorksCallback loadListener;
	public ItemCallback pullActionListener;

	// 底部功能区
	public ImageView favorButton;
	public ImageView shareButton;

	/**
	 * While this is empty, showPhoneDialog falls back to a fixed number for both the label and the
	 * dial string.
	 */
	public String phoneNumber = "";
	public String extraId = "";
	public String source;
	public String coverUrl = "";
	public boolean isFromSearch = false;
	/**
	 * "1" means the business is collected and "0" that it is not; requestCollectState and
	 * updateFavorIcon branch on these two values.
	 */
	public String collectType = "0"; // 收藏标识
	public Bitmap coverBitmap = null;
	public String extraText = "";

	/**
	 * These static accessors give the callback classes created here access to this activity's
	 * fields and steps.
	 */
	public static WorksAdapter getAlbumAdapter(TravelWorksDetailActivity activity) {
		return activity.albumAdapter;
	}

	public static int getPosition(TravelWorksDetailActivity activity) {
		return activity.position;
	}

	public static PullToNextLayout getPullLayout(TravelWorksDetailActivity activity) {
		return activity.pullLayout;
	}

	public static WorksLoader getWorksLoader(TravelWorksDetailActivity activity) {
		return activity.worksLoader;
	}

	public static void showPhoneDialogFor(TravelWorksDetailActivity activity) {
		activity.showPhoneDialog();
	}

	public static Bitmap getCoverBitmap(TravelWorksDetailActivity activity) {
		return activity.coverBitmap;
	}

	public static void requestCollectStateFor(TravelWorksDetailActivity activity) {
		activity.requestCollectState();
	}

	public static void updateFavorIconFor(TravelWorksDetailActivity activity) {
		activity.updateFavorIcon();
	}

	public static WorksAdapter setAlbumAdapter(TravelWorksDetailActivity activity, WorksAdapter adapter) {
		activity.albumAdapter = adapter;
		return adapter;
	}

	public static ArrayList toWorkItemsFor(TravelWorksDetailActivity activity, ArrayList list) {
		return activity.toWorkItems(list);
	}

	public static int setPosition(TravelWorksDetailActivity activity, int position) {
		activity.position = position;
		return position;
	}

	public static Bitmap setCoverBitmap(TravelWorksDetailActivity activity, Bitmap bitmap) {
		activity.coverBitmap = bitmap;
		return bitmap;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_works_detail_album_layout);
		this.initDynamicPermissionsHelp();
		listView = (DxlLoadMoreListView) this.findViewById(R.id.image_listView);
		backButton = (ImageView) findViewById(R.id.back);
		albumNameText = (TextView) findViewById(R.id.tv_album_name);
		favorButton = (ImageView) findViewById(R.id.favor);
		shareButton = (ImageView) findViewById(R.id.share_thread);
		pullLayout = (PullToNextLayout) findViewById(R.id.pulltonextlayout);
		// Must be read before initData, which uses it unless the screen was opened from search.
		paramModel = (WorksParamModel) getIntent().getSerializableExtra("param");

		bindClickListeners();

		initData();
	}

	public final void bindClickListeners() {
		backButton.setOnClickListener(this);
		favorButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		findViewById(R.id.order_consultant).setOnClickListener(this);
		findViewById(R.id.order_yuyue).setOnClickListener(this);
		findViewById(R.id.hotel_phonenumber).setOnClickListener(this);
	}

	public final void initData() {
		if (getIntent() != null) {
			albumId = getIntent().getStringExtra("album_id");
			bizId = getIntent().getStringExtra("biz_id");
			position = getIntent().getIntExtra("position", 0);
			coverUrl = getIntent().getStringExtra("cover");
			isFromSearch = getIntent().getBooleanExtra("is_from_search", false);
		}

		worksLoader = new WorksLoader(this, false);

		// 判断是否是从搜索页面跳转过来的
		if (isFromSearch) {
			// Opened from search there is no work list, so the loader is reset and a one-element
			// list is built from the album and business ids.
			worksLoader.reset();

			paramModel = new WorksParamModel();
			TravelWorksModel model = new TravelWorksModel();
			model.setAlbumId(albumId);
			model.setBizId(bizId);
			ArrayList<TravelWorksModel> arrayList = new ArrayList<TravelWorksModel>();
			arrayList.add(model);
			paramModel.setDatas(arrayList);
		}

		// Outside search, paramModel comes only from the "param" extra, so that extra must carry a
		// model with its data list.
		worksLoader.setParamModel(paramModel);
		ArrayList<TravelWorksModel> datas = paramModel.getDatas();
		worksLoader.setWorks(datas);

		albumAdapter = new WorksAdapter(this, toWorkItems(datas));
		// Opens at the intent's position, 0 by default; the adapter items line up one to one with
		// datas, so the index refers to the same work in both.
		pullLayout.setAdapter(albumAdapter, position);
		PullPromptEntity promptEntity = new PullPromptEntity();
		promptEntity.setPullDownText("下拉，看上一个作品");
		promptEntity.setReleasePreviousText("释放，看上一个作品");
		promptEntity.setPullUpText("继续拖动，看下一个作品");
		promptEntity.setReleaseNextText("释放，看下一个作品");
		pullLayout.setPrompEntity(promptEntity);

		loadListener = new WorksLoadedListener(this);
		worksLoader.setCallback(loadListener);

		// The pull-to-next callback is installed only when there is a full list to page through;
		// from search there is a single album.
		if (!isFromSearch) {
			pullActionListener = new TravelWorksDetailCallback(this);
			pullLayout.setPullToNextCallback(pullActionListener);
		}
	}

	/**
	 * Maps each model, in order, to a WeddingWorksAlbumFragment item with the same album and
	 * business ids and the works type as source. paramModel must therefore be set before this
	 * runs.
	 */
	public final ArrayList<WorkItem> toWorkItems(ArrayList<TravelWorksModel> models) {
		ArrayList<WorkItem> items = new ArrayList<WorkItem>();
		for (TravelWorksModel model : models) {

			WeddingWorksAlbumFragment item = new WeddingWorksAlbumFragment();
			item.setAlbumId(model.getAlbumId());
			item.setBizId(model.getBizId());
			item.setSource(paramModel.getWorksType());

			items.add(item);
		}

		return items;
	}

	@Override
	public String initAnalyticsScreenName() {
		return "TravelWorksDetailActivity";
	}

	@Override
	public void onDestroy() {
		// The loader callback is detached before the base teardown, so the loader no longer holds
		// this activity's listener.
		if (loadListener != null) {
			worksLoader.removeCallback(loadListener);
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finishActivity();
			break;
		case R.id.favor:
			// Favour, consult, booking and phone actions each send the business id under "itemId"
			// with their analytics event.
			Map<String, String> favorMap = new HashMap<String, String>();
			favorMap.put("itemId", bizId);
			toggleFavor(favorMap);
			break;
		case R.id.share_thread:
			share(v);
			break;
		case R.id.order_consultant:
			Map<String, String> orderMap = new HashMap<String, String>();
			orderMap.put("itemId", bizId);
			AnalyticsHelper.logEventWithScore(this, "旅拍作品底板页", "B_LvPai_DetailZP_ZiXunBottom",
					"旅拍作品底板页_在线咨询", orderMap);
			ConsultCallback consultListener = new ConsultCallback(this);
			UserSession.checkLogin(this, consultListener);
			break;
		case R.id.order_yuyue:
			Map<String, String> reserveMap = new HashMap<String, String>();
			reserveMap.put("itemId", bizId);
			reserveInStore(reserveMap);
			break;
		case R.id.hotel_phonenumber:
			Map<String, String> phoneMap = new HashMap<String, String>();
			phoneMap.put("itemId", bizId);
			AnalyticsHelper.logEventWithScore(this, "旅拍作品底板页", "B_LvPai_DetailZP_PhoneBottom",
					"旅拍作品底板页_联系商家", phoneMap);
			// Dialling starts only after the phone permission request, whose result goes to
			// TravelWorksDetailListener.
			mDynamicPermissionsHelp.requestPhonePermission(new TravelWorksDetailListener(this));
			break;

		default:
			break;
		}
	}

	public void loadCoverImage(String url) {
		// The image is fetched from coverUrl, not from url; the url argument is only passed to
		// TravelWorksShareListener.
		ImageLoader.getInstance().loadImage(coverUrl, BaseActivity.options,
				new TravelWorksShareListener(this, url));
	}

	public void share(View v) {
		WorksShareLoginCallback listener = new WorksShareLoginCallback(this);

		UserSession.checkLoginAndRun(this, listener, true);
	}

	public void toggleFavor(Map<String, String> map) {
		AnalyticsHelper.logEventWithScore(this, "旅拍作品底板页", "B_LvPai_DetailZP_ShouCang", "旅拍作品底板页_收藏", map);
		UserSession.checkLogin(this, new TravelWorksLoginCallback(this));
	}

	public final void reserveInStore(Map<String, String> map) {
		AnalyticsHelper.logEventWithScore(this, "旅拍作品底板页", "B_LvPai_DetailZP_YuYueBottom",
				"旅拍作品底板页_预约到店", map);
		UserSession.checkLogin(this, new TravelOrderSubmitTask(this));
	}

	/**
	 * Flips the favourite on the server: with collectType "1" it removes the favourite, otherwise
	 * it adds one. The stat map given to both handlers starts empty.
	 */
	public final void requestCollectState() {
		Map<String, String> statMap = new HashMap<String, String>();

		ApiClient.RequestConfig loadingConfig = new ApiClient.RequestConfig();
		loadingConfig.enableCache(true);
		loadingConfig.setLoadingListener(new ActivityHolder(this));
		loadingConfig.build();
		BizDetailRequest bizDetailRequest = new BizDetailRequest(loadingConfig);

		if ("1".equals(collectType)) {
			bizDetailRequest.removeFavorite(
					new CollectWorksCallback(this, this, statMap), bizId);
		} else {
			bizDetailRequest.addFavorite(
					new TravelWorksFavoriteHandler(this, this, statMap), bizId);
		}
	}

	public final void updateFavorIcon() {
		// The collected icon needs both a login and "1"; "0" shows the plain icon, and any other
		// case, including "1" while logged out, leaves the icon unchanged.
		if (UserSession.isLoggedIn() && "1".equals(collectType)) {// 已收藏并且登录成功
			favorButton.setBackgroundResource(R.drawable.hs_detail_icon_havecollect);
		} else if ("0".equals(collectType)) {
			favorButton.setBackgroundResource(R.drawable.hs_detail_icon_collect);
		}
	}

	public final void showPhoneDialog() {
		String phone = "";
		String phone_num = "";
		// Chooses the sheet label: empty gives the fallback number, a "#" extension gives "联系商家",
		// and anything else shows the number itself.
		if (TextUtils.isEmpty(phoneNumber)) {
			phone = "4000000000";
		} else if (phoneNumber.contains("#")) {// 分机号
			phone = "联系商家";
		} else {
			phone = phoneNumber;
		}

		if (!TextUtils.isEmpty(phoneNumber)) {
			// Each "#" is percent-encoded so the extension survives in the dial string;
			// "021-1234#56" becomes "021-1234%2356".
			phone_num = phoneNumber.replaceAll("#", Uri.encode("#"));
		} else {
			phone_num = "4000000000";
		}

		// The sheet holds a single entry, the label, while DialPhoneCallback receives the dial
		// string built above.
		String[] item = new String[] { phone };
		ActionSheetDialog.showMenuDialog(this, "", item, "", new DialPhoneCallback(
				this, phone_num),
				new int[] { R.style.text_18_ff6e6e, R.style.text_18_666666,
						R.style.text_18_666666, R.style.text_18_666666 });
	}

}
