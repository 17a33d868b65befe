/*
 * Lists the reviews of one business page by page, with a write-review row after the comments while
 * more pages remain. initView reads the business, review type, service type and hall names from
 * the intent, takes the comment service from the class registry and calls loadComments.
 * loadComments sends a package request when the review type is "1" and a business detail request
 * otherwise, both with a WeddingBizCommentHandler. showComments merges the service's comments into
 * the list and updates the load-more state, and the static accessors expose the activity's fields
 * to code outside the class. An event bus listener is registered in initView and removed in
 * onDestroy.
 */
package com.torvara.android.view.wedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.wedding.WeddingCommentBean;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlRoundImageView;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.BizCommentListClickListener;
import unnamed.BizDetailRequest;
import unnamed.ClassRegistry;
import unnamed.CommentImage1ClickListener;
import unnamed.CommentImage2ClickListener;
import unnamed.CommentImageClickListener;
import unnamed.CommentListRefreshObserver;
import unnamed.CommentListTitleListener;
import unnamed.CommentService;
import unnamed.CommentTextClampTask;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.NumberUtils;
import unnamed.PackageRequest;
import unnamed.TrackingPage;
import unnamed.WeddingBizCommentHandler;
import unnamed.WeddingBizLoadMoreListener2;
import unnamed.WeddingCommentImageClickListener;
import unnamed.WeddingCommentImageClickListener2;
import unnamed.AnalyticsHelper;

public class WeddingBizCommentListActivity extends BaseActivity {

	/**
	 * Page number sent with each request. Page 1 is the only one loaded with the full-screen
	 * loading layout.
	 */
	public int page = 1;
	public ArrayList<WeddingCommentBean> comments;
	public CommentAdapter adapter;
	public DxlLoadMoreListView commentList;
	public CommentService dataSource;
	public DxlLoadingLayout loadingLayout;
	/**
	 * Total comment count the service reports on the first load; showComments compares the list
	 * size with it to decide whether more pages remain.
	 */
	public int total;
	public DxlTitleView titleView;
	public String reviewType; // 1：酒店 ; 2：婚纱摄影; 3:婚庆;
	public DisplayImageOptions imageOptions;
	public String bizName;
	public String entityId;
	/**
	 * Registered on the update_wedding_comment_view channel in initView and unregistered in
	 * onDestroy; both calls must use this same instance.
	 */
	public EventListener updateListener = new CommentListRefreshObserver(this);
	public String serviceType;// 服务类型[套系类型]
	/**
	 * Hall names from the intent, forwarded to the write-review screen and replaced by an empty
	 * list when null or empty.
	 */
	public ArrayList<String> hallNames;

	public static int setPage(WeddingBizCommentListActivity activity, int page) {
		activity.page = page;
		return page;
	}

	/**
	 * Post-increment: returns the page before advancing, so with page 1 it returns 1 and leaves
	 * page at 2.
	 */
	public static int nextPage(WeddingBizCommentListActivity activity) {
		return activity.page++;
	}

	public static ArrayList setComments(WeddingBizCommentListActivity activity,
			ArrayList comments) {
		activity.comments = comments;
		return comments;
	}

	public static ArrayList getComments(WeddingBizCommentListActivity activity) {
		return activity.comments;
	}

	public static void requestComments(WeddingBizCommentListActivity activity) {
		activity.loadComments();
	}

	public static CommentService getDataSource(
			WeddingBizCommentListActivity activity) {
		return activity.dataSource;
	}

	public static DxlTitleView getTitleView(
			WeddingBizCommentListActivity activity) {
		return activity.titleView;
	}

	public static int getTotal(WeddingBizCommentListActivity activity) {
		return activity.total;
	}

	public static DxlLoadMoreListView getCommentList(
			WeddingBizCommentListActivity activity) {
		return activity.commentList;
	}

	public static String getReviewType(WeddingBizCommentListActivity activity) {
		return activity.reviewType;
	}

	public static DisplayImageOptions getImageOptions(
			WeddingBizCommentListActivity activity) {
		return activity.imageOptions;
	}

	public static String getBizName(WeddingBizCommentListActivity activity) {
		return activity.bizName;
	}

	@Override
	public Object initAnalyticsScreenName() {
		// Review types "3" and "1" each pick their own tracking page; any other value, including
		// null or empty, falls back to the photography page.
		if (!TextUtils.isEmpty(reviewType) && "3".equals(reviewType)) {
			return new StatModel(TrackingPage.P_HunQing_Comment);
		} else if (!TextUtils.isEmpty(reviewType) && "1".equals(reviewType)) {
			return new StatModel(TrackingPage.P_Hotel_Comment);
		} else {
			return new StatModel(TrackingPage.P_SheYing_Comment);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wedding_biz_comment_list_layout);
		titleView = (DxlTitleView) findViewById(R.id.titleView);
		titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);

		titleView.addRight1Image(R.drawable.hs_comment_icon_edit, 20, 20);

		commentList = (DxlLoadMoreListView) findViewById(R.id.comment_listview);
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

		// Avatar options: the default head picture covers loading, an empty URL and failure.
		// Images are cached on disk, scaled by in-sample size and decoded as RGB_565, which uses
		// two bytes per pixel.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head_pic)
				.showImageForEmptyUri(R.drawable.default_head_pic)
				.showImageOnFail(R.drawable.default_head_pic)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)// 本地缓存
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		Intent intent = getIntent();
		entityId = intent.getStringExtra("entity_id");
		bizName = intent.getStringExtra("biz_name");
		reviewType = intent.getStringExtra("review_type");
		serviceType = intent.getStringExtra("service_type");
		hallNames = intent.getStringArrayListExtra("hall_name");
		titleView.setTitle(bizName);
		dataSource = (CommentService) ClassRegistry.forCode("83");
		// loadMoreListener is set by a field initializer, so it already exists when it is
		// registered here even though it is declared further down.
		commentList.setOnLoadMoreListener(loadMoreListener);
		commentList.setLoadMoreTextVisible(false);
		EventBus.channel("update_wedding_comment_view").register(updateListener);
		loadComments();
	}

	public void openCommentPage() {
		AnalyticsHelper.logEvent(this, "婚纱摄影商家底板页",
				"SheYingDetailSJ_Comment", "婚宴点评按钮");
		Intent i = new Intent(this, WeddingCommentActivity.class);
		i.putExtra("bizname", bizName);
		i.putExtra("entity_id", entityId);
		i.putExtra("service_type", serviceType);
		// A missing review type is sent as "2", and the target screen never receives a null hall
		// list.
		i.putExtra("review_type",
				TextUtils.isEmpty(reviewType) ? "2" : reviewType);
		if (hallNames == null || hallNames.size() <= 0) {
			i.putExtra("hall_name", new ArrayList<String>());
		} else {
			i.putExtra("hall_name", hallNames);
		}
		jumpActivity(i);
	}

	class CommentViewHolder {
		public TextView userName;
		public DxlRoundImageView headIcon;
		public TextView createTime;
		public RatingBar ratingBar;
		public Button writeButton;
		public LinearLayout imgLayout;
		public DxlImageLayout img1;
		public DxlImageLayout img2;
		public DxlImageLayout img3;
		public DxlImageLayout img4;
		public TextView moreView;
		public TextView content;
		public TextView hallPrice;
	}

	@Override
	public void onDestroy() {
		EventBus.channel("update_wedding_comment_view").unregister(
				updateListener);
		super.onDestroy();
	}

	/**
	 * 请求评论列表
	 */
	public final void loadComments() {
		WeddingBizCommentHandler handler = new WeddingBizCommentHandler(this,
				this);
		// Review type "1" uses the package request with a fixed page size of 15. All other types
		// use the business detail request, which also sends the review type.
		if ("1".equals(reviewType)) {
			PackageRequest request;
			// In both branches only the first page attaches the loading layout, so later pages
			// load without covering the list already on screen.
			if (1 == page) {
				ApiClient.RequestConfig config = new ApiClient.RequestConfig();
				config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
				config.build();
				request = new PackageRequest(config);
			} else {
				request = new PackageRequest();
			}
			request.execute(handler, entityId, String.valueOf(page), "15");
		} else {
			BizDetailRequest request;
			if (page == 1) {
				ApiClient.RequestConfig config = new ApiClient.RequestConfig();
				config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
				// The first page of this branch also forces a network fetch; later pages use the
				// default request settings.
				config.enableForceNetwork();
				config.build();
				request = new BizDetailRequest(config);
			} else {
				request = new BizDetailRequest();
			}
			request.listComments(handler, entityId, String.valueOf(page), reviewType);
		}
	}

	/**
	 * 设置评论数据
	 */
	public void showComments() {
		// The title click listener is attached only once data has arrived, and the loading
		// progress is cancelled on every call.
		titleView.setOnTitleClickListener(titleClickListener);
		loadingLayout.cancleProgress();
		// After the first load the service's latest batch is appended only while the list is short
		// of the total. With total 40 and 30 shown, the next batch is appended; with 40 of 40,
		// nothing is appended and the list is only refreshed.
		if (adapter != null) {
			if (comments.size() < total) {
				comments.addAll(dataSource.getComments());
			}
			adapter.notifyDataSetChanged();
		} else {
			// First load: the list and the total are taken from the service and the adapter is
			// created once; later calls take the branch above.
			comments = dataSource.getComments();
			total = dataSource.getTotalCount();
			adapter = new CommentAdapter();
			commentList.setAdapter(adapter);
		}
		// Once the list reaches the total, the view is marked fully loaded. Otherwise the
		// all-loaded flag is reset and the pending load-more is completed, so a later scroll can
		// request another page.
		if (comments.size() >= total) {
			commentList.onAllLoaded();
		} else {
			commentList.setIsAllLoaded(false);
			commentList.onLoadMoreComplete();
		}
	}

	public DxlTitleView.TitleClickListener titleClickListener = new CommentListTitleListener(
			this);

	public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new WeddingBizLoadMoreListener2(
			this);

	public class CommentAdapter extends BaseAdapter {
	    public final WeddingBizCommentListActivity activity = WeddingBizCommentListActivity.this;

		public CommentViewHolder commentHolder;
		public CommentViewHolder buttonHolder;

		@Override
		public int getCount() {

			// While the service reports more to load, one extra row is added after a non-empty
			// list; an empty list gets no extra row. For example, 15 comments that are not all
			// loaded give 16 rows.
			if (dataSource.isAllLoaded()) {
				return comments.size();
			} else {
				return comments.size() > 0 ? comments.size() + 1 : comments
						.size();
			}
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public int getItemViewType(int position) {

			// The extra row sits at index comments.size() and uses the button layout (type 1);
			// every other index is a comment row (type 0).
			if (position == comments.size()) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			// Views are created per type on first use; the holder fields refer only to the row
			// being bound in this call.
			if (convertView == null) {
				switch (type) {
				case 0:
					convertView = LayoutInflater.from(
							WeddingBizCommentListActivity.this).inflate(
							R.layout.item_wedding_biz_comment_view, null);
					commentHolder = new CommentViewHolder();

					commentHolder.userName = (TextView) convertView
							.findViewById(R.id.comment_user);
					commentHolder.headIcon = (DxlRoundImageView) convertView
							.findViewById(R.id.head_icon);
					commentHolder.createTime = (TextView) convertView
							.findViewById(R.id.comment_create);
					// The creation time view is made invisible here, though its text is still set
					// during binding.
					commentHolder.createTime.setVisibility(View.INVISIBLE);
					commentHolder.ratingBar = (RatingBar) convertView
							.findViewById(R.id.rating_bar);

					commentHolder.imgLayout = (LinearLayout) convertView
							.findViewById(R.id.comment_img_layout);
					commentHolder.img1 = (DxlImageLayout) convertView
							.findViewById(R.id.comment_img1);
					commentHolder.img2 = (DxlImageLayout) convertView
							.findViewById(R.id.comment_img2);
					commentHolder.img3 = (DxlImageLayout) convertView
							.findViewById(R.id.comment_img3);
					commentHolder.img4 = (DxlImageLayout) convertView
							.findViewById(R.id.comment_img4);
					commentHolder.moreView = (TextView) convertView
							.findViewById(R.id.more_view);
					commentHolder.content = (TextView) convertView
							.findViewById(R.id.comment_content);
					commentHolder.hallPrice = (TextView) convertView
							.findViewById(R.id.hall_desk_price);
					// For review type "1", the four image cells and the overlay get a height of
					// screen width minus 45dp, divided by four. At 1080px wide with 45dp at 135px,
					// that is 945 / 4 = 236px after integer division.
					if ("1".equals(reviewType)) {
						int gap = (DisplayUtils.getScreenWidth() - DisplayUtils
								.dpToPx(WeddingBizCommentListActivity.this, 45.0F));
						gap = gap / 4;
						commentHolder.img1.getLayoutParams().height = gap;
						commentHolder.img2.getLayoutParams().height = gap;
						commentHolder.img3.getLayoutParams().height = gap;
						commentHolder.img4.getLayoutParams().height = gap;
						commentHolder.moreView.getLayoutParams().height = gap;
					}
					convertView.setTag(commentHolder);
					break;
				case 1:
					convertView = LayoutInflater.from(
							WeddingBizCommentListActivity.this).inflate(
							R.layout.item_wedding_biz_comment_btn, null);
					buttonHolder = new CommentViewHolder();
					buttonHolder.writeButton = (Button) convertView
							.findViewById(R.id.wr_comment);
					convertView.setTag(buttonHolder);
					break;
				default:
					break;
				}
			} else {
				switch (type) {
				case 0:
					commentHolder = (CommentViewHolder) convertView.getTag();
					// Recycled comment rows hide all four images and the overlay first, so images
					// from the previous comment do not show when this one has fewer.
					commentHolder.img1.setVisibility(View.INVISIBLE);
					commentHolder.img2.setVisibility(View.INVISIBLE);
					commentHolder.img3.setVisibility(View.INVISIBLE);
					commentHolder.img4.setVisibility(View.INVISIBLE);
					commentHolder.moreView.setVisibility(View.INVISIBLE);
					break;
				case 1:
					buttonHolder = (CommentViewHolder) convertView.getTag();
					break;
				}
			}

			switch (type) {
			case 0:
				WeddingCommentBean comment = comments.get(position);
				if (!TextUtils.isEmpty(comment.getUser_avatar()))
					ImageLoader.getInstance().displayImage(
							comment.getUser_avatar(), commentHolder.headIcon,
							imageOptions);
				TextView mContentView = commentHolder.content;
				mContentView.setText(comment.getContent());
				Drawable drawable = getResources().getDrawable(
						R.drawable.wedding_comment_down);
				mContentView.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, drawable);
				// The clamp task is posted, so it runs in a later UI-thread turn after the new
				// text and the bottom arrow drawable are set on the view.
				mContentView
						.post(new CommentTextClampTask(this, mContentView));
				commentHolder.userName
						.setText(TextUtils.isEmpty(comment.getUser_name()) ? "晴岚用户"
								: comment.getUser_name());
				commentHolder.createTime.setText(comment.getCreated());
				commentHolder.ratingBar.setRating(NumberUtils
						.parseRating(comment.getMain_score()));
				if ("1".equals(reviewType)) {
					// The hall line is used only for review type "1" and is hidden when the hall
					// text is blank after trimming; the trim expects the hall to be non-null.
					if (TextUtils.isEmpty(comment.getHall().trim())) {
						commentHolder.hallPrice.setVisibility(View.GONE);
					} else {
						commentHolder.hallPrice.setVisibility(View.VISIBLE);
						commentHolder.hallPrice.setText(comment.getHall());
					}
				} else {
					commentHolder.hallPrice.setVisibility(View.GONE);
				}
				// Up to four thumbnails are filled from the image array. The loop runs up to
				// count, but indexes past 3 do nothing, so the array needs at least min(count, 4)
				// entries.
				int count = NumberUtils.parseCount(comment.getImageCount());
				if (count > 0) {
					commentHolder.imgLayout.setVisibility(View.VISIBLE);
					for (int i = 0; i < count; i++) {
						switch (i) {
						case 0:
							if (commentHolder.img1 != null) {
								commentHolder.img1.displayImage(comment
										.getImageArr().get(i));
								commentHolder.img1.setVisibility(View.VISIBLE);
								commentHolder.img1
										.setOnClickListener(new CommentImage1ClickListener(
												this, comment));
							}

							break;
						case 1:
							if (commentHolder.img2 != null) {
								commentHolder.img2.displayImage(comment
										.getImageArr().get(i));
								commentHolder.img2.setVisibility(View.VISIBLE);
								commentHolder.img2
										.setOnClickListener(new CommentImage2ClickListener(
												this, comment));
							}
							break;
						case 2:
							if (commentHolder.img3 != null) {
								commentHolder.img3.displayImage(comment
										.getImageArr().get(i));
								commentHolder.img3.setVisibility(View.VISIBLE);
								commentHolder.img3
										.setOnClickListener(new CommentImageClickListener(
												this, comment));
							}
							break;
						case 3:
							if (commentHolder.img4 != null) {
								commentHolder.img4.displayImage(comment
										.getImageArr().get(i));
								commentHolder.img4.setVisibility(View.VISIBLE);
							}
							// More than four images turns the overlay into a count label on black
							// at alpha 102, which is 40% of 255. A count of 6 shows 共6张, and the
							// overlay takes the click. With exactly four, the fourth image takes
							// the click and the overlay is hidden.
							if (count > 4) {
								if (commentHolder.moreView != null) {
									commentHolder.moreView
											.setVisibility(View.VISIBLE);
									commentHolder.moreView.setText("共" + count
											+ "张");
									commentHolder.moreView.setBackgroundColor(Color
											.rgb(0, 0, 0));
									Drawable mDrawable = commentHolder.moreView
											.getBackground();
									mDrawable.setAlpha(102);
									commentHolder.moreView
											.setBackgroundDrawable(mDrawable);
									commentHolder.moreView
											.setOnClickListener(new WeddingCommentImageClickListener(
													this, comment));
								}
							} else {
								commentHolder.img4
										.setOnClickListener(new WeddingCommentImageClickListener2(
												this, comment));
								if (commentHolder.moreView != null) {
									commentHolder.moreView
											.setVisibility(View.GONE);
								}

							}
							break;
						default:
							break;
						}
					}
				} else {
					commentHolder.imgLayout.setVisibility(View.GONE);
				}
				break;
			case 1:
				// The trailing row is set up as the write-review button on every bind.
				buttonHolder.writeButton.setText("写评论");
				buttonHolder.writeButton
						.setBackgroundResource(R.drawable.btn_common_red_selector);
				buttonHolder.writeButton
						.setOnClickListener(new BizCommentListClickListener(
								this));
				break;
			}
			return convertView;
		}
	}
}
