/*
 * Edits the groom's name, the bride's name and the total table count, loading the current values
 * from the server when the screen opens. Saving needs all three fields filled and a count that
 * SeatCountWatcher accepts. When the shared state holds a larger previous total, the user is asked
 * to confirm the table removal before saving; otherwise it saves at once. The shared total info is
 * cleared when the screen is destroyed.
 */
package com.torvara.android.view.weddingSeats;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.CodeMsgParser;
import unnamed.DialogManager;
import unnamed.EditWeddingSeatHandler;
import unnamed.RequestSender;
import unnamed.SaveSeatsCallback;
import unnamed.SeatCountWatcher;
import unnamed.SeatSaveClickListener;
import unnamed.SoftInputShower;
import unnamed.TrackingPage;
import unnamed.WeddingSeatState;

public class EditWeddingSeatActivity extends BaseActivity implements OnClickListener{
	/**
	 * 新郎姓名
	 */
	public EditText groomEdit;
	/**
	 * 新娘姓名
	 */
	public EditText brideEdit;
	/**
	 * 总桌数
	 */
	public EditText tableCountEdit;
	/**
	 * Shared seat state from ClassRegistry. Its total-seat model is the baseline for spotting a
	 * reduced table count.
	 */
	public WeddingSeatState seatManager;
	
	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.Seating_Information);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.set_wedding_seat_layout);
		seatManager = (WeddingSeatState) ClassRegistry.forCode("53");
		bindViews();
		loadSeats();
	}
	
	public final void loadSeats() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "加载中"));
		config.build();
		new RequestSender(config).send(new EditWeddingSeatHandler(this, this));
	}
	
	public final void bindViews() {
        groomEdit = (EditText) findViewById(R.id.setWeddingSeatGroomName);
        brideEdit = (EditText) findViewById(R.id.setWeddingSeatBrideName);
        tableCountEdit = (EditText) findViewById(R.id.setWeddingSeatNum);
        Button button = (Button) findViewById(R.id.setWeddingSeatSaveBtn);
        // The SoftInputShower task is posted to run 800 ms later, after initView has returned.
        groomEdit.postDelayed(new SoftInputShower(this), 800);
        // SeatCountWatcher is attached to every change of the table count field.
        tableCountEdit.addTextChangedListener(new SeatCountWatcher(this));
        button.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// Checks run in order: empty fields, then range, then comparison with the stored total.
		// The first check that fails shows a toast and stops.
		if (TextUtils.isEmpty(groomEdit.getText()) || TextUtils.isEmpty(brideEdit.getText()) || TextUtils.isEmpty(tableCountEdit.getText())) {
			showToast("请填写完整名单信息");
		} else if (SeatCountWatcher.isOutOfRange(tableCountEdit.getText().toString())) {
			showToast("输入有误，婚宴桌数只能在1-199之间!");
		} else {
			// When the shared state holds no total model, nothing is saved and no message appears.
			WeddingSeatModel seatModel = seatManager.getTotalSeat();
			if (seatModel != null) {
				int originTotalDesk = Integer.parseInt(seatModel.getTotal_desks());
				int newTotalDesk = Integer.parseInt(tableCountEdit.getText().toString());
				// For example, a stored total of 20 and a new value of 15 builds a prompt to
				// delete 5 tables, and saving waits for SeatSaveClickListener. A new value of 20
				// or more saves straight away.
				if (newTotalDesk < originTotalDesk) {
					String msg = "您的婚宴将删除" + (originTotalDesk - newTotalDesk) + "桌 , 确定吗？";
					DialogManager.getInstance().showAlertDialog(this, "", msg, "取消", "确定", null, new SeatSaveClickListener(this), true);
				} else {
					saveSeats(groomEdit.getText().toString(), brideEdit.getText().toString(), tableCountEdit.getText().toString());
				}
			} 
		}
	}
	
	public final void saveSeats(String groom, String bride, String desk_count) {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "保存中"));
		config.build();
		// Strings are sent in the order groom, bride, table count, exactly as entered.
		new RequestSender(config).request(new SaveSeatsCallback(this, this), new CodeMsgParser(), groom, bride, desk_count);
	}
	
	@Override
    public void onDestroy() {
    	super.onDestroy();
		// Runs on every destroy, however the screen was left.
		seatManager.clearByKey("clean_total_seatinfo");
    }
}
