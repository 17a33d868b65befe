/*
 * Hosts a titled web page. It reads a URL or raw HTML, the title and display flags from the
 * launching Intent, wires title, image and progress callbacks into the web view, and loads the
 * content. The two runParse helpers inject scripts that call window.android with the first image
 * source and the description meta content. The sharing methods build a share URL from pageUrl and
 * send contentTitle, shareImageUrl and a thumbnail bitmap through ShareManager. A listener is
 * registered on the nofity_h5_method bus in initView and unregistered in onDestroy, and the Back
 * key walks the web history before leaving the page.
 */
package com.torvara.android.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.webview.BaseWebView;
import com.torvara.android.widget.webview.DxlWebView;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.BitmapUtil;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.JsNotifyListener;
import unnamed.Logger2;
import unnamed.ParseImgCallback;
import unnamed.ProgressListener;
import unnamed.ShareManager;
import unnamed.ShareSheetListener;
import unnamed.TitleChangeListener;
import unnamed.WebImageLoadListener;
import unnamed.WebViewHost;

public class BaseWebViewActivity extends BaseActivity {

	/**
	 * This field is static, so a custom title assigned in shareToPlatform replaces it for every
	 * later instance in the process as well.
	 */
	public static String defaultShareTitle = "婚庆汇网罗天下结婚福利资讯";
	public String customShareTitle;

	public DxlTitleView titleView;
	public ProgressBar progressBar;
	public DxlWebView webView;
	public String pageUrl;
	public boolean ownSiteUrl;

	public String contentTitle;
	public String shareImageUrl;

	public DxlLoadingLayout loadingLayout;
	/**
	 * Stays true unless the Intent carries allow_go_back.
	 */
	public boolean allowGoBack = true;
	// 微信分享的小图标
	public Bitmap shareBitmap = null;
	public boolean titleHidden;
	// 统计
	public StatModel mStatModel;

	public EventListener notifyListener = new JsNotifyListener(this);
	
	@Override
	public Object initAnalyticsScreenName() {
		// The screen name is chosen in this order: the stat model, then a non-empty statString
		// extra, then the fixed class-name string.
		if (mStatModel != null) {
			Logger2.debug("mStatModel" + mStatModel.toString());
			return mStatModel;
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("statString"))) {
			return getIntent().getStringExtra("statString");
		}
		return "BaseWebViewActivity";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.base_webview_layout);
		setSwipeBackEnable(false);
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		loadingLayout = (DxlLoadingLayout)findViewById(R.id.loadingLayout);
		loadingLayout.cancleProgress();
		
		webView = (DxlWebView) findViewById(R.id.faq_webview);
		boolean ignoreBackRedirect = getIntent().getBooleanExtra("ignore_back_redirect", false);
		webView.setIgnoreBackRedirect(ignoreBackRedirect);
		
		webView.setParseHtmlCallback(new TitleChangeListener(BaseWebViewActivity.this));
		webView.setParseImgCallback(new ParseImgCallback(BaseWebViewActivity.this));
		webView.setOnLoadProgressListener(new ProgressListener(BaseWebViewActivity.this));
		
		titleView = (DxlTitleView) findViewById(R.id.titleView);

		String temPageUrl = getIntent().getStringExtra("url");
		String urlTitle = getIntent().getStringExtra("title");
		
		String temData = getIntent().getStringExtra("data");
		
		// The hasExtra checks keep each default of true when the Intent leaves the flag out.
		if(getIntent().hasExtra("allow_go_back")){
		   allowGoBack = getIntent().getBooleanExtra("allow_go_back", true);
		}
		boolean titleRightIconShow = true;
		if(getIntent().hasExtra("titleRightIconShow")){
			titleRightIconShow = getIntent().getBooleanExtra("titleRightIconShow", true);
		}
		
		titleHidden = getIntent().getBooleanExtra(
				"hiddenTitleView", false);
		if (titleHidden) {
			titleView.setVisibility(View.GONE);
		}
		
		// 添加统计
		mStatModel = (StatModel) getIntent().getSerializableExtra("statModel");
		
		titleView.setTitle(urlTitle);
		titleView.addLeftImage(R.drawable.hs_home_icon_back, 20, 20);
		if (titleRightIconShow) {
			titleView.addRightImageButton1(R.drawable.hs_shoplist_icon_share, 20, 20);
		}

		if (!TextUtils.isEmpty(temPageUrl)) {
			pageUrl = !temPageUrl.startsWith("http://")
					&& !temPageUrl.startsWith("https://") ? "http://"
					+ temPageUrl : temPageUrl;
			// The check is case-insensitive because the URL is lowercased before the match.
			ownSiteUrl = pageUrl.toLowerCase().contains("hunqinghui");
			webView.loadUrl(pageUrl);

		} else if (!TextUtils.isEmpty(temData)) {
			// Raw data is wrapped into a page and loaded with an empty base URL. pageUrl stays
			// null on this path, so both runParse helpers do nothing.
			String htmlData = ShareManager.buildHtmlPage(temData);
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", "");

		} else {
			Logger2.log("webview", "url or data must be initialized");
		}
		
		titleView.setOnTitleClickListener(new WebViewHost(this));
		// This registration is paired with the unregister call in onDestroy.
		EventBus.get("nofity_h5_method").register(notifyListener);
	}
	
	
	/**
	 * 运行一个解析img的脚本
	 */
	public final void runParseImgScriptInstance() {
		// The script passes the first img element's src to the bridge. If the page has no img, the
		// script fails inside the page and no callback is made.
		if (webView != null && pageUrl != null) {
			webView.loadUrl("javascript:window.android.parseImgData(document.getElementsByTagName('img')[0].src)");
		}
		
	}
	/**
	 * 运行一个解析description(html)的脚本
	 */
	public final void runParseHtmlScriptInstance() {
		if (webView != null && pageUrl != null) {
			// The script reads the content of the first element named description. A page without
			// one makes the script fail, and parseHtmlData is never called.
			webView.loadUrl("javascript:window.android.parseHtmlData(document.getElementsByName('description')[0].content)");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only file-chooser results are forwarded to the web view's upload handler, and only when
		// that handler exists. Every result code still reaches the superclass.
		if (requestCode == BaseWebView.FILE_SELECTED) {
			if (null != webView.mUploadHandler) {
				webView.mUploadHandler.onActivityResult(resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 显示分享菜单
	 * 
	 */
	public final void showBasicShareSheet() {
		ShareManager.getInstance().showBasicShareSheet(this,
				new ShareSheetListener(BaseWebViewActivity.this));
	}

	public final void shareToPlatform(String platform) {
		// Nothing is shared when the share URL built from pageUrl is empty.
		String url = ShareManager.getInstance().buildShareUrl(pageUrl);
		if (!TextUtils.isEmpty(url)) {
			if (!TextUtils.isEmpty(contentTitle)) {
				// The title is cut at its first hyphen and the field itself is changed: "Spring
				// Fair-Site" becomes "Spring Fair", and a title that starts with '-' becomes
				// empty.
				int index = contentTitle.indexOf("-");
				if (index >= 0)
					contentTitle = contentTitle.substring(0, index);
			}

			if(!TextUtils.isEmpty(customShareTitle)){
				defaultShareTitle = customShareTitle;
			}
			// 微信好友分享
			if (platform.equals("weixin_friend")) {
				ShareManager.getInstance().shareToWeChat(this, shareBitmap,
						contentTitle, defaultShareTitle, url, false);

				// 微信朋友圈分享
			} else if (platform.equals("weixin_timeline")) {
				ShareManager.getInstance().shareToWeChat(this, shareBitmap,
						contentTitle, contentTitle, url, true);

				// QQ好友分享
			} else if (platform.equals("qq_client")) {
				ShareManager.getInstance().shareWebpageToQq(this, contentTitle,
						defaultShareTitle, url, shareImageUrl);
				
			} else if (platform.equals("weibo")) {
				// The Weibo text is the title, a fixed promotional sentence and the URL joined
				// with no separators.
				String shareContent = new StringBuilder()
					.append(contentTitle)
					.append("在@婚庆汇  您能享受各种结婚福利，您能掌握最全的婚嫁资讯，99%的新人都会从这里淘婚品！")
					.append(url).toString();
				ShareManager.getInstance().shareBitmapToSina(this, shareBitmap, shareContent);
				
			}
		}
	}
	
	
	
	/**
	 * 加载分享缩略图后分享到指定平台
	 */
	public void loadThumbnailAndShare(String platform){
		
		// With no image URL, the launcher icon is turned into a 100 thumbnail and shared at once.
		// Otherwise the image loads asynchronously, and WebImageLoadListener receives the platform
		// to share to.
		if (TextUtils.isEmpty(shareImageUrl)) {
			try {
				final Bitmap bitmap = BitmapFactory
						.decodeResource(getResources(), R.drawable.ic_launcher);
				shareBitmap = BitmapUtil.toThumbnail(bitmap, 100);
				shareToPlatform(platform);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.loadImage(shareImageUrl, options,
					new WebImageLoadListener(BaseWebViewActivity.this, platform));
		}
		
	}
	

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The bus listener is removed before the web view is destroyed, and only then does the
		// superclass run.
		if (notifyListener != null) {
			EventBus.get("nofity_h5_method").unregister(notifyListener);
		}
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than Back go straight to the superclass.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// 不允许回退时直接关闭页面
		if (!allowGoBack) {
			finishActivity();
		}
		// Back steps through the web history while there is any; once none is left, the superclass
		// handles the key.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	

}
