/*
 * Searches tables by keyword and lists each match's desk name and guests. A tap on the search icon
 * sends a request for non-blank input, with progress shown through the activity's loading
 * listener. The adapter reads the seatList field and treats a null list as empty. Tapping a row
 * opens the edit screen with that seat and the search origin marker, so the editor reloads the
 * seat and joins this class's activities list. onDestroy removes this instance and clears the
 * shared search info.
 */
package com.torvara.android.view.weddingSeats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.widget.DxlClearEditText;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.RequestSender;
import unnamed.SearchSeatCallback;
import unnamed.TrackingPage;
import unnamed.WeddingSeatState;

public class WeddingSeatResearchActivity extends BaseActivity implements OnClickListener, OnItemClickListener{
	public DxlClearEditText searchEdit;
	public ListView seatListView;
	public DxlLoadingLayout loadingLayout;
	public SeatAdapter adapter;
	public WeddingSeatState seatManager;
	/**
	 * Backs both the adapter and row taps. List positions index straight into it.
	 */
	public List<WeddingSeatModel> seatList;
	/**
	 * Holds open search screens and the edit screens opened from search, and each one removes
	 * itself in onDestroy.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();
	
	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.Seating_Search);
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.research_wedding_seat_layout);
		seatManager = (WeddingSeatState) ClassRegistry.forCode("53");
		activities.add(this);
		bindViews();
		setupList();
	}

	public final void bindViews() {
		ImageView view = (ImageView) this.findViewById(R.id.researchSeatBtn);
		searchEdit = (DxlClearEditText) this.findViewById(R.id.researchSeatEdit);
		seatListView = (ListView) this.findViewById(R.id.researchSeatListView);
		loadingLayout = (DxlLoadingLayout) this.findViewById(R.id.researchSeatLoadingLayout);
		
		seatListView.setOnItemClickListener(this);
		view.setOnClickListener(this);
	}

	public final void setupList() {
		// Marked loaded at once, since no request runs until a search is made.
		loadingLayout.loadSuccess();
		adapter = new SeatAdapter();
		seatListView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.researchSeatBtn:
			// Blank input such as "   " sends nothing. Non-blank input is sent untrimmed, so " 8 "
			// is searched with its spaces.
			if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
				searchSeat(searchEdit.getText().toString());
			}
			break;

		default:
			break;
		}
	}
	
	public final void searchSeat(String keyword) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "搜索中"));
		config.build();
		new RequestSender(config).request(new SearchSeatCallback(this, this), keyword);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, EditSingleWeddingSeatActivity.class);
		// The page_from value makes the editor fetch the seat again by desk id instead of showing
		// this model's fields directly.
		intent.putExtra("seatInfoKey", seatList.get(position));
		intent.putExtra("page_from", "WeddingSeatResearchActivity");
		jumpActivity(intent);
	}
	
	public class SeatAdapter extends BaseAdapter {
    	
		@Override
		public int getCount() {
			return seatList != null? seatList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Rows read seatList directly, so getItem and getItemId are not used for display.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A view is inflated only when none is offered, and its ViewHolder
			// is kept in the view's tag so later calls skip findViewById.
			if(convertView == null){
				convertView = getLayoutInflater().inflate(R.layout.wedding_seat_research_list_item, null);
				holder = new ViewHolder();
				holder.deskNameView = (TextView) convertView.findViewById(R.id.research_seat_deskName);
				holder.peopleView = (TextView) convertView.findViewById(R.id.research_seat_people);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.deskNameView.setText(seatList.get(position).getDesk_name());
			String people = seatList.get(position).getCustoms();
			// Guest text is parsed as HTML, so any markup in it is rendered as styling, not shown
			// as text.
			holder.peopleView.setText(Html.fromHtml(people));
			return convertView;
        }
		
		 class ViewHolder{
			 public TextView deskNameView;
			 public TextView peopleView;
	    }

    }
	
	@Override
    public void onDestroy() {
    	super.onDestroy();
		activities.remove(this);
		// Runs on every destroy, clearing the shared state under the search key.
		seatManager.clearByKey("clean_search_customer");
    }
}
