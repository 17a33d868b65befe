/*
 * Shows one ticket the user already holds. initView looks up the EventService and calls
 * loadTicket, which requests the ticket named by the Intent's "ticket_id" extra through a
 * TicketDetailHandler. bindTicket then fills the screen from the ticket the service holds. A code
 * type of "1" shows a QR code plus a status badge appended to the title; any other code type shows
 * a text code with a copy button.
 */
package com.torvara.android.view.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.TicketDetail;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import unnamed.ApiClient;
import unnamed.Base64Codec;
import unnamed.ClassRegistry;
import unnamed.CopyClickListener;
import unnamed.DateParser;
import unnamed.EventService;
import unnamed.Logger2;
import unnamed.PromoRequest;
import unnamed.TicketDetailHandler;

/**
 * 礼券详情
 */
public class TicketDetailActivity extends BaseActivity {

	// UI
	public DxlLoadingLayout loadingLayout;
	public TextView titleView;
	public TextView remarkView;
	public TextView activityRemarkView;
	public TextView activityTimeView;
	public TextView ticketTimeView;
	public ImageView statusImage, qrCodeImage;

	// data
	public EventService dataService;
	/**
	 * Set only by bindTicket, from the service.
	 */
	public TicketDetail ticket;

	/**
	 * Built when the activity is constructed; attached to the copy button only for tickets that
	 * are not code type "1".
	 */
	public View.OnClickListener copyListener = new CopyClickListener(this);

	public final void loadTicket() {
		Intent fromIntent = this.getIntent();
		// Read again on every call, straight from the current Intent.
		String goodsId = fromIntent.getStringExtra("ticket_id");
		loadingLayout.showProgress();

		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
		config.build();

		PromoRequest toRequest = new PromoRequest(config);
		toRequest.requestPromoDetail(new TicketDetailHandler(this, this), goodsId);
	}

	/**
	 * Takes no argument and reads the ticket from dataService, so the service must already hold
	 * it; a null ticket throws on the first getter.
	 */
	public final void bindTicket() {
		ticket = dataService.getTicketDetail();
		titleView.setText(ticket.getTitle());
		activityRemarkView.setText(ticket.getContent());

		String activityDate = "活动时间：<font color=\"#f95d50\">" + formatDate(ticket.getActivityStartDate()) + "</font> 至 <font color=\"#f95d50\">"
				+ formatDate(ticket.getActivityEndDate()) + "</font>";
		activityTimeView.setText(Html.fromHtml(activityDate));

		String ticketDate = "礼券时间：<font color=\"#f95d50\">" + formatDate(ticket.getTicketStartDate()) + "</font> 至 <font color=\"#f95d50\">"
				+ formatDate(ticket.getTicketEndDate()) + "</font>";
		ticketTimeView.setText(Html.fromHtml(ticketDate));

		View qrCodeLayout = findViewById(R.id.qrcode_layout);
		View cdkeyLayout = findViewById(R.id.cdkey_layout);
		// Exactly one of the two layouts is left visible. Only code type "1" takes the QR branch.
		if ("1".equals(ticket.getCodeType())) {
			qrCodeLayout.setVisibility(View.VISIBLE);
			cdkeyLayout.setVisibility(View.GONE);

			// The badge is built as a TextView that is never added to the layout; it is drawn only
			// to produce a bitmap for the title.
			TextView statusView = new TextView(this);
			statusView.setGravity(Gravity.CENTER);
			statusView.setTextAppearance(this, R.style.text_12_ffffff);
			// Only status "3" gets the used label and icon; every other status, "2" included,
			// shows the unused one.
			if ("3".equals(ticket.getStatus())) {
				statusView.setText("已使用");
				statusView.setBackgroundResource(R.drawable.icon_used);
			} else {
				statusView.setText("未使用");
				statusView.setBackgroundResource(R.drawable.icon_unuse);
			}
			// Enabled before measure and layout, so getDrawingCache below can return a bitmap of
			// the laid-out badge.
			statusView.setDrawingCacheEnabled(true);
			// An UNSPECIFIED spec of size 0 lets the view measure to fit its text and
			// background. layout then gives it that size, which the cache needs to be non-empty.
			statusView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			statusView.layout(0, 0, statusView.getMeasuredWidth(), statusView.getMeasuredHeight());

			// The span covers indices 2 to 8, so "isUsed" is drawn as the badge image and the two
			// leading spaces stay as plain text, leaving a gap after the title.
			String spantext = "  isUsed";

			SpannableString spannableString = new SpannableString(spantext);
			ImageSpan span = new ImageSpan(TicketDetailActivity.this, statusView.getDrawingCache());
			spannableString.setSpan(span, 2, spantext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleView.append(spannableString);
			if ("3".equals(ticket.getCodeType()) && "2".equals(ticket.getStatus())) {
				// 如果已领取
				statusImage.setVisibility(View.GONE);
			}
			// Any failure while decoding the Base64 text or building the bitmap is caught and
			// logged, and the QR image is left as it was.
			try {
				byte[] qrByteArray = Base64Codec.decode(ticket.getQrCode());
				// BitmapFactory returns null for bytes it cannot decode, and setImageBitmap(null)
				// then leaves the image empty.
				Bitmap qrBitmap = BitmapFactory.decodeByteArray(qrByteArray, 0, qrByteArray.length);
				qrCodeImage.setImageBitmap(qrBitmap);
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.error("TicketDetailActivity", e.toString());
			}
		} else {
			qrCodeLayout.setVisibility(View.GONE);
			cdkeyLayout.setVisibility(View.VISIBLE);

			TextView cdkey = (TextView) findViewById(R.id.cdkey);
			cdkey.setText(ticket.getCode());
			findViewById(R.id.copy_btn).setOnClickListener(copyListener);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.ticket_detail_layout);
		// Looked up before loadTicket runs, so dataService is set before any request is made.
		dataService = (EventService) ClassRegistry.forCode("32");
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

		titleView = (TextView) findViewById(R.id.ticket_title);
		remarkView = (TextView) findViewById(R.id.ticket_remark);
		activityRemarkView = (TextView) findViewById(R.id.activity_remark);
		activityTimeView = (TextView) findViewById(R.id.activity_time);
		qrCodeImage = (ImageView) findViewById(R.id.QRcode_iamge);
		statusImage = (ImageView) findViewById(R.id.QRcode_status);
		ticketTimeView = (TextView) findViewById(R.id.ticket_time);
		// The request is sent only after every view is found, so all views exist when a result is
		// bound.
		loadTicket();
	}

	@Override
	public String initAnalyticsScreenName() {
		return "TicketDetailActivity";
	}

	public final String formatDate(String date) {
		return DateParser.format(DateParser.parse(date), 7);
	}
}
