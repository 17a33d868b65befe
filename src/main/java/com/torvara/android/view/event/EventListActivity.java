/*
 * Lists the gift-certificate events for the current city and supports pull-to-refresh. loadEvents
 * clears the EventService list, then requests the city's events with an EventListRefreshHandler
 * bound to the same city code. That handler reaches this screen through the static accessors: it
 * stores the result with setEvents and displays it with showEvents. EventAdapter renders the
 * events field and marks a row when its id is among the ids stored locally for the city.
 */
package com.torvara.android.view.event;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.event.EventDetail;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.DateParser;
import unnamed.EventListItemClickListener;
import unnamed.EventListRefreshHandler;
import unnamed.EventListRefreshListener;
import unnamed.EventService;
import unnamed.PromoRequest;

/**
 * 活动列表
 */
public class EventListActivity extends BaseActivity {

	public SwipeRefreshLayout swipeRefresh;

	/**
	 * Pull-to-refresh goes to EventListRefreshListener, which can reach refreshEvents and
	 * getSwipeRefresh through the static accessors below.
	 */
	public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new EventListRefreshListener(this);

	public AdapterView.OnItemClickListener itemClickListener = new EventListItemClickListener(this);

	public DxlLoadingLayout loadingLayout;
	public ListView listView;
	/**
	 * Starts empty so the adapter's getCount works before any data arrives.
	 */
	public ArrayList<EventDetail> events = new ArrayList<EventDetail>();
	/**
	 * getView calls contains on this list, so it must be set before any row is drawn. It is
	 * assigned here, after the request is sent.
	 */
	public ArrayList<String> favoriteIds;
	public EventAdapter adapter;
	public EventService dataService;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activities_list_layout);
		// 初始化界面组件
		listView = (ListView) findViewById(R.id.listview);
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

		listView.setOnItemClickListener(itemClickListener);

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(refreshListener);
		dataService = (EventService) ClassRegistry.forCode("32");
		// 加载Data
		loadingLayout.showProgress();
		loadEvents();
		// Loaded from the local database for the current city's short name, the same key that
		// loadEvents sends.
		favoriteIds = DatabaseManager.getInstance().getCityActivityIds(AppConfig.getCity().getShortName());
	}

	public final void loadEvents() {
		// The service's list is cleared before each request, so a refresh replaces earlier results
		// instead of adding to them.
		dataService.resetEvents("");
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		config.build();

		PromoRequest toRequest = new PromoRequest(config);
		// The handler and the request get the same city code, so the handler knows which city the
		// response belongs to.
		final String cityCode = AppConfig.getCity().getShortName();
		toRequest.requestEvents(new EventListRefreshHandler(this, this, cityCode), cityCode);
	}

	/**
	 * The argument is used only for the empty check; the adapter draws the events field. Callers
	 * must store the list with setEvents first, or the count shown and the rows drawn can
	 * disagree.
	 */
	public final void updateList(final ArrayList<EventDetail> details) {
		if (details.size() > 0) {
			// The first non-empty result creates the adapter, and later ones only notify it.
			// Example: a first load of 3 events creates it; a refresh to 5 notifies it.
			if (listView.getAdapter() == null) {
				adapter = new EventAdapter();
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			listView.setVisibility(View.VISIBLE);
		} else {
			// With no events the list is hidden and the loading layout shows its no-data message.
			// The adapter is not notified here.
			loadingLayout.showNoDataMessage("又一大波礼券正在来袭！\n 敬请期待！");
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the activity's events field on every call, so replacing that field and then notifying
	 * is enough to change what is drawn.
	 */
	public class EventAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return events.size();
		}

		@Override
		public Object getItem(int position) {
			return events.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EventItemHolder holder = null;
			// The row views are inflated and looked up once, then kept in a holder on the row's
			// tag for reuse when the row is recycled.
			if (convertView == null) {
				holder = new EventItemHolder();
				convertView = LayoutInflater.from(EventListActivity.this).inflate(R.layout.activities_item, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.remarkView = (TextView) convertView.findViewById(R.id.remark);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.newIconView = (TextView) convertView.findViewById(R.id.new_icon);
				holder.imageView = (ImageView) convertView.findViewById(R.id.imageView_activities);
				convertView.setTag(holder);
			} else {
				holder = (EventItemHolder) convertView.getTag();
			}
			EventDetail detail = events.get(position);
			holder.titleView.setText(detail.getTitle());
			holder.remarkView.setText(detail.getRemark());
			// 有效期
			Spanned spanned = Html.fromHtml("<font color=\"#666666\">有效期：</font><font color=\"#ff7700\">"
					+ formatDate(detail.getStartDate()) + "至" + formatDate(detail.getEndDate()) + "</font>");
			holder.timeView.setText(spanned);
			ImageLoader.getInstance().displayImage(detail.getImageUrl(), holder.imageView, options);
			// 是否有更新
			if (favoriteIds.contains(detail.getId())) {
				holder.newIconView.setVisibility(View.VISIBLE);
			} else {
				holder.newIconView.setVisibility(View.GONE);
			}
			return convertView;
		}

		public class EventItemHolder {
			public TextView titleView;
			public TextView remarkView;
			public TextView timeView;
			public TextView newIconView;
			public ImageView imageView;
		}
	}

	public final String formatDate(String date) {
		return DateParser.format(DateParser.parse(date), 8);
	}

	@Override
	public String initAnalyticsScreenName() {
		return "ActivitiesListActivity";
	}

    // Static accessors used by this screen's listener and handler classes.
    public static SwipeRefreshLayout getSwipeRefresh(EventListActivity f) {
        return f.swipeRefresh;
    }

    public static EventService getDataService(EventListActivity f) {
        return f.dataService;
    }

    public static void setEvents(EventListActivity f, ArrayList<EventDetail> events) {
        // A null list becomes an empty one, so getCount and updateList never see null.
        f.events = events == null ? new ArrayList<EventDetail>() : events;
    }

    public static ArrayList<EventDetail> getEvents(EventListActivity f) {
        return f.events;
    }

    public static void showEvents(EventListActivity f, ArrayList<EventDetail> events) {
        f.updateList(events);
    }

    public static ArrayList<String> getFavoriteIds(EventListActivity f) {
        return f.favoriteIds;
    }

    public static void refreshEvents(EventListActivity f) {
        f.loadEvents();
    }
}
