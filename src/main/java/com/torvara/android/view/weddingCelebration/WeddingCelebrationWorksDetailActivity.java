/*
 * Shows the detail of a wedding celebration work in a pull-to-next pager, with back, favorite,
 * share, booking, online consultation and phone actions. initView finds the views, reads the
 * 'param' model from the intent and calls initData. initData reads the album, business and
 * position extras, feeds the work list to DetailPresenter and the pager, and registers
 * WorksListCallback with the presenter. Favorite, booking and consultation log an analytics event
 * and then go through UserSession.checkLogin with a callback object. The fields favoriteState,
 * phone and coverUrl are read by submitFavorite, updateFavorIcon, showContactDialog and
 * loadCoverImage.
 */
package com.torvara.android.view.weddingCelebration;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.pulltonextlayout.PullToNextLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AddFavoriteHandler;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.WorksFavoriteRemoveHandler;
import unnamed.CelebrationWorksActionCallback;
import unnamed.ConsultChatClickListener;
import unnamed.ContactCallListener;
import unnamed.WorksShareImageListener;
import unnamed.DetailPresenter;
import unnamed.HunqingRequester;
import unnamed.ItemCallback;
import unnamed.PullPromptEntity;
import unnamed.PullToNextCallback;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCelebrationWorksBookingListener;
import unnamed.WeddingCelebrationWorksCallback;
import unnamed.WeddingCelebrationWorksDialListener;
import unnamed.WorkItem;
import unnamed.WorksDetailAlbumFragment;
import unnamed.WorksAdapter;
import unnamed.WorksListCallback;

/**
 * 婚典作品详情页
 */
public class WeddingCelebrationWorksDetailActivity extends BaseActivity implements View.OnClickListener {

	public String albumId = "";// 作品详情ID
	public String bizId = "";// 商家ID
	public String phone = "";// 商家电话
	/**
	 * Index of the work the pager opens at; 0 when the intent lacks it.
	 */
	public int position;

	public WorksAdapter worksAdapter;
	public DetailPresenter worksLoader;
	public DetailPresenter.ResultCallback loaderListener;
	public ItemCallback pullCallback;
	public WeddingCelebrationWorksParamModel paramModel;
	/**
	 * Set to the phone tap's analytics map just before the phone permission is requested.
	 */
	public Map<String, String> extraParams;//额外参数

	public ImageView backButton;// 返回
	public ImageView favorButton;// 收藏
	public ImageView shareButton;// 分享
	public DxlLoadMoreListView worksListView;// 作品详情列表
	public String subtitle = "";// 子标题(未使用)
	public TextView albumNameView;// 作品详情名称
	public String albumName = "";// 作品详情名称
	public String coverUrl = "";// 封面
	public PullToNextLayout pullLayout;// 上拉下拉动画
	public boolean fromSearch = false; //搜索结果列表
	
	/**
	 * '1' means favorited and '0' not; submitFavorite and updateFavorIcon compare against these
	 * strings.
	 */
	public String favoriteState = "0";//默认为未收藏
	public Bitmap coverBitmap = null; //封面bitmap
	public String shareTitle = "";//分享标题
	public String remark;//分享描述

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_DetailZP, bizId, albumId);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_works_detail_album_layout);
		
		worksListView = (DxlLoadMoreListView) findViewById(R.id.image_listView);
		backButton = (ImageView) findViewById(R.id.back);
		albumNameView = (TextView) findViewById(R.id.tv_album_name);
		favorButton = (ImageView) findViewById(R.id.favor);
		shareButton = (ImageView) findViewById(R.id.share_thread);
		pullLayout = (PullToNextLayout) findViewById(R.id.pulltonextlayout);
		
		initDynamicPermissionsHelp();
		// Null when the extra is absent, and initData reads the work list from this model unless
		// the screen was opened from search, so non-search callers must pass it.
		paramModel = (WeddingCelebrationWorksParamModel) getIntent().getSerializableExtra("param");

		//婚典收藏功能打开
		favorButton.setVisibility(View.VISIBLE);
		
		// initData must follow the view lookups above because it binds the pager and its prompts.
		bindClickListeners();
		initData();
	}
	

	public final void bindClickListeners() {
		// 返回
		backButton.setOnClickListener(this);
		// 收藏
		favorButton.setOnClickListener(this);
		// 分享
		shareButton.setOnClickListener(this);
        // 立即预约
		TextView order = (TextView) findViewById(R.id.order_yuyue);
		order.setText(R.string.weddingcelebration_case_detail_yuyue);
		findViewById(R.id.order_consultant).setOnClickListener(this);//在线咨询
		order.setOnClickListener(this);//立即预约
		findViewById(R.id.hotel_phonenumber).setOnClickListener(this);//联系商家电话

	}

	@Override
	public void onClick(View v) {
		// Each click builds the same map holding the business id, used for analytics and passed on
		// to the handlers that take it.
		Map<String, String> data = new HashMap<String, String>();
		data.put("itemId", bizId);
		switch (v.getId()) {
		case R.id.back:
			// 返回
			this.finishActivity();
			break;
		case R.id.favor:// 收藏
			toggleFavor(data);
			break;
		case R.id.share_thread:// 分享
			share(v);
			break;
		case R.id.order_yuyue:// 立即预约
			claimFreePlan(data);        
			break;
		case R.id.order_consultant:// 在线咨询 
			
			AnalyticsHelper.logEvent(this, "婚庆作品底板页", "B_HunQing_DetailZP_ZiXunBottom", "婚庆作品底板页_在线咨询", data);
			
			UserSession.checkLogin(this, new ConsultChatClickListener(this));
			break;
		case R.id.hotel_phonenumber:// 联系商家电话
			// Stored before the permission request so the map is kept after this method returns.
			extraParams = data;
			AnalyticsHelper.logEvent(this, "婚庆作品底板页", "B_HunQing_DetailZP_PhoneBottom", "联系商家", data);
						
			mDynamicPermissionsHelp.requestPhonePermission(new ContactCallListener(this));

			break;
		}
	}
	
	/**
	 * 跳转到立即预约
	 */
	public final void claimFreePlan(Map<String, String> data) {
		AnalyticsHelper.logEvent(this, "婚庆作品底板页", "B_HunQing_DetailZP_LingQuFangAnBottom", "婚庆作品底板页_免费领取设计方案", data);
		UserSession.checkLogin(this, new WeddingCelebrationWorksBookingListener(this));
	}

	/**
	 * 收藏
	 */
	public void toggleFavor(Map<String, String> data) {
		AnalyticsHelper.logEvent(this, "婚庆作品底板页", "B_HunQing_DetailZP_ShouCang", "婚庆作品底板页_收藏", data);
		UserSession.checkLogin(this, new WeddingCelebrationWorksCallback(this));
		
	}

	/**
	 * 按当前收藏状态发起收藏或取消收藏请求
	 */
	public final void submitFavorite() {
		// Chooses the request from the current state: '1' removes the favorite and any other value
		// adds one, both keyed by bizId. The handler receives this params map, which is empty
		// here.
		HashMap params = new HashMap();
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.enableCache(true);
		config.setLoadingListener(new ActivityHolder(this));
		config.build();
		HunqingRequester requester = new HunqingRequester(config);
		if ("1".equals(favoriteState)) {
			requester.requestDeleteFavorite(new WorksFavoriteRemoveHandler(this, this, params), bizId);
		} else {
			requester.requestAddFavorite(new AddFavoriteHandler(this, this, params), bizId);
		}
	}
	
	/**
	 * 分享
	 */
	public void share(View v){
		
		UserSession.checkLogin(this, new CelebrationWorksActionCallback(this), true);
		
	}
	
	
	public final void initData() {
		// A missing string extra yields null here, replacing the empty-string defaults.
		if (getIntent() != null) {
			albumId = getIntent().getStringExtra("album_id");
			bizId = getIntent().getStringExtra("biz_id");
			position = getIntent().getIntExtra("position", 0);
			albumName = getIntent().getStringExtra("album_name");
			coverUrl = getIntent().getStringExtra("cover");
			fromSearch = getIntent().getBooleanExtra("is_from_search", false);
		}

		worksLoader = new DetailPresenter(this, false);
		// Search results have no list context, so a one-item model is built from the album and
		// business ids. The pager then holds only that work, and no pull-to-next callback is set
		// further down.
		if (fromSearch) {//搜索结果列表
			worksLoader.reset();
			
			//构造一个paramModel
			paramModel = new WeddingCelebrationWorksParamModel();
			WeddingBizWorksModel dataModel = new WeddingCelebrationCaseListModel();
			dataModel.setId(albumId);
			dataModel.setBiz_id(bizId);
			ArrayList list = new ArrayList();
			list.add(dataModel);
			paramModel.setDatas(list);
		}
		
		worksLoader.setParams(paramModel);
		ArrayList works = paramModel.getDatas();
		worksLoader.setWorkList(works);
		// The pager gets one WorksDetailAlbumFragment per work, in list order, opened at position.
		worksAdapter = new WorksAdapter(this, convertWorks(works));
		
		pullLayout.setAdapter(worksAdapter, position);
		PullPromptEntity pullEntity = new PullPromptEntity();
		pullEntity.setPullDownPrompt("下拉，看上一个作品");
		pullEntity.setReleasePreviousPrompt("释放，看上一个作品");
		pullEntity.setPullUpPrompt("继续拖动，看下一个作品");
		pullEntity.setReleaseNextPrompt("释放，看下一个作品");
		pullLayout.setPrompEntity(pullEntity);
		
		loaderListener = new WorksListCallback(this);
		worksLoader.registerListener(loaderListener);

		// Pull-to-next navigation is set only when the screen was not opened from search results.
		if(!fromSearch){//上拉下拉
			pullCallback = new PullToNextCallback(this);
			//设置下拉回调函数
			pullLayout.setPullToNextCallback(pullCallback);
		}
	}

	/**
	 * 转换成列表显示格式
	 */
	public final ArrayList<WorkItem> convertWorks(ArrayList<WeddingCelebrationCaseListModel> works) {
		// Each work becomes a fragment carrying only its case id and business id.
		ArrayList<WorkItem> weddingWorks = new ArrayList<>();
		for (WeddingBizWorksModel item : works) {
			WorksDetailAlbumFragment fragment = new WorksDetailAlbumFragment();
			fragment.setCaseId(item.getId());
			fragment.setBizId(item.getBiz_id());
			weddingWorks.add(fragment);
		}
		return weddingWorks;
	}
	
	/**
     * 加载封面图片
     */
    public void loadCoverImage(String url) {
    	
    	// The image fetched is always coverUrl; the url argument goes only to
    	// WorksShareImageListener.
    	ImageLoader.getInstance().loadImage(coverUrl, options, new WorksShareImageListener(this, url));
    	
    }
	
	@Override
	public void onDestroy() {
		// Removes this activity's callback from the presenter before the base teardown runs.
		if (loaderListener != null) {
			worksLoader.unregisterListener(loaderListener);
		}
		super.onDestroy();
	}

	/**
	 * 更新收藏icon
	 */
	public void updateFavorIcon() {
		// The filled icon needs both a login and state '1', and the outlined icon needs state '0'.
		// A favorited state while logged out, or any other value, leaves the icon unchanged.
		if (UserSession.isLogin() && "1".equals(favoriteState)) {
    		//收藏
			favorButton.setBackgroundResource(R.drawable.hs_detail_icon_havecollect);
    	}else if ("0".equals(favoriteState)) {
    		//未收藏
    		favorButton.setBackgroundResource(R.drawable.hs_detail_icon_collect);
    	}
	}
	
	/**
	 * 显示联系电话对话框
	 */
	@SuppressWarnings("deprecation")
	public final void showContactDialog(final Map<String, String> itemId){
		
		String[] contactNumber = new String[1];
		String finalNumber;
		
		// An empty or null phone falls back to a fixed number that is shown and dialed as is. A
		// phone containing '#' is shown as the label 联系商家, and in the dial string each '#' is
		// encoded to %23 so it is not read as a URI fragment.
		if (TextUtils.isEmpty(phone)) {//默认电话号码
			contactNumber[0] = "4000000000";
			finalNumber = contactNumber[0];
		} else {
			if(phone.contains("#")){//是加密的电话号码
				contactNumber[0] = "联系商家";
				finalNumber = phone.replaceAll("#", Uri.encode("#"));
			}else{
				contactNumber[0] = phone;
				finalNumber = contactNumber[0];
			}
		}
		
		// The dialog lists the single entry, and WeddingCelebrationWorksDialListener gets the
		// analytics map and the dial string.
		ActionSheetDialog.showMenuDialog(this, "", contactNumber, "", 
				new WeddingCelebrationWorksDialListener(this, itemId, finalNumber), 
				new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666
				, R.style.text_18_666666, R.style.text_18_666666});
		
	}
	
}
