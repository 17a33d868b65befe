/*
 * Collects the groom's and bride's names, a wedding date and time, a venue name and a map position
 * for an invitation card, and on save writes them into the card's base data and into the first
 * page's text items. initCardModel chooses between a new card built from a template and a card
 * passed in for editing, and fillFormFromModel then shows any stored values in the form. The date
 * parts live in the string fields year, month, day, hour and minute, which parseWeddingDate, the
 * picker result and the formatting methods all read or write. Saving opens a progress dialog and
 * starts a ProgressWatcher thread that polls its circle view until the volatile running flag is
 * cleared, then posts a fail or success runnable chosen by loadFailed.
 */
package com.torvara.android.view.invitations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardAudiosModel;
import com.torvara.android.model.invitations.newcard.CardBaseDataModel;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.model.invitations.newcard.CardTxtModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.circleprogress.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AnalyticsHelper;
import unnamed.DisplayUtils;
import unnamed.EditInvitationFinisher;
import unnamed.EditInvitationSearchCallback;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationEditClickListener;
import unnamed.LunarCalendar;
import unnamed.NumberUtils;
import unnamed.ProgressCompleteListener;
import unnamed.ProgressDismissListener;
import unnamed.ProgressFailRunnable;
import unnamed.ProgressStartRunnable;
import unnamed.ProgressSuccessRunnable;
import unnamed.ResetInvitationStateTask;
import unnamed.TrackingPage;

public class EditInvitationInfoActivity extends BaseActivity implements View.OnClickListener {

	public EditText groomNameEdit;
	public EditText brideNameEdit;
	public TextView weddingTimeView;
	public EditText hotelAddressEdit;
	public LinearLayout locationLayout;
	public TextView locationLabel;
	public Button saveButton;

	public String groomName;
	public String brideName;
	public String weddingTime;
	public String hotelName;
	public String poiId;
	public String year;
	public String month;
	public String day;
	public String hour;
	public String minute;
	public CardListModel cardListModel;
	public CardTemplateModel templateModel;
	/**
	 * Matches two or more characters, each an ASCII letter or a character in the given CJK range,
	 * with nothing else in the string.
	 */
	public Pattern namePattern = Pattern.compile("^[A-Za-z\u4e00-\u9fa5]{2,}$");
	/**
	 * Zero means no map position has been chosen: validateInput rejects a zero latitude and
	 * updateLocationLabel shows the unlocated label for it.
	 */
	public double latitude = 0.0;
	public double longitude = 0.0;
	/**
	 * Id of the card's base data, copied from a loaded model and written back on save; stays empty
	 * when there is no base data.
	 */
	public String baseDataId = "";

	/**
	 * openRenderPageEditor reads this to either start the editor (0) or hand the card back as a
	 * result (1).
	 */
	public int editMode = 0;//0新建    1编辑
	public Dialog progressDialog;
	public CircleProgressView progressView;
	public TextView startButton;
	public TextView successButton;
	public TextView errorButton;
	/**
	 * One shared listener is set on the dialog's start, success and error buttons in
	 * showProgressDialog.
	 */
	public View.OnClickListener progressClickListener = new InvitationEditClickListener(this);
	// Volatile: the progress watcher thread polls both while the main thread sets them.
	public volatile boolean running = true;
	/**
	 * Set by ProgressWatcher when progress is still at 90 after its whole wait, and read at the
	 * end of run to pick the fail runnable.
	 */
	public volatile boolean loadFailed = false;//加载失败标识

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.invitation_edit_info_layout);
		AnalyticsHelper.logEvent(this, "信息编辑","Information", "信息编辑");
		setSwipeBackEnable(false);
		initDynamicPermissionsHelp();
		groomNameEdit = (EditText) findViewById(R.id.edit_groom_name);
		brideNameEdit = (EditText) findViewById(R.id.edit_bride_name);
		weddingTimeView = (TextView) findViewById(R.id.edit_wedding_time);
		hotelAddressEdit = (EditText) findViewById(R.id.edit_hotel_address);
		locationLayout = (LinearLayout) findViewById(R.id.location_layout);
		locationLabel = (TextView) findViewById(R.id.label_hotel_location);
		saveButton = (Button) findViewById(R.id.btn_save);
		weddingTimeView.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// Must run after the views are found above, because fillFormFromModel writes into them.
		initCardModel();
		// The same listener instance is unregistered in onDestroy.
		EventBus.get("invitation_close_bussiness_page").register(busListener);
	}

	/**
	 * 业务事件订阅
	 */
	public EventListener busListener = new EditInvitationFinisher(EditInvitationInfoActivity.this);

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_XiTie_HunLiXinXi);
	}


	/**
	 * A null card_list_model extra means a new card, built from the param_template_model extra,
	 * which must then be present; otherwise the passed card is edited as it is.
	 */
	public final void initCardModel() {
		Intent intent = getIntent();
		cardListModel = (CardListModel) intent.getSerializableExtra("card_list_model");
		if (cardListModel == null) {
			editMode = 0;
			templateModel = (CardTemplateModel) intent.getSerializableExtra("param_template_model");
			cardListModel = new CardListModel();
			// Reads the static InvitationIndexActivity.instance, which must be set before this
			// screen opens or this line throws; its base data is attached only when it has a bride
			// name.
			CardBaseDataModel baseDataModel = InvitationIndexActivity.instance.baseDataModel;
			if (baseDataModel != null && !TextUtils.isEmpty(baseDataModel.getBrideName())) {
				cardListModel.setBaseDataModel(baseDataModel);
			}
			cardListModel.setTplId(templateModel.getTid());
			cardListModel.setPreviewUrl(templateModel.getPreviewUrl());
			cardListModel.setAudiosModel(new CardAudiosModel());
			// Only the first page's image uploads are blanked before the template's pages are
			// attached to the card.
			clearImageUploads(templateModel.getPageModels().get(0));
			cardListModel.setPageModels(templateModel.getPageModels());
		} else {
			editMode = 1;
		}
		fillFormFromModel();
	}

	/**
	 * 回显请帖基本数据
	 */
	public final void fillFormFromModel() {
		if (cardListModel != null && cardListModel.getBaseDataModel() != null) {
			// When the stored hotel name equals the default_hotel_name_text resource the form
			// stays blank, and the early return also skips the location label update below.
			if (getString(R.string.default_hotel_name_text).equals(cardListModel.getBaseDataModel().getHotelName())) {
				return;
			}
			// Must come before formatWeddingTime below, which reads the date part fields this
			// fills.
			parseWeddingDate(cardListModel.getBaseDataModel().getWeddingTime());
			baseDataId = cardListModel.getBaseDataModel().getId();
			groomNameEdit.setText(cardListModel.getBaseDataModel().getGroomName());
			brideNameEdit.setText(cardListModel.getBaseDataModel().getBrideName());
			if (!TextUtils.isEmpty(year)) {
				weddingTimeView.setText(formatWeddingTime(2));
			}
			hotelAddressEdit.setText(cardListModel.getBaseDataModel().getHotelName());
			poiId = cardListModel.getBaseDataModel().getPoiID();
			// Double.valueOf throws on a null or non-numeric latitude or longitude string.
			latitude = Double.valueOf(cardListModel.getBaseDataModel().getLatitude());
			longitude = Double.valueOf(cardListModel.getBaseDataModel().getLongitude());
		}
		// Also runs when there is no base data; with latitude still 0 the label shows the
		// unlocated text.
		updateLocationLabel(hotelAddressEdit.getText().toString());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 101 carries an address and coordinates, and 102 carries date parts as ints;
		// any other code changes nothing.
		if (resultCode == 101) {
			String address = intent.getStringExtra("address");
			poiId = intent.getStringExtra("poiID");
			latitude = intent.getDoubleExtra("lat", 0);
			longitude = intent.getDoubleExtra("lon", 0);
			updateLocationLabel(address);
		} else if (resultCode == 102) {
			// Stored as strings so appendTwoDigits can pad them later: a month extra of 7 becomes
			// "7" here and "07" when formatted.
			year = String.valueOf(intent.getIntExtra("year", 0));
			month = String.valueOf(intent.getIntExtra("month", 0));
			day = String.valueOf(intent.getIntExtra("day", 0));
			hour = String.valueOf(intent.getIntExtra("hour", 0));
			minute = String.valueOf(intent.getIntExtra("minute", 0));
			weddingTimeView.setText(formatWeddingTime(2));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.location_layout ://定位
				AnalyticsHelper.logEvent(this, "婚礼信息", "B_XiTie_HunLiXinXi_GPS", "定位");
				mDynamicPermissionsHelp.requestLocationPermission(new EditInvitationSearchCallback(this));
				break;
			case R.id.edit_wedding_time ://婚礼时间
				// With no year yet, a default date is filled in so the picker opens on it.
				if (TextUtils.isEmpty(year)) {
					fillDefaultWeddingTime();
				}
				Intent intent = new Intent(EditInvitationInfoActivity.this, InvitationDatePickerActivity.class);
				intent.putExtra("year", year);
				intent.putExtra("month", month);
				intent.putExtra("day", day);
				intent.putExtra("hour", hour);
				intent.putExtra("minute", minute);
				// Request code 2; what comes back is handled in onActivityResult by its result
				// code.
				jumpActivityForResult(intent, 2);
				break;
			case R.id.btn_save ://保存
				AnalyticsHelper.logEvent(this, "婚礼信息", "B_XiTie_HunLiXinXi_Save ", "保存");
				if (validateInput()) {
					// An existing base data model is updated in place with the validated values.
					if (cardListModel.getBaseDataModel() != null) {
						cardListModel.getBaseDataModel().setBrideName(brideName);
						cardListModel.getBaseDataModel().setGroomName(groomName);
						cardListModel.getBaseDataModel().setWeddingTime(formatWeddingTime(1));
						cardListModel.getBaseDataModel().setHotelName(hotelName);
						cardListModel.getBaseDataModel().setId(baseDataId);
						cardListModel.getBaseDataModel().setPoiID(poiId);
						cardListModel.getBaseDataModel().setLatitude(String.valueOf(latitude));
						cardListModel.getBaseDataModel().setLongitude(String.valueOf(longitude));
					} else {
						CardBaseDataModel baseDataModel = new CardBaseDataModel();
						baseDataModel.setBrideName(brideName);
						baseDataModel.setGroomName(groomName);
						baseDataModel.setWeddingTime(formatWeddingTime(1));
						baseDataModel.setHotelName(hotelName);
						baseDataModel.setId(baseDataId + "");
						baseDataModel.setPoiID(poiId);
						baseDataModel.setLatitude(String.valueOf(latitude));
						baseDataModel.setLongitude(String.valueOf(longitude));
						cardListModel.setBaseDataModel(baseDataModel);
						cardListModel.setAudiosModel(new CardAudiosModel());
					}
					// saveCardList writes the values into the first page's text items and opens
					// the progress dialog; updateGlobalBaseData then copies them into the shared
					// InvitationIndexActivity model.
					saveCardList(cardListModel);
					updateGlobalBaseData(cardListModel.getBaseDataModel());
				}
				break;
		}
	}

	/**
	 * 校验用户输入,并赋值
	 */
	public final boolean validateInput() {
		// All four inputs are read into fields first, so they are set even when a later check
		// fails; each check shows one toast and returns false at the first failure.
		groomName = groomNameEdit.getText().toString();
		brideName = brideNameEdit.getText().toString();
		weddingTime = weddingTimeView.getText().toString();
		hotelName = hotelAddressEdit.getText().toString();
		if (TextUtils.isEmpty(groomName)) {
			showToast("请填入真实姓名！");
			return false;
		} else {
			namePattern.matcher(groomName);
			// Only a minimum length of 2 is checked here.
			if (groomName.length() < 2) {
				showToast("姓名必须2-8个字！");
				return false;
			}
		}
		if (TextUtils.isEmpty(brideName)) {
			showToast("请填入真实姓名！");
			return false;
		} else {
			if (brideName.length() < 2) {
				showToast("姓名必须2-8个字！");
				return false;
			}
		}
		// The time text is empty only until a date has been picked or loaded from the card.
		if (TextUtils.isEmpty(weddingTime)) {
			showToast("请选择婚礼时间！");
			return false;
		}
		if (TextUtils.isEmpty(hotelName)) {
			showToast("请输入酒店名称！");
			return false;
		} else {
			if (hotelName.length() < 2) {
				showToast("请输入2-50个字符婚礼场地名称");
				return false;
			}
		}
		if (TextUtils.isEmpty(String.valueOf(latitude)) || latitude == 0 || latitude == 0) {
			showToast("尚未在地图上定位！");
			return false;
		}
		if (NumberUtils.containsEmoji(groomName) || NumberUtils.containsEmoji(brideName) || NumberUtils.containsEmoji(hotelName)) {
			showToast("保存失败，不能含有表情字符请重新输入");
			return false;
		}
		return true;
	}

	/**
	 * 默认婚礼日期
	 */
	public final void fillDefaultWeddingTime() {
		Calendar cal = Calendar.getInstance();
		// Calendar carries the overflow, so setting the month past December rolls into January of
		// the next year.
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
		// The default is then the 15th of that month at 11:30.
		cal.set(Calendar.DAY_OF_MONTH, 15);
		cal.set(Calendar.HOUR_OF_DAY, 11);
		cal.set(Calendar.MINUTE, 30);
		// Produces a date, a space and an hour and minute joined by a colon, the shape
		// parseWeddingDate splits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		parseWeddingDate(sdf.format(cal.getTime()));
	}

	/**
	 * 获得婚礼日期
	 *
	 * @param mode 1 保存格式 2 界面显示
	 */
	public final String formatWeddingTime(int mode) {
		// Expects all five parts to be set, since appendTwoDigits calls length() on each; month 5,
		// day 15, hour 9, minute 0 give the year then -05-15 09:00 in mode 1, while any other mode
		// puts unit characters after year, month and day instead of dashes.
		StringBuffer buff = new StringBuffer();
		buff.append(year);
		if (mode == 1) {
			buff.append("-");
			appendTwoDigits(buff, month);
			buff.append("-");
			appendTwoDigits(buff, day);
			buff.append(" ");
		} else {
			buff.append("年");
			appendTwoDigits(buff, month);
			buff.append("月");
			appendTwoDigits(buff, day);
			buff.append("日 ");
		}
		appendTwoDigits(buff, hour);
		buff.append(":");
		appendTwoDigits(buff, minute);
		return buff.toString();
	}

	/**
	 * 格式化时间
	 */
	public final void appendTwoDigits(StringBuffer buff, String number) {
		// Pads only a one-character string: "7" becomes "07", while "12" or an empty string passes
		// unchanged.
		if (number.length() == 1) {
			buff.append("0" + number);
		} else {
			buff.append(number);
		}
	}

	/**
	 * 解析婚礼时间
	 */
	public final void parseWeddingDate(String whweddingTime) {
		if (!TextUtils.isEmpty(whweddingTime)) {
			// Expects a date, a space and a time, with three dash-separated date parts and a colon
			// between hour and minute; without a space indexOf returns -1 and substring throws,
			// and any seconds after the minute are dropped because only the first two time parts
			// are kept.
			String date = whweddingTime.substring(0, whweddingTime.indexOf(" "));
			String time = whweddingTime.substring(whweddingTime.indexOf(" ") + 1);
			String[] dateParams = date.split("-");
			year = dateParams[0];
			month = dateParams[1];
			day = dateParams[2];
			String[] timeParams = time.split(":");
			hour = timeParams[0];
			minute = timeParams[1];
		}
	}

	/**
	 * 更新定位状态标签
	 */
	public final void updateLocationLabel(String address) {
		// Shows the located text only with a non-zero latitude and a non-empty address; longitude
		// is not checked.
		if (latitude != 0 && !TextUtils.isEmpty(address)) {
			locationLabel.setText("已定位");
		} else {
			locationLabel.setText("定位");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (busListener != null) {
			EventBus.get("invitation_close_bussiness_page").unregister(busListener);
		}
	}


	/**
	 * 更新公用基本数据
	 */
	public final void updateGlobalBaseData(CardBaseDataModel baseDataModel) {
		// The shared id is cleared rather than copied, and the wedding time comes from this
		// screen's date fields instead of the passed model.
		InvitationIndexActivity.instance.baseDataModel.setId("");
		InvitationIndexActivity.instance.baseDataModel.setBrideName(baseDataModel.getBrideName());
		InvitationIndexActivity.instance.baseDataModel.setGroomName(baseDataModel.getGroomName());
		InvitationIndexActivity.instance.baseDataModel.setWeddingTime(formatWeddingTime(1));
		InvitationIndexActivity.instance.baseDataModel.setHotelName(baseDataModel.getHotelName());
		InvitationIndexActivity.instance.baseDataModel.setPoiID(baseDataModel.getPoiID());
		InvitationIndexActivity.instance.baseDataModel.setLatitude(String.valueOf(baseDataModel.getLatitude()));
		InvitationIndexActivity.instance.baseDataModel.setLongitude(String.valueOf(baseDataModel.getLongitude()));
	}

	public final void saveCardList(CardListModel cardListModel) {
		refreshCardTexts(cardListModel);
		// The task is posted 100 ms later on a Handler for the calling thread, which for onClick
		// is the main thread, so it runs after the dialog below is shown.
		new Handler().postDelayed(new ResetInvitationStateTask(EditInvitationInfoActivity.this), 100);
		showProgressDialog(this, null, true);
		// The watcher thread keeps polling until running is cleared, either by itself after the
		// wait at 90 or through setRunning.
		new Thread(new ProgressWatcher()).start();
	}

	/**
	 * 更新文本模型
	 */
	public final void refreshCardTexts(CardListModel cardListModel) {
		if (cardListModel != null) {
			CardBaseDataModel baseDataModel = cardListModel.getBaseDataModel();
			CardPageModel pageModel = null;
			List<CardPageModel> noHeaderModels = cardListModel.getPageModels();
			if (noHeaderModels != null) {
				pageModel = noHeaderModels.get(0);
				List<CardTxtModel> txtModels = pageModel.getTxtModels();
				// Needs at least five text items on the first page, used in a fixed order: groom,
				// bride, date and time, lunar date with weekday, venue.
				if (txtModels != null && txtModels.size() > 4) {
					CardTxtModel groom = txtModels.get(0);
					CardTxtModel bride = txtModels.get(1);
					CardTxtModel time = txtModels.get(2);
					CardTxtModel ltime = txtModels.get(3);
					CardTxtModel location = txtModels.get(4);
					// baseDataModel must be non-null here; onClick sets it before calling
					// saveCardList.
					if (groom != null) {
						groom.setContent(baseDataModel.getGroomName());
						bride.setContent(baseDataModel.getBrideName());
						time.setContent(buildWeddingDateText());
						// The LunarCalendar text for the wedding day is followed by the weekday
						// name in parentheses, both built from getWeddingCalendar.
						ltime.setContent("农历" + new LunarCalendar(getWeddingCalendar()).toString() + "(" + getWeekdayName() + ")");
						location.setContent(baseDataModel.getHotelName());
					}
				}
			}
		}
	}

	public final Calendar getWeddingCalendar() {
		// Only the date fields are set, so the time of day stays at now, which does not change the
		// weekday or the lunar date; month is 1-based in the field and 0-based in Calendar, hence
		// the minus one.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(year));
		cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
		return cal;
	}

	public final String getWeekdayName() {
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w - 1 indexes this Sunday-first
		// array; a Wednesday gives 4 and index 3.
		String[] weekDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar cal = getWeddingCalendar();
		int w = cal.get(Calendar.DAY_OF_WEEK);
		return weekDays[w - 1];
	}

	public final String buildWeddingDateText() {
		// Same padding as formatWeddingTime but with a unit character after every part and no
		// space: month 5, day 15, hour 9, minute 0 give the year, then 05, 15, 09 and 00, each
		// followed by its unit.
		StringBuffer buff = new StringBuffer();
		buff.append(this.year);
		buff.append("年");
		appendTwoDigits(buff, this.month);
		buff.append("月");
		appendTwoDigits(buff, this.day);
		buff.append("日");
		appendTwoDigits(buff, this.hour);
		buff.append("时");
		appendTwoDigits(buff, this.minute);
		buff.append("分");
		return buff.toString();
	}

	public final void clearImageUploads(CardPageModel pageModel) {
		// For each image on the page whose original upload exists, the url, key and bucket are set
		// to empty strings.
		if (pageModel != null) {
			List<CardImgModel> imgModels = pageModel.getImgModels();
			if (imgModels != null && imgModels.size() > 0) {
				for (int j = 0; j < imgModels.size(); j++) {
					CardImgModel imgModel = imgModels.get(j);
					CardImgUploadModel orgImg = imgModel.getOrgImg();
					if (orgImg != null) {
						orgImg.setUrl("");
						orgImg.setKey("");
						orgImg.setBucket("");
					}
				}
			}
		}
	}

	/**
	 * The third argument is passed to setCancelable; dismissing the dialog runs a
	 * ProgressDismissListener built for this activity.
	 */
	public final void showProgressDialog(Activity activity, View loaddingView, boolean finishOnTouchOutside) {
		progressDialog = new Dialog(activity, R.style.dialog);
		if (loaddingView == null) {
			LayoutInflater factory = LayoutInflater.from(activity);
			loaddingView = factory.inflate(R.layout.invitation_progress_loadding_view, null);
		}
		progressDialog.setContentView(loaddingView);
		progressDialog.setCancelable(finishOnTouchOutside);
		startButton = (TextView) loaddingView.findViewById(R.id.btn_start);
		successButton = (TextView) loaddingView.findViewById(R.id.btn_success);
		errorButton = (TextView) loaddingView.findViewById(R.id.btn_error);
		startButton.setOnClickListener(progressClickListener);
		successButton.setOnClickListener(progressClickListener);
		errorButton.setOnClickListener(progressClickListener);
		initProgressView(loaddingView);
		Window dialogWindow = progressDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Width is the screen width minus 80dp, and any result above 1500 px is replaced by 1000
		// px.
		lp.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(activity, 80.0f);
		if (lp.width > 1500) {
			lp.width = 1000;
		}
		progressDialog.setOnDismissListener(new ProgressDismissListener(this));
		// The attributes are applied before show so the width takes effect on first display.
		dialogWindow.setAttributes(lp);
		progressDialog.show();
	}

	public final void initProgressView(View loaddingView) {
		progressView = (CircleProgressView) loaddingView.findViewById(R.id.circleView);
		progressView.setOnProgressChangedListener(new ProgressCompleteListener(EditInvitationInfoActivity.this));
		// Max value 100 with seek mode off; ProgressWatcher treats a value of exactly 90 as the
		// point at which to wait.
		progressView.setMaxValue(100.0f);
		progressView.setSeekModeEnabled(false);
	}

	/**
	 * 监听进度变化
	 */
	public class ProgressWatcher implements Runnable {

		@Override
		public void run() {
			// ProgressStartRunnable is posted to the UI thread before polling begins.
			runOnUiThread(new ProgressStartRunnable(EditInvitationInfoActivity.this));
			while (running) {
				// At exactly 90 it waits up to ten 500 ms steps, five seconds in all, while
				// running stays true; if running is still true afterwards, the save is marked
				// failed and the loop ends.
				if (progressView.getCurrentValue() == 90) {
					try {
						for (int i = 0; i < 10; i++) {
							if (running) {
								Thread.sleep(500);
							} else {
								break;
							}
						}
					} catch (Exception e) {

					}
					if (running) {
						running = false;
						loadFailed = true;
					}
				} else {
					float crtProgress = progressView.getCurrentValue();
					int progressDiff = -1;
					if (crtProgress < 90) {
						progressDiff = -1;
					} else if (crtProgress == 90) {
						progressDiff = 0;
					} else {
						progressDiff = 1;
					}
				}
			}
			// Runs once the loop ends, posting the fail runnable when loadFailed is set and the
			// success runnable otherwise.
			runOnUiThread(loadFailed?new ProgressFailRunnable(EditInvitationInfoActivity.this) : new ProgressSuccessRunnable(EditInvitationInfoActivity.this));
		}

	}

	public EditText getHotelAddressEdit() {
		return hotelAddressEdit;
	}

	public Dialog getProgressDialog() {
		return progressDialog;
	}

	public CircleProgressView getProgressView() {
		return progressView;
	}

	public boolean isLoadFailed() {
		return loadFailed;
	}

	/**
	 * Returns the value passed in, not the previous one.
	 */
	public boolean setLoadFailed(boolean loadFailed) {
		this.loadFailed = loadFailed;
		return loadFailed;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Returns the value passed in, not the previous one.
	 */
	public boolean setRunning(boolean running) {
		this.running = running;
		return running;
	}

	/**
	 * A new card opens at page 0 in RenderPageEditActivity, while in edit mode the card is
	 * returned to the caller with RESULT_OK and this screen finishes.
	 */
	public final void openRenderPageEditor() {
		Intent intent = new Intent(EditInvitationInfoActivity.this, RenderPageEditActivity.class);
		intent.putExtra("param_cardlist_model", cardListModel);
		intent.putExtra(RenderPageEditActivity.PAGE_INDEX_KEY, 0);
		intent.putExtra(RenderPageEditActivity.OPEN_FLAG_KEY, 1);
		if (editMode == 0) {
			jumpActivity(intent);
		} else {
			setResult(RESULT_OK, intent);
			finishActivity();
		}
	}

}
