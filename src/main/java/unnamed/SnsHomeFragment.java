/*
 * Runs the forum home screen: one load-more list with three header views (image roll, scrolling
 * advertisement strip, forum plate header) above a list of latest topics. createView inflates the
 * layouts, builds image options, adds the headers, calls loadData, wires listeners and registers
 * on the "thread_refresh" bus; onDestroy unregisters that same listener. loadData starts several
 * requests whose callback objects hold this fragment and use the static accessors to store results
 * and call showForumPlates, showAdvertisements and showLatestTopics. pageIndex is shared state:
 * onResume reloads only while it is 1, reload(true, ...) resets it, and getAndIncrementPageIndex
 * and setPageIndex let outside code move it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.social.ForumPlate;
import com.torvara.android.model.social.NineGridImageModel;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.widget.AutoScrollUpTextView.ScrollUpAdvertisementView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlRoundImageView;
import com.torvara.android.widget.ninegrid.DxlNineGridLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class SnsHomeFragment extends BaseFragment implements
		View.OnClickListener {
	public View rootView;
	public SwipeRefreshLayout refreshLayout;
	public DxlLoadMoreListView listView;
	public DxlLoadingLayout loadingLayout;
	public DxlImageRollView rollView;
	public ForumPlateAdapter forumAdapter;
	public TopicPlateAdapter topicAdapter;

	public ScrollUpAdvertisementView adView;
	public View adHeaderView, forumHeaderView;
	public LinearLayout topicHeaderLayout;

	/**
	 * Passed to AdClickHandler.loadAds in loadData as the ad category for the image roll.
	 */
	public String category = "8";

	public List<ForumPlate> forumPlates = new ArrayList<ForumPlate>();
	/**
	 * Looked up from ClassRegistry under code "71"; showLatestTopics and showForumPlates read it
	 * without a null check, so it must be set before they run.
	 */
	public ForumHomeData dataService;

	public int selected = -1;

	public boolean allowLoad = true;
	public boolean isLoading = false;
	/**
	 * Page of the topic index that loadData requests; it starts at 1, and only reload(true, ...)
	 * or setPageIndex puts it back there.
	 */
	public int pageIndex = 1;

	/**
	 * The same instance is handed to TopicPlateAdapter, so showLatestTopics refills it in place
	 * instead of replacing it and the adapter keeps seeing the new rows.
	 */
	public List<TopicPlate> latestTopics = new ArrayList<TopicPlate>();
	/**
	 * threadPlates is stored through setThreadPlates and read by showLatestTopics for the
	 * total-count check; bannerPlates holds the top topics shown in the advertisement strip.
	 */
	public List<TopicPlate> threadPlates, bannerPlates;
	public DisplayImageOptions pictureOptions,avatarOptions;

	/**
	 * Registered in createView and unregistered in onDestroy; keeping one instance in a field lets
	 * the unregister call match the registration.
	 */
	public EventListener threadRefreshListener = new ReloadResultCallback(this);

	/**
	 * Attached to listView in bindListeners.
	 */
	public AdapterView.OnItemClickListener threadItemListener = new HeaderOffsetItemClickListener(
			this);

	// accessors used by the listener and callback classes
	public static int setPageIndex(SnsHomeFragment fragment, int pageIndex) {
		fragment.pageIndex = pageIndex;
		return pageIndex;
	}

	public static SwipeRefreshLayout getRefreshLayout(SnsHomeFragment fragment) {
		return fragment.refreshLayout;
	}

	public static void callShowLatestTopics(SnsHomeFragment fragment) {
		fragment.showLatestTopics();
	}

	public static BaseActivity getForumItemContext(SnsHomeFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getTopicItemContext(SnsHomeFragment fragment) {
		return fragment.activity;
	}

	public static DisplayImageOptions getAvatarOptions(SnsHomeFragment fragment) {
		return fragment.avatarOptions;
	}

	public static BaseActivity getImageItemContext(SnsHomeFragment fragment) {
		return fragment.activity;
	}

	public static List getForumPlateList(SnsHomeFragment fragment) {
		return fragment.forumPlates;
	}

	public static DxlLoadMoreListView getListView(SnsHomeFragment fragment) {
		return fragment.listView;
	}

	public static List getBannerPlateList(SnsHomeFragment fragment) {
		return fragment.bannerPlates;
	}

	public static List getLatestTopicList(SnsHomeFragment fragment) {
		return fragment.latestTopics;
	}

	public static void callShowForumPlates(SnsHomeFragment fragment) {
		fragment.showForumPlates();
	}

	public static void callShowAdvertisements(SnsHomeFragment fragment) {
		fragment.showAdvertisements();
	}

	/**
	 * Post-increment: with pageIndex at 1 this returns 1 and leaves 2, so the next loadData asks
	 * for page 2 and onResume stops reloading.
	 */
	public static int getAndIncrementPageIndex(SnsHomeFragment fragment) {
		return fragment.pageIndex++;
	}

	public static void callBindNineGridImages(SnsHomeFragment fragment,
			TopicPlateAdapter.TopicViewHolder vHolder, List imageModels) {
		fragment.bindNineGridImages(vHolder, imageModels);
	}

	public static void callOpenThreadDetail(SnsHomeFragment fragment,
			int position, List topicList) {
		fragment.openThreadDetail(position, topicList);
	}

	/**
	 * Returns the list it stored; showLatestTopics later reads threadPlates to decide whether more
	 * pages remain.
	 */
	public static List setThreadPlates(SnsHomeFragment fragment, List threadPlates) {
		fragment.threadPlates = threadPlates;
		return threadPlates;
	}

	public void setAllowLoad(boolean allowLoad) {
		this.allowLoad = allowLoad;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in createView, so the bus drops this fragment's listener
		// once it is destroyed.
		EventBus.get("thread_refresh").unregister(threadRefreshListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a fragment still on its first page reloads on resume; the all-loaded flag is
		// cleared first so load-more works again after the refresh.
		if (pageIndex == 1) {
			listView.setIsAllLoaded(false);
			loadData(true);
		}
	}

	/**
	 * Copies dataService's latest topics into latestTopics; the first call creates the adapter and
	 * sets it on the list, and later calls only notify it.
	 */
	public final void showLatestTopics() {
		latestTopics.clear();
		// ArrayList.addAll throws NullPointerException if getLatestTopics returns null.
		latestTopics.addAll(dataService.getLatestTopics());
		if (null == topicAdapter) {
			topicAdapter = new TopicPlateAdapter(latestTopics);
			listView.setAdapter(topicAdapter);
		} else {
			topicAdapter.notifyDataSetChanged();
		}
		// The first thread plate carries the total count as a string; parseInt throws if that
		// string is not numeric. With 20 plates and a total of 20, the list is marked as fully
		// loaded; only a size below the total keeps more loading allowed.
		if (null != threadPlates && !threadPlates.isEmpty()) {
			// Ends the load-more state before the all-loaded decision, so the footer is reset on
			// either branch below.
			listView.onLoadMoreComplete();
			int total = Integer.parseInt(threadPlates.get(0).getThreadcount());
			if (threadPlates.size() >= total) {
				listView.onAllLoaded();
			} else {
				listView.setIsAllLoaded(false);
			}
		}
	}

	/**
	 * Unlike the other show methods, this one repeats the registry lookup when dataService is null
	 * and returns quietly if it is still missing.
	 */
	public final void showAdvertisements() {
		if (dataService == null) {
			dataService = (ForumHomeData) ClassRegistry.forCode("71");
			if (dataService == null) {
				return;
			}
		}
		bannerPlates = dataService.getTopTopics();
		// A null or empty result leaves the advertisement strip with whatever data it had before.
		if (bannerPlates != null && bannerPlates.size() != 0) {
			adView.setData((ArrayList) bannerPlates);
		}
	}

	/**
	 * Replaces the forumPlates field; ForumPlateAdapter reads that field on every call, so the
	 * header rows rebuilt in bindTopicHeader come from the new list.
	 */
	public final void showForumPlates() {
		forumPlates = dataService.getForumPlates();
		// bindTopicHeader returns the view it was given, so forumHeaderView ends up as the same
		// view.
		View rootHeader = forumHeaderView;
		bindTopicHeader(rootHeader);
		forumHeaderView = rootHeader;
		forumAdapter.notifyDataSetChanged();
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_Home_XinRen);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.sns_home_index_layout, null);
		dataService = (ForumHomeData) ClassRegistry.forCode("71");
		// Picture options use image_load_m for the loading, empty-URI and failed cases, cache on
		// disk and decode as RGB_565, which takes 2 bytes per pixel instead of 4 for ARGB_8888.
		pictureOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_m)
				.showImageForEmptyUri(R.drawable.image_load_m)
				.showImageOnFail(R.drawable.image_load_m)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
    			.bitmapConfig(Bitmap.Config.RGB_565).build();
    	// Avatar options show the default avatar while loading, for an empty URI and on failure;
    	// TopicPlateAdapter uses them for every author image.
    	avatarOptions=new DisplayImageOptions.Builder()
    			.showImageOnLoading(R.drawable.sns_def_avatar)
				.showImageForEmptyUri(R.drawable.sns_def_avatar)
				.showImageOnFail(R.drawable.sns_def_avatar)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
    			.bitmapConfig(Bitmap.Config.RGB_565).build();
    	rollView = new DxlImageRollView(getActivity());
		rollView.setInfinite(false);
		loadingLayout = (DxlLoadingLayout) rootView
				.findViewById(R.id.loadingLayout);
		listView = (DxlLoadMoreListView) rootView
				.findViewById(R.id.forumListView);
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipe_container);
		dataService = (ForumHomeData) ClassRegistry.forCode("71");
		forumAdapter = new ForumPlateAdapter();
		adHeaderView = inflater.inflate(R.layout.sns_homindex_header, null);
		forumHeaderView = inflater.inflate(R.layout.sns_forum_header, null);
		adView = (ScrollUpAdvertisementView) adHeaderView
				.findViewById(R.id.advertisement_view);
		// The banner height scales a height of 200 on a 640-wide design to the real screen width;
		// for a 1080-pixel screen the scale is 1.6875 and the height truncates from 337.5 to 337.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		float scale = DisplayUtils.getScreenWidth() / 640.0f;
		lp.height = (int) (200 * scale);

		rollView.setLayoutParams(lp);
		rollView.addOnPageChangListener(new RollPageChangeListener(this));
		// 加载数据
		loadData(true);
		// The headers go in as roll, ad strip, then forum header, and topic rows follow them in
		// list positions; the false flag makes each header unselectable, so taps on it do not
		// count as item clicks.
		listView.addHeaderView(rollView, null, false);
		listView.addHeaderView(adHeaderView, null, false);
		listView.addHeaderView(forumHeaderView, null, false);
		adView.setTextSize(16);
		adView.setTimer(3000);
		adView.start();
		// Listeners are bound only after the ad view and list exist, since bindListeners
		// dereferences both.
		bindListeners();
		EventBus.get("thread_refresh").register(threadRefreshListener);
		return rootView;
	}

	/**
	 * Clears ll_topic_header, then for each forum plate appends the adapter's row view and a
	 * divider and attaches a ForumPlateClickListener carrying the row index; for example, 3 plates
	 * give 6 children, and no plates leave the layout empty.
	 */
	public final View bindTopicHeader(View root) {
		topicHeaderLayout = (LinearLayout) root
				.findViewById(R.id.ll_topic_header);
		topicHeaderLayout.removeAllViews();
		int i = 0;
		int len = forumAdapter.getCount();
		for (; i < len; ++i) {
			// The row is built with a null convertView and a null parent, so each row is a fresh
			// inflation and nothing is reused between rebuilds.
			View item = forumAdapter.getView(i, null, null);
			topicHeaderLayout.addView(item);
			topicHeaderLayout.addView(createDivider(activity));
			item.setOnClickListener(new ForumPlateClickListener(this, i));
		}
		return root;
	}

	/**
	 * Builds a full-width view 1 pixel high, filled with the ui_bg_divider color.
	 */
	public final View createDivider(Context context) {
		View line = new View(context);
		line.setBackgroundColor(context.getResources().getColor(
				R.color.ui_bg_divider));
		line.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		return line;
	}

	/**
	 * The position indexes topicList directly, so a value outside its range throws
	 * IndexOutOfBoundsException; only the topic's tid goes to ThreadDetailActivity.
	 */
	public final void openThreadDetail(int position, List<TopicPlate> topicList) {
		Intent i = new Intent(getActivity(), ThreadDetailActivity.class);
		TopicPlate tp = topicList.get(position);
		i.putExtra("tid", tp.getTid());
		jumpActivity(i);
	}

	/**
	 * With cleanList the page goes back to 1 and the list scrolls to the top over 100 ms; either
	 * way loadData then requests the current pageIndex.
	 */
	public void reload(boolean cleanList, boolean showLoading) {
		if (cleanList) {
			pageIndex = 1;
			listView.smoothScrollToPositionFromTop(0, 0, 100);
		}
		loadData(showLoading);
	}

	/**
	 * Each call starts four requests: the forum index, ads for the image roll, the first-display
	 * data and one page of the topic index. Only the paged index request uses the loading layout
	 * when showLoading is true.
	 */
	public void loadData(boolean showLoading) {
		new BbsApiClient().loadForumIndex(new ReloadCallback(this, this));
		AdClickHandler.AdsOptionsBuilder builder = new AdClickHandler.AdsOptionsBuilder();
		builder.setDefaultImage(R.drawable.image_load_default);
		AdClickHandler handler = builder.build();
		handler.loadAds(this, rollView, category);
		new BbsApiClient()
				.loadFirstDisplay(new ReloadBusinessHandler(this, activity));
		BbsApiClient client = null;
		// Exceptions thrown while building or sending the paged request are printed and swallowed,
		// so requests already sent above stay in flight.
		try {
			if (showLoading) {
				ApiClient.RequestConfig config = new ApiClient.RequestConfig();
				config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
				config.build();
				client = new BbsApiClient(config);
			} else {
				client = new BbsApiClient();
			}
			client.loadIndex(new PagedListHandler(this, this), pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serves forum plate rows that bindTopicHeader places in the header; counts and items come
	 * straight from the outer forumPlates field.
	 */
	class ForumPlateAdapter extends BaseAdapter {
		public ImageLoader imageLoader;
		public DisplayImageOptions options;

		public ForumPlateAdapter() {
			this.imageLoader = ImageLoader.getInstance();
			this.options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_load_h)
					.showImageForEmptyUri(R.drawable.image_load_h)
					.showImageOnFail(R.drawable.image_load_h)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(10)).build();
		}

		@Override
		public int getCount() {
			return forumPlates.size();
		}

		@Override
		public Object getItem(int position) {
			return forumPlates.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vHolder = null;
			if (convertView == null) {
				vHolder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.sns_home__item_layout, null);
				vHolder.nameView = (TextView) convertView
						.findViewById(R.id.forum_name);
				vHolder.descView = (TextView) convertView
						.findViewById(R.id.forum_des);
				vHolder.todayThreadsView = (TextView) convertView
						.findViewById(R.id.today_threads_num);
				vHolder.postsView = (TextView) convertView
						.findViewById(R.id.forum_posts);
				vHolder.iconView = (DxlImageLayout) convertView
						.findViewById(R.id.icon);
				convertView.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}
			ForumPlate record = forumPlates.get(position);
			vHolder.nameView.setText(record.getName());
			vHolder.descView.setText(record.getDescription());
			// The label with the "今日" prefix shows getPosts and the one with the "话题" prefix shows
			// getThreads.
			vHolder.todayThreadsView.setText("今日" + record.getPosts());
			vHolder.postsView.setText("话题" + record.getThreads());
			// The old bitmap is cleared before the new icon loads, so a reused row does not keep
			// showing the previous plate's icon; the position tag marks which row the icon belongs
			// to.
			vHolder.iconView.getImageView().setImageBitmap(null);
			vHolder.iconView.setTag(Integer.valueOf(position));
			vHolder.iconView.displayImage(record.getIcon());
			return convertView;
		}

		private class ViewHolder {
			TextView nameView, descView, postsView, todayThreadsView;
			DxlImageLayout iconView;
		}
	}

	/**
	 * Keeps the list it is given rather than a copy, so in-place changes to latestTopics appear
	 * after notifyDataSetChanged; a null argument becomes a new empty list.
	 */
	class TopicPlateAdapter extends BaseAdapter {
		public final SnsHomeFragment fragment = SnsHomeFragment.this;
		public List<TopicPlate> topicList;

		public TopicPlateAdapter(List<TopicPlate> list) {
			this.topicList = list == null ? new ArrayList<TopicPlate>() : list;
		}

		@Override
		public int getCount() {
			return topicList.size();
		}

		@Override
		public Object getItem(int position) {
			return topicList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			TopicPlate record = topicList.get(position);
			TopicViewHolder vHolder = null;
			List<NineGridImageModel> modelList = record
					.getNineGridImageModels();
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.sns_home_ninegrid_item_layout, null);
				vHolder = new TopicViewHolder();
				vHolder.subjectView = (TextView) convertView
						.findViewById(R.id.topic_subject);
				vHolder.authorView = (TextView) convertView
						.findViewById(R.id.topic_author);
				vHolder.dateView = (TextView) convertView
						.findViewById(R.id.topic_dateline);
				vHolder.viewsView = (TextView) convertView
						.findViewById(R.id.topic_views);
				vHolder.repliesView = (TextView) convertView
						.findViewById(R.id.topic_replies);
				vHolder.avatarView = (DxlRoundImageView) convertView
						.findViewById(R.id.topic_avatar);
				vHolder.nineGridView = (DxlNineGridLayout) convertView
						.findViewById(R.id.nineGrid);
				convertView.setTag(vHolder);
			} else {
				vHolder = (TopicViewHolder) convertView.getTag();
			}
			vHolder.subjectView.setText(record.getSubject());
			vHolder.authorView.setText(record.getAuthor());
			vHolder.viewsView.setText(record.getViews());
			vHolder.repliesView.setText(record.getReplies());
			// lastpost is formatted as a time when DateFormatter recognizes it as a timestamp;
			// otherwise it is rendered as HTML text.
			if (DateFormatter.isTimestamp(record.getLastpost())) {
				vHolder.dateView.setText(DateFormatter.formatTimeString(record.getLastpost()));
			} else {
				vHolder.dateView.setText(Html.fromHtml(record.getLastpost()));
			}
			// The nine-grid is hidden when a topic has no images and shown otherwise, since a
			// recycled row may carry the other state.
			if (null == modelList || modelList.isEmpty()) {
				vHolder.nineGridView.setVisibility(View.GONE);
			}else {
				vHolder.nineGridView.setVisibility(View.VISIBLE);
			}
			// A new click listener carrying the current position is set on every bind, so a
			// recycled row reports its current item.
			vHolder.nineGridView
					.setOnItemClickListerner(new NineGridImageClickListener(
							this, position));
			// The default avatar goes in before the asynchronous load, so a recycled row does not
			// briefly show the previous author.
			vHolder.avatarView.setImageResource(R.drawable.sns_def_avatar);
			ImageLoader.getInstance().displayImage(record.getAvatar(),
					vHolder.avatarView, avatarOptions);
			bindNineGridImages(vHolder, modelList);
			return convertView;
		}

		private class TopicViewHolder {
			TextView subjectView, authorView, repliesView, viewsView, dateView;
			DxlRoundImageView avatarView;
			DxlNineGridLayout nineGridView;
		}
	}

	/**
	 * 绑定九宫格图片
	 */
	public final void bindNineGridImages(final TopicPlateAdapter.TopicViewHolder vHolder,
			List<NineGridImageModel> imageModels) {
		// A fresh adapter is built on every bind, even for a null or empty list, which
		// NineGridImageAdapter treats as zero items.
		NineGridImageAdapter adapter = new NineGridImageAdapter(activity,
				imageModels);
		vHolder.nineGridView.setAdapter(adapter);
	}

	/**
	 * Called once from createView after the list, refresh layout and ad view have been set.
	 */
	public final void bindListeners() {
		listView.setOnItemClickListener(threadItemListener);
		refreshLayout.setOnRefreshListener(new ReloadOnRefreshListener(this));
		listView.setOnLoadMoreListener(new LoadMoreHandler(this));
		adView.setOnItemClickListener(new BannerClickHandler(this));
	}

	/**
	 * Supplies nine-grid cells: a null item list counts as 0 items, and getImageUrl gives null for
	 * a missing item.
	 */
	class NineGridImageAdapter extends BaseListAdapter {

		public NineGridImageAdapter(Context context, List items) {
			super(context, items);
		}

		@Override
		public int getItemCount() {
			return this.items == null ? 0 : this.items.size();
		}

		public String getImageUrl(int position) {
			return getItemAt(position) == null ? null :((NineGridImageModel) getItemAt(position)).getUrl();
		}

		public Object getItemAt(int position) {
			return this.items == null ? null : this.items.get(position);
		}

		@Override
		public View getItemView(int position, View convertView) {
			DxlImageLayout dv;
			// A convertView that is a DxlImageLayout is reused; anything else is replaced by a new
			// DxlImageLayout, and the cell then loads the item's URL, which may be null.
			if (convertView != null && convertView instanceof DxlImageLayout) {
				dv = (DxlImageLayout) convertView;
			} else {
				dv = new DxlImageLayout(SnsHomeFragment.this.activity);
			}
			String url = getImageUrl(position);
			dv.displayImage(url);
			return dv;
		}
	}
}
