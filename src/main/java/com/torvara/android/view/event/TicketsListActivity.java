/*
 * Lists the signed-in user's tickets and supports pull-to-refresh. Each onResume calls
 * fetchTickets, which clears the current list and asks for the user's tickets, forcing a network
 * read. TicketsListHandler then receives the response, and showTickets copies the service's items
 * into tickets. It then shows either the list or an empty view whose button is handled by
 * TicketsToEventsListener. TicketAdapter draws each ticket's name, remark, end date and used or
 * unused badge.
 */
package com.torvara.android.view.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.TicketDetail;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.DateParser;
import unnamed.EventService;
import unnamed.PromoRequest;
import unnamed.TicketItemClickListener;
import unnamed.TicketsListHandler;
import unnamed.TicketsRefreshListener;
import unnamed.TicketsToEventsListener;
import unnamed.UserSession;

/**
 * 礼券列表
 */
public class TicketsListActivity extends BaseActivity {

	// UI
	public SwipeRefreshLayout swipeRefresh;
	public DxlLoadingLayout loadingLayout;
	public ListView listView;
	public View emptyView;

	// data
	public ArrayList<TicketDetail> tickets;
	public EventService dataService;
	/**
	 * Created the first time showTickets has a non-empty list; null until then.
	 */
	public TicketAdapter adapter;

	public AdapterView.OnItemClickListener itemClickListener = new TicketItemClickListener(this);

	public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new TicketsRefreshListener(this);

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.my_tickets_layout);
		listView = (ListView) findViewById(R.id.my_tickets_listview);
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
		emptyView = findViewById(R.id.error_no_ticket);
		dataService = (EventService) ClassRegistry.forCode("32");

		listView.setOnItemClickListener(itemClickListener);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(refreshListener);
		// Only the progress view is shown here. The first request is made in onResume.
		loadingLayout.showProgress();
	}

	public final void fetchTickets() {
		// Replacing the list and notifying clears the visible rows at once, so stale tickets are
		// not shown while the request runs.
		tickets = new ArrayList<TicketDetail>();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		// Forces a network read on each request instead of a stored response.
		config.enableForceNetwork();
		config.build();

		PromoRequest toRequest = new PromoRequest(config);
		String userId = UserSession.getUserId();
		// Requests the tickets of the current session user; the second argument is always null
		// here.
		toRequest.requestMyPromos(new TicketsListHandler(this, this), null, userId);
	}

	public final void showTickets() {
		tickets = dataService.getItems();
		// When empty, the button listener is set again on every call, and any existing adapter is
		// notified so the old rows disappear.
		if (tickets.isEmpty()) {
			emptyView.findViewById(R.id.error_button).setOnClickListener(new TicketsToEventsListener(this));
			emptyView.setVisibility(View.VISIBLE);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			emptyView.setVisibility(View.GONE);
			// The first non-empty result creates and attaches the adapter; later ones only notify
			// it, since it reads tickets directly.
			if (adapter == null) {
				adapter = new TicketAdapter();
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		// Tickets are fetched again whenever the screen resumes, so returning from a ticket's
		// detail shows fresh states.
		super.onResume();
		fetchTickets();
	}

	@Override
	public String initAnalyticsScreenName() {
		return "TicketsListActivity";
	}

	private class TicketAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return tickets.size();
		}

		@Override
		public Object getItem(int position) {
			return tickets.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TicketItemHolder holder = null;
			if (convertView == null) {
				holder = new TicketItemHolder();
				convertView = LayoutInflater.from(TicketsListActivity.this).inflate(R.layout.my_tickets_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.ticket_name);
				holder.remarkView = (TextView) convertView.findViewById(R.id.ticket_remark);
				holder.endTimeView = (TextView) convertView.findViewById(R.id.ticket_end_time);
				holder.stateView = (TextView) convertView.findViewById(R.id.ticket_state);
				convertView.setTag(holder);
			} else {
				holder = (TicketItemHolder) convertView.getTag();
			}

			TicketDetail ticketDetail = tickets.get(position);
			holder.nameView.setText(ticketDetail.getTitle());
			holder.remarkView.setText(ticketDetail.getRemark());

			String endTime = DateParser.format(DateParser.parse(ticketDetail.getTicketEndDate()), 7);
			holder.endTimeView.setText("到期时间：" + endTime);
			// The badge is made visible first because a recycled row may have hidden it for an
			// earlier ticket.
			holder.stateView.setVisibility(View.VISIBLE);
			// Hidden only when the code type is "3" and the status is "2".
			if ("3".equals(ticketDetail.getCodeType()) && "2".equals(ticketDetail.getStatus())) {
				holder.stateView.setVisibility(View.GONE);
			}
			// Status "3" shows 已使用 with the used icon; any other status shows 未使用 with the unused
			// icon.
			if ("3".equals(ticketDetail.getStatus())) {
				holder.stateView.setText("已使用");
				holder.stateView.setBackgroundResource(R.drawable.icon_used);
			} else {
				holder.stateView.setText("未使用");
				holder.stateView.setBackgroundResource(R.drawable.icon_unuse);
			}

			return convertView;
		}

		class TicketItemHolder {
			public TextView nameView;
			public TextView remarkView;
			public TextView stateView;
			public TextView endTimeView;
		}

	}
}
