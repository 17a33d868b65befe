/*
 * Shows one gift-certificate event and lets the user claim or share it. initView reads the event
 * id from the launching Intent and calls fetchDetail, which sends the request through PromoRequest
 * with an EventDetailFetchHandler. bindDetail then fills the views from the event detail held by
 * the EventService looked up under ClassRegistry code "32", not from a parameter. Taps on the
 * claim and share buttons route through onClick. The static accessors give the listener and
 * handler classes access to this screen's fields.
 */
package com.torvara.android.view.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.event.EventDetail;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.ClassRegistry;
import unnamed.DateParser;
import unnamed.EventDetailFetchHandler;
import unnamed.EventDetailHandler;
import unnamed.EventService;
import unnamed.GiftCertConfirmListener;
import unnamed.GiftCertShareListener;
import unnamed.PromoRequest;
import unnamed.ShareManager;
import unnamed.UserSession;

/**
 * 活动详情
 */
public class EventDetailActivity extends BaseActivity implements View.OnClickListener {

	// UI
	public TextView titleView;
	public TextView remarkView;
	public TextView timeView;
	public TextView limitTypeView;
	public TextView ticketLeftView;
	public DxlLoadingLayout loadingLayout;
	public ImageView coverImage;
	public TextView getNowButton;

	// data
	public EventService dataService;
	/**
	 * Set only by bindDetail; stays null until the first bind.
	 */
	public EventDetail detail;
	/**
	 * getStringExtra returns null when the Intent has no "id" extra, so this can become null
	 * despite the "" default.
	 */
	public String eventId = "";

	public String TAG = EventDetailActivity.class.getCanonicalName();

	/**
	 * Built when the activity is constructed and passed to this screen's listeners and handlers
	 * through getHandler.
	 */
	public BusinessHandler businessHandler = new EventDetailHandler(this, this);

	/**
	 * The loading layout goes into the request config as well as being switched to progress here,
	 * so the request can update that same layout.
	 */
	public final void fetchDetail() {
		loadingLayout.showProgress();

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		config.build();

		PromoRequest toRequest = new PromoRequest(config);
		toRequest.requestEvent(new EventDetailFetchHandler(this, this), eventId);
	}

	/**
	 * Reads the detail from the service instead of taking an argument, so the service must already
	 * hold a non-null detail; the first getter call would otherwise throw.
	 */
	public final void bindDetail() {
		dataService = (EventService) ClassRegistry.forCode("32");
		detail = dataService.getEventDetail();
		String timeHtml = "";
		// Uses the same placeholder drawable for loading, an empty URL and a failed load. The
		// result is stored in options before the image is requested.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_load_l)
				.showImageForEmptyUri(R.drawable.image_load_l).showImageOnFail(R.drawable.image_load_l).cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(detail.getImageUrl(), coverImage, options);

		titleView.setText(detail.getTitle());
		remarkView.setText(detail.getContent());
		timeHtml = "活动时间：<font color=\"#f95d50\">" + formatDate(detail.getStartDate()) + "</font> 到 <font color=\"#f95d50\">"
				+ formatDate(detail.getEndDate()) + "</font>";
		timeView.setText(Html.fromHtml(timeHtml));

		limitTypeView.setText("礼券有效期：" + formatDate(detail.getTicketStartDate()) + " 到 "
				+ formatDate(detail.getTicketEndDate()));
		ticketLeftView.setText("剩余：" + detail.getRemainedCount());
		// The remaining count is compared as a string, so only the exact text "0" disables the
		// button.
		if ("0".equals(detail.getRemainedCount())) {
			getNowButton.setText("已发完");
			getNowButton.setEnabled(false);
		}
		// These checks run after the sold-out check and override its label. Example: remaining "0"
		// and status "2" leaves the button disabled and reading 已领取.
		if ("2".equals(detail.getStatus())) {
			getNowButton.setText("已领取");
			getNowButton.setEnabled(false);
		} else if ("3".equals(detail.getStatus())) {
			getNowButton.setText("已使用");
			getNowButton.setEnabled(false);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity1_detail_layout);
		titleView = (TextView) findViewById(R.id.actvity_title);
		remarkView = (TextView) findViewById(R.id.activity_remark);
		timeView = (TextView) findViewById(R.id.activity_time);
		limitTypeView = (TextView) findViewById(R.id.activity_limittype);
		ticketLeftView = (TextView) findViewById(R.id.activity_ticket_left);
		coverImage = (ImageView) findViewById(R.id.activity_coverimage);
		getNowButton = (TextView) findViewById(R.id.get_now_btn);
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
		// Runs before fetchDetail, so the buttons respond even while the request is loading.
		bindListeners();
		// 加载Data

		if (getIntent() != null) {
			eventId = getIntent().getStringExtra("id");
			fetchDetail();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The claim goes through UserSession.requireLogin, and GiftCertConfirmListener receives
		// the outcome.
		case R.id.get_now_btn:
			// 确认领取
			UserSession.requireLogin(this, new GiftCertConfirmListener(this));
			break;
		case R.id.share_btn:
			// The analytics event is logged before the share sheet opens, so each tap on share is
			// counted once.
			AnalyticsHelper.logEvent(this, "礼券详情", "GiftCertInfo_Share", "分享给朋友");
			ShareManager.getInstance().showWeChatShareSheet(this, new GiftCertShareListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	public String initAnalyticsScreenName() {
		return "ActivityDetailActivity";
	}

	/**
	 * Parses the server date string and formats it with DateParser style 9. The list and ticket
	 * screens use styles 8 and 7.
	 */
	public final String formatDate(String date) {
		return DateParser.format(DateParser.parse(date), 9);
	}

	public final void bindListeners() {
		getNowButton.setOnClickListener(this);
		findViewById(R.id.share_btn).setOnClickListener(this);
	}

    // Static accessors used by this screen's listener and handler classes.
    public static EventService getDataService(EventDetailActivity f) {
        return (EventService) ClassRegistry.forCode("32");
    }

    public static String getEventId(EventDetailActivity f) {
        return f.eventId;
    }

    public static TextView getGetNowButton(EventDetailActivity f) {
        return f.getNowButton;
    }

    public static TextView getTicketLeftView(EventDetailActivity f) {
        return f.ticketLeftView;
    }

    public static BusinessHandler getHandler(EventDetailActivity f) {
        return f.businessHandler;
    }
}
