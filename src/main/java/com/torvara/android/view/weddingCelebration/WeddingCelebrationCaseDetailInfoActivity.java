/*
 * Shows one wedding case. initView finds the views, reads the case id from the intent and starts a
 * network request whose handler receives this activity. bindModel then takes the case detail from
 * the shared presenter object and fills the image list, title, business name and rating. The
 * bottom bar stays hidden until bindModel finds a model, so the go-to-business click, which reads
 * the business id from that same model, can only follow loaded data. ImageAdapter reads the
 * activity's images field directly, so bindModel replaces that list before it attaches the
 * adapter.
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

import unnamed.ClassRegistry;
import unnamed.WeddingCelebrationPageState;
import unnamed.ShareManager;
import unnamed.CaseTitleClickListener;
import unnamed.HunqingRequester;
import unnamed.CelebrationCaseLoadHandler;
import unnamed.CaseShareCallback;
import unnamed.ApiClient;
import unnamed.CaseImageClickListener;
import unnamed.WeddingCelebrationImageLoadListener;
import unnamed.TrackingPage;
import unnamed.AnalyticsHelper;

public class WeddingCelebrationCaseDetailInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared object from the registry: bindModel and onClick read the case detail from it, and
	 * onDestroy passes this page's tag to it.
	 */
	public WeddingCelebrationPageState presenter;
	/**
	 * Starts empty and is replaced by the model's list in bindModel; the adapter indexes it
	 * directly, so it must not be null while the adapter is attached.
	 */
	public List<String> images = new ArrayList<String>();
	public String caseId = "";
	public DxlLoadingLayout loadingLayout;
	public DxlLoadMoreListView imageListView;
	public ImageAdapter imageAdapter;
	public DxlTitleView titleView;
	public View bottomLayout;
	public TextView goBizButton;
	public TextView seriesLabel;
	public TextView bizNameView;
	public RatingBar ratingBar;
	public TextView commentLabel;

	/**
	 * Static passthroughs for code that holds an activity reference; accessImages returns the live
	 * list, which bindModel may later replace.
	 */
	public static void accessRequestCaseDetail(WeddingCelebrationCaseDetailInfoActivity activity) {
		activity.requestCaseDetail();
	}

	public static void accessBindModel(WeddingCelebrationCaseDetailInfoActivity activity) {
		activity.bindModel();
	}

	public static List<String> accessImages(WeddingCelebrationCaseDetailInfoActivity activity) {
		return activity.images;
	}

	public static WeddingCelebrationPageState accessPresenter(WeddingCelebrationCaseDetailInfoActivity activity) {
		return activity.presenter;
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_HunQing_AnLi_Deatil);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_biz_detail_album_layout);
		presenter = (WeddingCelebrationPageState) ClassRegistry
				.forCode("87");

		// One placeholder drawable covers loading, empty URI and failure alike; RGB_565 stores two
		// bytes per pixel instead of four, and IN_SAMPLE_INT decodes images downsampled by an
		// integer factor.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_default)
				.showImageForEmptyUri(R.drawable.image_load_default)
				.showImageOnFail(R.drawable.image_load_default)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
		imageListView = (DxlLoadMoreListView) findViewById(R.id.image_listView);
		titleView = (DxlTitleView) findViewById(R.id.titleView);
		bottomLayout = findViewById(R.id.bottom_layout);
		goBizButton = (TextView) findViewById(R.id.go_biz);
		seriesLabel = (TextView) findViewById(R.id.series);
		seriesLabel.setVisibility(View.GONE);
		bizNameView = (TextView) findViewById(R.id.biz_name);
		ratingBar = (RatingBar) findViewById(R.id.rating_bar);
		commentLabel = (TextView) findViewById(R.id.comment_label);

		// Replaces the empty default; it is null when the extra is absent, and it is passed as is
		// to the request in startLoading.
		caseId = getIntent().getStringExtra("case_id_key");
		bottomLayout.setVisibility(View.GONE);
		// Listener binding and loading come after the view lookups because both read those fields.
		bindListeners();
		startLoading();
	}

	/**
	 * The config ties the request's progress to loadingLayout and forces a network fetch; the
	 * handler receives this activity in both of its arguments.
	 */
	public final void startLoading() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
		config.enableForceNetwork();
		config.build();
		new HunqingRequester(config).requestAnliDetail(
				new CelebrationCaseLoadHandler(this, this),
				caseId);
	}

	public final void bindModel() {
		WeddingCelebrationCaseDetailModel model = presenter
				.getCaseDetail();
		if (model != null) {
			images = model.getImages();
			// A null or empty list leaves the list view without an adapter and shows the no-photo
			// message in the loading layout instead.
			if (images != null && images.size() > 0) {
				imageAdapter = new ImageAdapter();
				imageListView.setAdapter(imageAdapter);
			} else {
				loadingLayout.showNoPhotoData("暂无照片");
			}
			titleView.setTitle(model.getName());
			bizNameView.setText(model.getBizName());
			bottomLayout.setVisibility(View.VISIBLE);
			// 商家评分等级
			String bizScore = model.getBizScore();
			// Empty text or the literal "0" counts as unrated: the placeholder shows and the bar
			// goes INVISIBLE, which keeps its space. Any other text is parsed; for example, "4.5"
			// sets 4.5 stars and puts "4.5" in the label with the text_14_ff608e style. "0.0"
			// passes this check, sets zero stars and leaves the label text unchanged.
			if (TextUtils.isEmpty(bizScore) || "0".equals(bizScore)) {
				findViewById(R.id.rating_bar_none_score).setVisibility(
						View.VISIBLE);
				ratingBar.setVisibility(View.INVISIBLE);
				commentLabel.setTextAppearance(this, R.style.text_12_999999);
			} else {
				findViewById(R.id.rating_bar_none_score).setVisibility(
						View.GONE);
				ratingBar.setVisibility(View.VISIBLE);
				ratingBar.setRating(Float.parseFloat(bizScore));
				if (Float.parseFloat(bizScore) > 0) {
					commentLabel.setText(bizScore);
					commentLabel.setTextAppearance(this, R.style.text_14_ff608e);
				}
			}
		}
	}

	public final void bindListeners() {
		goBizButton.setOnClickListener(this);
		titleView.setOnTitleClickListener(new CaseTitleClickListener(this));
	}

	// 弹出分享面板
	public final void requestCaseDetail() {
		ShareManager.getInstance().showWeChatShareSheet(
				this,
				new CaseShareCallback(this));
	}

	@Override
	public void onClick(View v) {
		AnalyticsHelper.logEvent(this, "婚庆案例底板页",
				"HunQingALDB_JinRuShangJiaTab", "进入商家");
		Intent intent = new Intent(this, WeddingCelebrationDetailActivity.class);
		intent.putExtra("biz_id", presenter.getCaseDetail().getBizId());
		jumpActivity(intent);
	}

	/**
	 * Reads the outer activity's images on every call, so the count and the items follow whatever
	 * list bindModel last assigned.
	 */
	public class ImageAdapter extends BaseAdapter {
	    public final WeddingCelebrationCaseDetailInfoActivity outer = WeddingCelebrationCaseDetailInfoActivity.this;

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
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewHolder holder = null;
			// Inflates only when there is no recycled row and caches the image view in the holder
			// tag; reused rows skip both inflation and findViewById.
			if (convertView == null) {
				holder = new ImageViewHolder();
				convertView = LayoutInflater.from(
						WeddingCelebrationCaseDetailInfoActivity.this).inflate(
						R.layout.wedding_biz_detail_album_item_layout, parent,
						false);
				holder.imageLayout = (DxlImageLayout) convertView
						.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ImageViewHolder) convertView.getTag();
			}
			DxlImageLayout imageLayout = holder.imageLayout;
			// A new listener on each bind gives a recycled row its current position rather than
			// the one it was created for.
			imageLayout.setOnClickListener(new CaseImageClickListener(this,position));
			imageLayout.displayImage(images.get(position),
					new WeddingCelebrationImageLoadListener(this, imageLayout));
			return convertView;
		}

		class ImageViewHolder {
			public DxlImageLayout imageLayout;

			public ImageViewHolder() {
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown; the tag string differs from the one the series page
		// passes.
		presenter.clearByTag("case_detail_page_tag");
	}
}
