/*
 * Hosts the album preview page in a DxlWebView built in code, with a back button placed over its
 * top-left corner. The happy_time_flag extra, true when absent, decides whether the URL query
 * carries the user id and the album id from the "h1" AlbumHolder or only isapp=1; the
 * ignore_back_redirect extra goes straight to the web view.
 */
package com.torvara.android.view.happytime;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.webview.DxlWebView;

import unnamed.AlbumHolder;
import unnamed.BackListener;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.Logger2;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class HappyTimeWebActivity extends BaseActivity {

	public DxlWebView webView;

	public TextView backButton;

	public AlbumHolder albumList;
	public String webUrl = "http://event.lovealbum.example/M-HunLiXiu/LoveAlbum/";

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_LoveAlbum_Preview);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		// Swipe-back is switched off; the overlaid button with BackListener is the on-screen way
		// out.
		setSwipeBackEnable(false);

		albumList = (AlbumHolder) ClassRegistry.forCode("h1");

		if (getIntent().getBooleanExtra("happy_time_flag", true)) {

			// The result has the form base?user_id=<id>&album_id=<id>&isapp=1, with both values
			// concatenated as they are, without URL encoding.
			webUrl = webUrl + "?user_id=" + UserSession.getUserId() + "&album_id=" + albumList.getAlbumId() + "&isapp=1";
		} else {
			webUrl = webUrl + "?isapp=1";
		}

		// Logs the final URL under the tag "dev".
		Logger2.log("dev", webUrl);

		RelativeLayout mainLayout = new RelativeLayout(this);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		webView = new DxlWebView(this);
		webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		webView.loadUrl(webUrl, null);
		webView.setIgnoreBackRedirect(getIntent().getBooleanExtra("ignore_back_redirect", false));

		backButton = new TextView(this);
		backButton.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.setMargins(0, DisplayUtils.dpToPx(HappyTimeWebActivity.this, 50), 0, 0);
		backButton.setLayoutParams(lp);

		backButton.setText("返回");
		// A plain setTextSize value is taken in sp units.
		backButton.setTextSize(18);
		Drawable d = getResources().getDrawable(R.drawable.happy_time_back);
		// setCompoundDrawables draws the drawable at the bounds it already has, so the intrinsic
		// size is set here first.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		backButton.setCompoundDrawables(d, null, null, null);
		backButton.setPadding(DisplayUtils.dpToPx(this, 5), DisplayUtils.dpToPx(this, 5), DisplayUtils.dpToPx(this, 5), DisplayUtils.dpToPx(this, 5));
		backButton.setTextColor(Color.parseColor("#ffffff"));
		backButton.setBackgroundResource(R.drawable.happy_time_back_btn);

		backButton.setOnClickListener(new BackListener(this));

		// RelativeLayout draws later children on top, so the web view must be added before the
		// button or it would cover it.
		mainLayout.addView(webView);
		mainLayout.addView(backButton);

		setContentView(mainLayout);
	}

}
