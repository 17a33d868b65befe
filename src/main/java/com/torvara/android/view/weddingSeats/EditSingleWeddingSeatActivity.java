/*
 * Lets the user change one table's name and guest list and save both to the server. initView reads
 * the seat model and the page_from extra, adds itself to the static activities list of the screen
 * that opened it, binds the views and fills the form. With no origin the form is filled from the
 * passed model; with an origin the seat is fetched again by its desk id. The save button validates
 * the fields and then sends them. The title's back button and the hardware back key compare the
 * guest text with the model and ask before closing when it differs.
 */
package com.torvara.android.view.weddingSeats;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.widget.DxlClearEditText;
import com.torvara.android.widget.DxlTitleView;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AlertDialogCompat;
import unnamed.ClassRegistry;
import unnamed.CodeMsgParser;
import unnamed.EditSeatDialogClickListener;
import unnamed.LoadSingleSeatCallback;
import unnamed.NameEditFocuser;
import unnamed.RequestSender;
import unnamed.SaveSingleSeatCallback;
import unnamed.TrackingPage;
import unnamed.WeddingSeatState;

public class EditSingleWeddingSeatActivity extends BaseActivity implements DxlTitleView.TitleClickListener{
	/**
	 * Seat passed in by the opener. Its desk id keys both the load and save requests, and its
	 * guest text is the baseline for the unsaved-change checks.
	 */
	public WeddingSeatModel seatModel;
	public DxlClearEditText nameEdit;
    public EditText peopleEdit;
    /**
     * Shared seat state from ClassRegistry. This screen only clears it, in onDestroy.
     */
    public WeddingSeatState seatManager;
    /**
     * Null when opened from the single-seat view, and "WeddingSeatResearchActivity" when opened
     * from the search list.
     */
    public String pageFrom;
    
    @Override
    public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.Seating_Text);
	}

    @Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.edit_single_wedding_seat_layout);
		seatManager = (WeddingSeatState) ClassRegistry.forCode("53");
		// The extra may be absent, leaving seatModel null; fillForm and onLeftButtonClick check
		// for that, as does the back key handler.
		seatModel = (getIntent().getSerializableExtra("seatInfoKey") == null)?null:(WeddingSeatModel) getIntent().getSerializableExtra("seatInfoKey");
		pageFrom = getIntent().getStringExtra("page_from");
        if (pageFrom == null) {
            // The entry added here stays in the opener's static list until onDestroy removes it.
            ShowSingleWeddingSeatActivty.activities.add(this);
        } else {
            WeddingSeatResearchActivity.activities.add(this);
        }
		bindViews();
		fillForm();
	}
    
    public final void bindViews() {
    	DxlTitleView view = (DxlTitleView) this.findViewById(R.id.editSingleSeatTitleView);
    	nameEdit = (DxlClearEditText) this.findViewById(R.id.editSingleSeatName);
        peopleEdit = (EditText) this.findViewById(R.id.editSingleSeatPeople);

        // The NameEditFocuser task is posted to run 800 ms later, after initView has returned.
        nameEdit.postDelayed(new NameEditFocuser(this), 800);
        view.setOnTitleClickListener(this);
    }

    public final void fillForm() {
    	if (seatModel != null) {
    		// An empty origin shows the passed model's name and guests directly. Any other origin
    		// reloads the seat from the server by desk id.
    		if (TextUtils.isEmpty(pageFrom)) {
    			nameEdit.setText(seatModel.getDesk_name());
    			peopleEdit.setText(seatModel.getCustoms());
    		} else {
    			loadSeat();
    		}
    	}
    }
    
    public final void loadSeat() {
    	ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "加载中"));
		config.build();
		// Reached only with a non-null seatModel, because fillForm checks it first.
		new RequestSender(config).send(new LoadSingleSeatCallback(this, this), seatModel.getDesk_id());
    }
    
    public final void saveSeat() {
    	ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, "保存中"));
		config.build();
		// Arguments go in the order guest text, desk id, then desk name, read from the fields as
		// typed without trimming.
		new RequestSender(config).send(new SaveSingleSeatCallback(this, this), new CodeMsgParser(), peopleEdit.getText().toString(), seatModel.getDesk_id(), nameEdit.getText().toString());
    }
    
    public final void confirmDiscard() {
    	AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(this);
		builder.setMessage("名单还未保存，确定返回？");
		// Confirming runs EditSeatDialogClickListener. Cancelling has no listener attached, so the
		// edits stay on screen.
		builder.setPositiveButton("确定", new EditSeatDialogClickListener(this));
		builder.setNegativeButton("取消", null);
		AlertDialogCompat dialog = builder.create();
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    
    public final boolean validateInput() {
    	// Both fields must be non-empty. TextUtils.isEmpty checks length only, so text made only
    	// of spaces passes.
    	if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(peopleEdit.getText())) {
    		showToast("请填写完整名单信息!");
    		return false;
    	} else {
    		return true;
    	}
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if (TextUtils.isEmpty(pageFrom)) {
    	    ShowSingleWeddingSeatActivty.activities.remove(this);
    	} else {
    	    WeddingSeatResearchActivity.activities.remove(this);
    	    // Only the search path clears this key here. When opened from the single-seat view,
    	    // that view's own onDestroy clears the same key.
    	    seatManager.clearByKey("clean_singleinfo");
    	}
    }

	@Override
	public boolean onLeftButtonClick() {
		// An empty guest field or a null model returns false without prompting or closing. In
		// every other case the click is consumed.
		if (!TextUtils.isEmpty(peopleEdit.getText()) && seatModel != null) {
			// Only the guest text is compared, so a changed name alone closes without asking. For
			// example, model "A,B" with field "A,B" finishes directly, while field "A,B,C" opens
			// the confirm dialog.
			if (!seatModel.getCustoms().equals(peopleEdit.getText().toString())) {
    			confirmDiscard();
    		} else {
    			finishActivity();
    		}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onRightButton1Click() {
		if (validateInput()) {
			saveSeat();
		}
	}

	@Override
	public void onRightButton2Click() {}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Without a model there is nothing unsaved to compare, so the screen just closes.
    		if (seatModel != null && !seatModel.getCustoms().equals(peopleEdit.getText().toString())) {
    			confirmDiscard();
    		} else {
    			finishActivity();
    		}
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
	}
}
