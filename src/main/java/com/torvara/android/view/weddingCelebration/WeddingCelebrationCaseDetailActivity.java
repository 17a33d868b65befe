/*
 * Shows one wedding case as a scrolling list of photos, with the business name, a rating and a
 * button to the business page. initView sets shared image display options, finds the views, hides
 * the bottom bar, binds clicks and requests the case detail using the "case_id_key" extra.
 * CelebrationCaseHandler receives the response. bindCaseDetail reads the detail from caseCache,
 * builds ImageAdapter over its image list, and fills in the title, business name and score.
 */
package com.torvara.android.view.weddingCelebration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.AspectRatioImageListener;
import unnamed.CaseDetailShareCallback;
import unnamed.CaseItemClickListener;
import unnamed.CelebrationCaseHandler;
import unnamed.CelebrationCaseTitleListener;
import unnamed.ClassRegistry;
import unnamed.HunqingRequester;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.WeddingCelebrationPageState;

public class WeddingCelebrationCaseDetailActivity extends BaseActivity
		implements View.OnClickListener {

	public DxlLoadingLayout loadingLayout;
	public DxlLoadMoreListView listView;
	public DxlTitleView titleView;
	public View bottomLayout;
	public TextView goBizButton;
	public TextView seriesView;
	public TextView bizNameView;
	public RatingBar ratingBar;
	public TextView commentLabel;

	public String caseId = "";
	public ImageAdapter adapter;
	/**
	 * Starts empty so getCount returns 0 before data arrives; bindCaseDetail replaces it with the
	 * model's list.
	 */
	public List<String> images = new ArrayList<String>();
	public WeddingCelebrationPageState caseCache;

	@Override
	public void initView(Bundle savedInstanceState) {
		this.setContentView(R.layout.wedding_biz_detail_album_layout);

		this.caseCache = (WeddingCelebrationPageState) ClassRegistry
				.forCode("87");

		// This is a static field on BaseActivity, so any code that reads BaseActivity.options
		// afterwards gets these settings. They show the default image while loading, for an empty
		// URI and on failure, and use in-sample scaling, disk caching and RGB_565, which takes 2
		// bytes per pixel instead of 4.
		BaseActivity.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_default)
				.showImageForEmptyUri(R.drawable.image_load_default)
				.showImageOnFail(R.drawable.image_load_default)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		this.loadingLayout = (DxlLoadingLayout) this
				.findViewById(R.id.loadingLayout);
		this.listView = (DxlLoadMoreListView) this
				.findViewById(R.id.image_listView);
		this.titleView = (DxlTitleView) this.findViewById(R.id.titleView);
		this.bottomLayout = this.findViewById(R.id.bottom_layout);
		this.goBizButton = (TextView) this.findViewById(R.id.go_biz);
		this.seriesView = (TextView) this.findViewById(R.id.series);
		this.seriesView.setVisibility(View.GONE);
		this.bizNameView = (TextView) this.findViewById(R.id.biz_name);
		this.ratingBar = (RatingBar) this.findViewById(R.id.rating_bar);
		this.commentLabel = (TextView) this.findViewById(R.id.comment_label);

		this.caseId = this.getIntent().getStringExtra("case_id_key");

		// Stays hidden until bindCaseDetail receives a non-null detail.
		this.bottomLayout.setVisibility(View.GONE);
		this.bindClickListeners();
		this.loadCaseDetail();
	}

	public class ImageAdapter extends BaseAdapter {

		class ViewHolder {
			public DxlImageLayout image;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(
						WeddingCelebrationCaseDetailActivity.this).inflate(
						R.layout.wedding_biz_detail_album_item_layout, parent,
						false);
				holder = new ViewHolder();

				holder.image = (DxlImageLayout) convertView
						.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DxlImageLayout thumbImage = holder.image;
			// The listener is rebuilt on every bind because a recycled row can show a different
			// position each time.
			thumbImage.setOnClickListener(new CaseItemClickListener(this, position));
			thumbImage.displayImage(images.get(position),
					new AspectRatioImageListener(this, thumbImage));

			return convertView;
		}
	}

	public final void showSharePanel() {
		ShareManager.getInstance().showWeChatShareSheet(this,
				new CaseDetailShareCallback(this));
	}

	public final void loadCaseDetail() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		// Forces a network fetch and shows progress in loadingLayout while the request runs.
		config.enableForceNetwork();
		config.build();
		HunqingRequester requester = new HunqingRequester(config);
		requester.requestAnliDetail(new CelebrationCaseHandler(this, this),
				caseId);
	}

	public final void bindCaseDetail() {
		WeddingCelebrationCaseDetailModel model = caseCache.getCaseDetail();
		// A null detail leaves the screen unchanged and the bottom bar hidden.
		if (model != null) {
			// If the model returns null, images becomes null and the no-photo message is shown.
			images = model.getImages();
			// 加载相册
			if (images != null && images.size() > 0) {
				adapter = new ImageAdapter();
				listView.setAdapter(adapter);
			} else {
				loadingLayout.showNoPhotoData("暂无照片");
			}
			// 填充数据
			titleView.setTitle(model.getName());
			bizNameView.setText(model.getBizName());
			bottomLayout.setVisibility(View.VISIBLE);
			// 设置评分
			String score = model.getBizScore();
			// An empty or "0" score shows the no-score view; any other value must parse as a
			// float.
			if (!TextUtils.isEmpty(score) && !"0".equals(score)) {
				findViewById(R.id.rating_bar_none_score).setVisibility(
						View.GONE);
				ratingBar.setVisibility(View.VISIBLE);
				// The rating is the score plus 0.2, so "4.5" gives 4.7 and "4.8" gives 5.0.
				ratingBar.setRating(Float.parseFloat(score) + 0.2f);
				// "0.0" passes the check above because it is not the string "0". It gives a rating
				// of 0.2, while the label keeps its previous text and style.
				if (Float.parseFloat(score) > 0) {
					commentLabel.setText(score);
					commentLabel
							.setTextAppearance(
									WeddingCelebrationCaseDetailActivity.this,
									R.style.text_14_ff608e);
				}
			} else {
				findViewById(R.id.rating_bar_none_score).setVisibility(
						View.VISIBLE);
				// INVISIBLE keeps the bar's space in the layout, unlike GONE.
				ratingBar.setVisibility(View.INVISIBLE);
				commentLabel.setTextAppearance(
						WeddingCelebrationCaseDetailActivity.this,
						R.style.text_12_999999);
			}
		}
	}

	public final void bindClickListeners() {
		goBizButton.setOnClickListener(this);
		titleView
				.setOnTitleClickListener(new CelebrationCaseTitleListener(this));
	}

	@Override
	public void onClick(View v) {
		// The tap is logged before the business page opens.
		AnalyticsHelper.logEvent(WeddingCelebrationCaseDetailActivity.this,
				"婚庆案例底板页", "HunQingALDB_JinRuShangJiaTab", "进入商家");

		Intent intent = new Intent(this, WeddingCelebrationDetailActivity.class);
		// getCaseDetail() must be non-null here, so the detail has to have loaded before this
		// button is tapped.
		intent.putExtra("biz_id",
				caseCache.getCaseDetail().getBizId());
		jumpActivity(intent);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_AnLi_Deatil, caseId);
	}

	@Override
	public void onDestroy() {
		// Only entries under this page's tag are cleared; the all-case page clears its own tag
		// under the same registry code.
		super.onDestroy();
		// 清除缓存
		caseCache.clearByTag("case_detail_page_tag");
	}

}
