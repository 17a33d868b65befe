package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingSeat.WeddingSeatInfoModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.view.weddingSeats.ShowSingleWeddingSeatActivty;
import com.torvara.android.view.weddingSeats.WeddingSeatResearchActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * 婚礼座位列表
 */
public class WeddingSeatListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	public GridView seatGrid;
	public WeddingSeatState seatProvider;
	public SeatListAdapter adapter;
	public WeddingSeatInfoModel seatInfo;

	public static void refreshSeatList(WeddingSeatListFragment listFragment) {
		listFragment.loadSeatData();
	}

	public static GridView getSeatGrid(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.seatGrid;
	}

	public static WeddingSeatInfoModel getSeatInfo(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.seatInfo;
	}

	public static BaseActivity getHostActivity(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.activity;
	}

	public static WeddingSeatState getSeatProvider(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.seatProvider;
	}

	public static SeatListAdapter getSeatAdapter(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.adapter;
	}

	public static BaseActivity getParentActivity(
			WeddingSeatListFragment seatListFragment) {
		return seatListFragment.activity;
	}

	/**
	 * Grid adapter that reads directly from seatInfo; with null info or a null list it reports
	 * zero items.
	 */
	class SeatListAdapter extends BaseAdapter {
		@Override
		public int getCount() {

			if (seatInfo == null || seatInfo.getSeatsListInfoList() == null) {
				return 0;
			}
			return seatInfo.getSeatsListInfoList().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			WeddingSeatModel seat;
			SeatViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater
						.from(getParentActivity(WeddingSeatListFragment.this))
						.inflate(R.layout.wedding_seat_list_item, null);
				viewHolder = new SeatViewHolder();
				viewHolder.idView = (TextView) convertView
						.findViewById(R.id.wedding_seat_item_id);
				viewHolder.numView = (TextView) convertView
						.findViewById(R.id.wedding_seat_item_num);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SeatViewHolder) convertView.getTag();
			}
			// Assumes seatInfo is still set; it is only read after getCount has reported items.
			seat = seatInfo.getSeatsListInfoList().get(position);
			viewHolder.idView.setText(seat.getDesk_name());
			viewHolder.numView.setText(seat.getCustoms_num());
			return convertView;
		}

		class SeatViewHolder {
			public TextView idView;
			public TextView numView;
		}
	}

	@Override
	public void onClick(View v) {
		jumpActivity(WeddingSeatResearchActivity.class);
	}

	public EventListener refreshListener = new RefreshListener7(this);

	public static WeddingSeatInfoModel setSeatInfo(
			WeddingSeatListFragment seatListFragment,
			WeddingSeatInfoModel infoModel) {
		seatListFragment.seatInfo = infoModel;
		return seatListFragment.seatInfo;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.get("refresh_wedding_seat_list").removeListener(refreshListener);
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.Seating_List);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wedding_seat_list_layout, null);
		// Subscribed here and removed in onDestroy.
		EventBus.get("refresh_wedding_seat_list").addListener(refreshListener);
		seatProvider = (WeddingSeatState) ClassRegistry
				.forCode("53");
		DxlTitleView titleView = (DxlTitleView) view
				.findViewById(R.id.weddingSeatListTitleView);
		View researchLayout = view
				.findViewById(R.id.weddingSeatListresearchLayout);
		seatGrid = (GridView) view.findViewById(R.id.weddingSeatListGridView);
		adapter = new SeatListAdapter();
		seatGrid.setAdapter(adapter);
		// The first load is delayed 500 ms and happens only when no seat info has been supplied
		// beforehand.
		if (seatInfo == null) {
			seatGrid.postDelayed(new RefreshSeatListRunnable(this), 500);
		}
		titleView.setOnTitleClickListener(new TitleBarListener3(this));
		researchLayout.setOnClickListener(this);
		seatGrid.setOnItemClickListener(this);
		return view;
	}

	public void updateSeatInfo(WeddingSeatInfoModel infoModel) {
		seatInfo = infoModel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ShowSingleWeddingSeatActivty.class);
		// Reads the seat from seatProvider and not from the adapter's seatInfo, so both must hold
		// the same list for the position to match.
		WeddingSeatModel seat = seatProvider.getSeatInfo()
				.getSeatsListInfoList().get(position);
		intent.putExtra("desk_id_key", seat.getDesk_id());
		jumpActivity(intent);
	}

	/**
	 * Requests the seat list behind a loading indicator; DataReloadHandler receives the result.
	 */
	public final void loadSeatData() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setProgressHolder(new ActivityHolder(activity, "加载中"));
		config.build();

		WeddingSeatRequest request = new WeddingSeatRequest(config);
		request.requestSeatList(new DataReloadHandler(this, activity));
	}
}
