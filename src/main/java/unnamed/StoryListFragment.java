/*
 * Shows the story home screen: a list of stories under a banner header, read from a shared story
 * cache and requested ten at a time. onViewCreated wires views and listeners, fetches the shared
 * objects and starts the first load; reload, swipe refresh and load-more all go through
 * loadStories with different flags and offsets. populateList hands the cached list to the adapter
 * and sets the load-more state. Static accessors expose the fragment's views and state, and
 * populateListOf lets other classes trigger populateList.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlRoundImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoryListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, ListPageLoader,
		SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener, DxlLoadMoreListView.LoadMoreListener{

	public SessionState bizModel;
	/**
	 * Story cache read by populateList and onLoadMore; it is assigned in onViewCreated, so both
	 * rely on that having run.
	 */
	public StoryCacheBean storyData;
	public StoryAdapter adapter;
	/**
	 * RGB_565 uses two bytes per pixel instead of four for ARGB_8888, halving memory for avatars;
	 * images are also cached on disk.
	 */
	public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	public DxlImageRollView headerRollView;
	public DxlLoadingLayout loadingLayout;
	public com.torvara.android.widget.swiperefresh.SwipeRefreshLayout swipeRefreshLayout;
	public DxlLoadMoreListView listView;

	public static DxlLoadingLayout getLoadingLayout(StoryListFragment fragment) {
		return fragment.loadingLayout;
	}

	public static void populateListOf(StoryListFragment fragment) {
		fragment.populateList();
	}

	public static com.torvara.android.widget.swiperefresh.SwipeRefreshLayout getSwipeRefreshLayout(StoryListFragment fragment) {
		return fragment.swipeRefreshLayout;
	}

	public static SessionState getBizModel(StoryListFragment fragment) {
		return fragment.bizModel;
	}

	public static DxlImageRollView getHeaderRollView(StoryListFragment fragment) {
		return fragment.headerRollView;
	}

	public static DxlLoadMoreListView getListView(StoryListFragment fragment) {
		return fragment.listView;
	}

	public static BaseActivity getHostActivity(StoryListFragment fragment) {
		return fragment.activity;
	}

	public static DisplayImageOptions getImageOptions(StoryListFragment fragment) {
		return fragment.imageOptions;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		headerRollView = new DxlImageRollView(getActivity());
		AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
		// The header keeps a 640:200 ratio to screen width; for example 1080 px wide gives 1080 /
		// 640 * 200 = 337.5, truncated to 337 px.
		headerParams.height = (int) (DisplayUtils.getScreenWidth() / 640f * 200);
		headerRollView.setLayoutParams(headerParams);
		headerRollView.setInfinite(false);
		// This fragment listens to banner paging so it can switch swipe refresh off while the
		// banner is dragged.
		headerRollView.addOnPageChangListener(this);

		loadingLayout = (DxlLoadingLayout) view
				.findViewById(R.id.loadingLayout);
		swipeRefreshLayout=(com.torvara.android.widget.swiperefresh.SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		listView = (DxlLoadMoreListView) view.findViewById(R.id.storyListView);
		// The header is a list row, so click positions are shifted by one; onItemClick reads the
		// item id instead of the position.
		listView.addHeaderView(headerRollView);
		listView.setOnItemClickListener(this);
		listView.setOnLoadMoreListener(this);
		
		adapter = new StoryAdapter(null);
		listView.setAdapter(adapter);
		
		loadingLayout.setOnReLoadClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		
		// Both shared objects must be set before loadStories below, since its callbacks reach
		// populateList and onLoadMore, which read storyData.
		bizModel = (SessionState) ClassRegistry.forCode("51");
		storyData = (StoryCacheBean) ClassRegistry.forCode("a1");

		loadStories(true, true, 0);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.story_home_layout, null);
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_Story_Home);
	}

	@Override
	public void reload() {
		loadStories(true, true, 0);
	}

	/**
	 * Loads the banner shown in the list header.
	 */
	public final void setupTracking() {
		AdClickHandler.AdsOptionsBuilder builder = new AdClickHandler.AdsOptionsBuilder();
		builder.setShowLoading(false);
		builder.setCallback(new AdLoadCallback(this));
		builder.build().loadInto(this, headerRollView, "11");
	}

	public final void populateList() {
		List<Story> stories = storyData.getStories();
		// A missing or empty cache shows the no-content message, leaving the adapter and load-more
		// state as they were.
		if (stories == null || stories.size() <= 0) {
			loadingLayout.showSnsNoData("暂无内容");
		} else {
			// 操作load more view和空view
			listView.onLoadMoreComplete();
			// Paging stops once the cached count reaches storyData.getPage(); for example 20
			// stories against 20 turns load-more off, while 10 against 20 keeps it on.
			if (stories.size() >= storyData.getPage())
				listView.onAllLoaded();
			else
				listView.setIsAllLoaded(false);

			// The adapter keeps the list reference it is given rather than copying it.
			adapter.setStories(stories);
			adapter.notifyDataSetChanged();
		}
	}

	public final void loadStories(boolean refresh, boolean refreshAd, int offset) {
		try {
			StoryApi storyApi;
			// Only a refresh request is configured with loadingLayout; load-more and swipe-refresh
			// requests are built without it.
			if (refresh) {
				ApiClient.RequestConfig config = new ApiClient.RequestConfig();
				config
						.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
				config.build();
				storyApi = new StoryApi(config);
			} else {
				storyApi = new StoryApi();
			}
			// Requests ten stories starting at offset, with this fragment passed as both handler
			// arguments.
			storyApi.getStoryList(new BizListRequestHandler(this, this), offset, 10);
		} catch (Exception e) {
			// Any exception while building or sending the request is only printed, and the banner
			// step below still runs.
			e.printStackTrace();
		}
		if (refreshAd)
			setupTracking();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The id is the adapter's item id, parsed from the story id, and is sent on as a string
		// extra.
		Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
		intent.putExtra("story_id", id + "");
		jumpActivity(intent);
	}

	/**
	 * Adapter over a story list that never holds null, because setStories swaps null for a new
	 * empty list.
	 */
	class StoryAdapter extends BaseAdapter {

		public List<Story> stories;

		public StoryAdapter(List<Story> sts) {
			super();
			setStories(sts);
		}

		public void setStories(List<Story> sts) {
			if (sts == null)
				stories = new ArrayList<Story>();
			else
				stories = sts;
		}

		@Override
		public int getCount() {
			return stories.size();
		}

		@Override
		public Object getItem(int position) {
			return stories.get(position);
		}

		@Override
		public long getItemId(int position) {
			return NumberUtils.parseLong(stories.get(position).getStoryId());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycled rows reuse the holder stored in the tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.story_home_item_layout, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.story_title);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.story_date);
				holder.imageCountView = (TextView) convertView
						.findViewById(R.id.story_img_count);
				holder.coverView = (DxlImageLayout) convertView
						.findViewById(R.id.story_cover);
				holder.avatarView = (DxlRoundImageView) convertView
						.findViewById(R.id.story_avatar);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Story story = stories.get(position);
			holder.coverView.displayImage(story.getCoverUrl());
			ImageLoader.getInstance().displayImage(story.getAvatar(),
					holder.avatarView, imageOptions);

			holder.titleView.setText(story.getSubject());
			holder.dateView.setText(DateFormat.format("yyyy.MM.dd",
					story.getPostDate()));
			// Appending "" turns the count into text; an int passed straight to setText would be
			// read as a string resource id.
			holder.imageCountView.setText(story.getImageCount() + "");

			return convertView;
		}

		private class ViewHolder {
			public DxlImageLayout coverView;
			public DxlRoundImageView avatarView;
			public TextView titleView;
			public TextView dateView;
			public TextView imageCountView;
		}
	}

	@Override
	public void onDestroy() {
		headerRollView.shutDown();
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		// The offset is the number of stories already cached, so the next page starts after them;
		// for example 10 cached stories request from offset 10.
		loadStories(false, false, storyData.getStories().size());
	}

	@Override
	public void onRefresh() {
		// Swipe refresh restarts at offset 0 and reloads the banner but, unlike reload, without
		// the loading layout.
		loadStories(false, true, 0);
	}

	/**
	 * Refresh comes back on once the banner settles.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if(state==ViewPager.SCROLL_STATE_IDLE){
			swipeRefreshLayout.setEnabled(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// An offset strictly between 0 and 1 means the banner is mid-swipe, so refresh is off
		// until the pager goes idle or a page is selected.
		if(positionOffset!=0 && positionOffset!=1){
			swipeRefreshLayout.setEnabled(false);
		}
	}

	@Override
	public void onPageSelected(int position) {
		swipeRefreshLayout.setEnabled(true);
	}
}
