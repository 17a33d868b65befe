/*
 * Shows one notice from a shared notice list, picked by the intent's position extra: its title, a
 * plain-text body with clickable links and a time line. It then asks the server for the notice's
 * detail through a callback that receives this activity and the notice. Web links in the body are
 * rewrapped so that a click on a forum thread address opens the thread in the app through a deep
 * link. Any other address opens in the in-app web view, titled with the notice title.
 */
package com.torvara.android.view.messageCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.message.NoticeModel;
import com.torvara.android.view.BaseWebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ClassRegistry;
import unnamed.DateFormatter;
import unnamed.DeepLinkRouter;
import unnamed.MessageRequest;
import unnamed.WeddingSeatHolder;
import unnamed.NoticeLoadCallback;
import unnamed.UrlUtil;

public class NotificationDetailActivity extends BaseActivity {

	public TextView timeView;

	public NoticeModel notice;

	public int position;

	/**
	 * Returns true when the whole string is digits; since the pattern allows zero digits, an empty
	 * string also returns true.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("\\d*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
	
	private class BbsLinkSpan extends ClickableSpan {
		
		public String url;
		
		public BbsLinkSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			if (url.contains("bbs.exampleapp.example/thread")) {
				openBbsThread(url);
			} else {
				openUrl(url);
			}
		}
		
	}
	
	/**
	 * Splits the address on dashes and routes to the first all-digit piece as the thread id. For
	 * example, ".../thread-123-1-1.html" gives ".../thread", "123", "1" and "1.html", so tid=123
	 * is opened. With no dash, or no all-digit piece, nothing happens.
	 */
	public final void openBbsThread(String url) {
		String []params = url.split("-");
		if (params.length > 1) {
			for (int i = 0; i < params.length; i++) {
				if (isNumeric(params[i])) {
					DeepLinkRouter.openUri(this, this, Uri.parse("exampleapp://bbs/detail?tid=" + params[i]), null);
					
					return;
				}
			}
		}
	}
	
	public void openUrl(String url) {
		Intent intent = new Intent(this, BaseWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", notice.getTitle());
		jumpActivity(intent);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.notification_detail_layout);
		position = getIntent().getIntExtra("position", -1);
		notice = ((WeddingSeatHolder) ClassRegistry.forCode("54")).getNotices().get(position);
		timeView = (TextView)findViewById(R.id.tv_time);
		TextView titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText(notice.getTitle());
		TextView contentView =  (TextView)findViewById(R.id.tv_content);
		
		// The auto-link mask must be set before setText, because setText is what turns web
		// addresses in the text into the URLSpans read below.
		contentView.setAutoLinkMask(Linkify.WEB_URLS);
		contentView.setMovementMethod(LinkMovementMethod.getInstance());           
		// Html.fromHtml(...).toString() drops markup and its links, so only addresses written out
		// in the text become links.
		contentView.setText(UrlUtil.addCjkSpacing(Html.fromHtml(notice.getContent()).toString()));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			contentView.setTextIsSelectable(true);
		}
		
		// The text is copied and stripped of all spans, and each URLSpan is put back as a
		// BbsLinkSpan over the same range. A click then goes through BbsLinkSpan.onClick instead
		// of the default URL handler.
		CharSequence text = contentView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) contentView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
            	BbsLinkSpan myURLSpan = new BbsLinkSpan(url.getURL());
            	style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentView.setText(style);
        }

		// Numeric timestamps are formatted as a time; any other time value is shown as HTML text.
		if(DateFormatter.isTimestamp(notice.getTime())) {
			timeView.setText(DateFormatter.formatTime(Long.parseLong(notice.getTime())));
		} else {
			timeView.setText(Html.fromHtml(notice.getTime()));
		}
		//更新详情数据
		loadDetail(notice);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "NotificationDetailActivity";
	}
	
	public void loadDetail(NoticeModel noticeModel) {
		new MessageRequest().requestDetail(new NoticeLoadCallback(this, this, noticeModel), noticeModel.getId());
	}
}
