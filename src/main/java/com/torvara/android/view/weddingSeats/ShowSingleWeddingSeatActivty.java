/*
 * Shows one table's number and guests, fetched from the server by desk id, and lets the user step
 * to the previous or next table. The desk id comes from the intent, and the previous and next
 * buttons change it in place before loading again. Tapping the guests opens the edit screen with
 * the single-seat model from the shared state. Each instance sits in the static activities list
 * while alive, and on destroy it leaves the list and clears the shared single-seat info.
 */
package com.torvara.android.view.weddingSeats;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.RequestSender;
import unnamed.ShowSingleSeatCallback;
import unnamed.SingleSeatTitleListener;
import unnamed.WeddingSeatState;

public class ShowSingleWeddingSeatActivty extends BaseActivity implements OnClickListener{
	public TextView numberView;
	public TextView peopleView;
	public Button preButton;
	public Button nextButton;
	/**
	 * Desk id kept as a decimal string. The previous and next buttons parse it with
	 * Integer.parseInt, so it must stay numeric.
	 */
	public String deskId;
	public WeddingSeatState seatManager;
	/**
	 * Static, so it outlives each instance. Entries added in initView, here and by edit screens
	 * opened from here, are removed in their onDestroy.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();
	
	@Override
	public Object initAnalyticsScreenName() {
		return "ShowSingleWeddingSeatActivty";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.show_single_wedding_seat);
		activities.add(this);
		seatManager = (WeddingSeatState) ClassRegistry.forCode("53");
		deskId = getIntent().getStringExtra("desk_id_key");
		bindViews();
		loadSeatInfo();
	}
	
    public final void bindViews() {
    	DxlTitleView view = (DxlTitleView) this.findViewById(R.id.showSingleSeatTitleView);
    	numberView = (TextView) this.findViewById(R.id.showSingleSeatNum);
        peopleView = (TextView) this.findViewById(R.id.showSingleSeatPeople);
        preButton = (Button) this.findViewById(R.id.showSingleSeatPre);
        nextButton = (Button) this.findViewById(R.id.showSingleSeatNext);
        
        peopleView.setOnClickListener(this);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        view.setOnTitleClickListener(new SingleSeatTitleListener(this));
    }
    
    public final void loadSeatInfo() {
    	ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "加载中"));
		config.build();
		new RequestSender(config).send(new ShowSingleSeatCallback(this, this), deskId);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showSingleSeatPeople:
			// The shared single-seat model is read at tap time. If none is held, the tap does
			// nothing.
			WeddingSeatModel seatInfo = seatManager.getSingleSeat();
			if (seatInfo != null) {
    			Intent intent = new Intent(this, EditSingleWeddingSeatActivity.class);
    			// Without a page_from extra, the edit screen fills its fields from this model and
    			// joins this class's activities list.
    			intent.putExtra("seatInfoKey", seatInfo);
    			jumpActivity(intent);
    		} 
			break;
		case R.id.showSingleSeatPre:
			// No bound is applied. Desk id 1 becomes 0 on previous and 5 becomes 6 on next, and
			// the load is sent with the new id either way.
			deskId = "" + (Integer.parseInt(deskId) - 1);
			loadSeatInfo();
			break;
		case R.id.showSingleSeatNext:
			deskId = "" + (Integer.parseInt(deskId) + 1);
			loadSeatInfo();
			break;
		default:
			break;
		}
	}

	// Tints the button's shape background with the given color.
	public final void setButtonColor(Button button, int color) {
		((GradientDrawable) button.getBackground()).setColor(color);
	}
	
	@Override
    public void onDestroy() {
    	super.onDestroy();
    	activities.remove(this);
    	// Edit screens opened from here leave this key to be cleared here.
    	seatManager.clearByKey("clean_singleinfo");
    }
}
