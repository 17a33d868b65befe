/*
 * Shows one forum thread in a web view, pages through it and hosts a reply bar with an emoji
 * panel. initView binds the views and takes the thread id from the "tid" extra, or from the "tid"
 * query parameter of the intent's data URI. It then attaches the listener helpers, builds the page
 * picker adapter and loads the first page. Paging state (pageIndex, pageSize, authorOnly, loading,
 * lastReplyId, includeFloors) lives in fields that the helpers read and write through the static
 * accessors. loadPage passes that state to BbsApiClient.loadThread. Replies open
 * SubjectReplyActivity with request code 1, and an OK result from it calls loadNextPage.
 */
package com.torvara.android.view.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlEmojiDisplayView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.android.widget.webview.DxlWebViewForum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import unnamed.ActionCallback3;
import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.BbsApiClient;
import unnamed.CityPicker;
import unnamed.FavoriteHost;
import unnamed.LandlordOnlyClickListener;
import unnamed.TextOverflowCallback;
import unnamed.PrefsStore;
import unnamed.ThreadDetailBackListener;
import unnamed.ThreadDetailFocusListener;
import unnamed.ThreadDetailHandler;
import unnamed.ThreadDetailJsCallback;
import unnamed.ThreadDetailKeyboardLayoutListener;
import unnamed.ThreadDetailLoginCallback;
import unnamed.ThreadDetailPickerListener;
import unnamed.ThreadLoginCallback;
import unnamed.ThreadRecommendHandler;
import unnamed.ThreadRefreshListener;
import unnamed.ThreadReplyCheckListener;
import unnamed.ThreadReplyClickListener;
import unnamed.ThreadReplyClickListener2;
import unnamed.ThreadShareCallback;
import unnamed.ThreadShareClickListener;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class ThreadDetailActivity extends BaseActivity {
	public String forumId;
	/**
	 * subject and filterKeyword start as empty strings, not null, so readers can use them before
	 * any load sets them.
	 */
	public String subject = "";
	public String authorId;
	public String filterKeyword = "";
	public InputMethodManager inputMethodManager;
	public LinearLayout emojiContainer;
	public CheckBox emojiToggle;

    public FrameLayout rootLayout;
	public LinearLayout replyPanel;
	public ImageButton moreButton;
	public EditText replyEdit;
	/**
	 * Sent with every thread load and reset to false each time the web view finishes loading a
	 * page.
	 */
	public boolean includeFloors;
	public DxlWebViewForum webView;
    public SwipeRefreshLayout swipeRefresh;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread.
	 */
	public Handler handler = new Handler();
    public Button showAuthorButton;
	public LinearLayout shareLayout;

    // Accessors used by the listener classes.
    public static FrameLayout getRootLayout(ThreadDetailActivity activity) {
        return activity.rootLayout;
    }

    public static LinearLayout getEmojiContainer(ThreadDetailActivity activity) {
        return activity.emojiContainer;
    }

    public static SwipeRefreshLayout getSwipeRefresh(ThreadDetailActivity activity) {
        return activity.swipeRefresh;
    }

    public static int getPageSize(ThreadDetailActivity activity) {
        return activity.pageSize;
    }

    public static boolean isAuthorOnly(ThreadDetailActivity activity) {
        return activity.authorOnly;
    }

    public static Button getShowAuthorButton(ThreadDetailActivity activity) {
        return activity.showAuthorButton;
    }

    public static boolean isLoading(ThreadDetailActivity activity) {
        return activity.loading;
    }

    public static String getForumId(ThreadDetailActivity activity) {
        return activity.forumId;
    }

    public static String getSubject(ThreadDetailActivity activity) {
        return activity.subject;
    }

    public static String getFilterKeyword(ThreadDetailActivity activity) {
        return activity.filterKeyword;
    }

    public static CheckBox getEmojiToggle(ThreadDetailActivity activity) {
        return activity.emojiToggle;
    }

    public static String getReplyCallbackName(ThreadDetailActivity activity) {
        return activity.replyCallbackName;
    }

    public static CityPicker getPageAdapter(ThreadDetailActivity activity) {
        return activity.pageAdapter;
    }

    public static String getThreadId(ThreadDetailActivity activity) {
        return activity.threadId;
    }

    public static String getPageTitle(ThreadDetailActivity activity) {
        return activity.pageTitle;
    }

    public static String getLastReplyId(ThreadDetailActivity activity) {
        return activity.lastReplyId;
    }

    public static DxlWebViewForum getWebView(ThreadDetailActivity activity) {
        return activity.webView;
    }

    public static DxlLoadingLayout getLoadingLayout(ThreadDetailActivity activity) {
        return activity.loadingLayout;
    }

    public static Handler getHandler(ThreadDetailActivity activity) {
        return activity.handler;
    }

    public static int getPageIndex(ThreadDetailActivity activity) {
        return activity.pageIndex;
    }

    // Returns the current page index and then advances it.
    public static int getAndIncrementPageIndex(ThreadDetailActivity activity) {
        return activity.pageIndex++;
    }

    public static int setPageSize(ThreadDetailActivity activity, int pageSize) {
        activity.pageSize = pageSize;
        return pageSize;
    }

    public static boolean setAuthorOnly(ThreadDetailActivity activity, boolean authorOnly) {
        activity.authorOnly = authorOnly;
        return authorOnly;
    }

    public static boolean setLoading(ThreadDetailActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static String setFilterKeyword(ThreadDetailActivity activity, String filterKeyword) {
        activity.filterKeyword = filterKeyword;
        return filterKeyword;
    }

    public static String setSourceTag(ThreadDetailActivity activity, String sourceTag) {
        activity.sourceTag = sourceTag;
        return sourceTag;
    }

    public static String setPageTitle(ThreadDetailActivity activity, String pageTitle) {
        activity.pageTitle = pageTitle;
        return pageTitle;
    }

    public static String setLastReplyId(ThreadDetailActivity activity, String lastReplyId) {
        activity.lastReplyId = lastReplyId;
        return lastReplyId;
    }

    public static boolean setIncludeFloors(ThreadDetailActivity activity, boolean includeFloors) {
        activity.includeFloors = includeFloors;
        return includeFloors;
    }

    public static String setSubject(ThreadDetailActivity activity, String subject) {
        activity.subject = subject;
        return subject;
    }

    public static String setAuthorId(ThreadDetailActivity activity, String authorId) {
        activity.authorId = authorId;
        return authorId;
    }

    public static String setForumId(ThreadDetailActivity activity, String forumId) {
        activity.forumId = forumId;
        return forumId;
    }

    public static int setPageIndex(ThreadDetailActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static void invokeBuildPageNumbers(ThreadDetailActivity activity, String totalPageCount, String thisPage) {
        activity.buildPageNumbers(totalPageCount, thisPage);
    }

    public static void invokeOpenReply(ThreadDetailActivity activity, Map quote) {
        activity.openReply(quote);
    }

    public static ArrayList invokeStripQueries(ThreadDetailActivity activity, ArrayList imageSet) {
        return activity.stripQueries(imageSet);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_SheQu_Detail);
    }

    @Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.sns_thread_detail);
        webView = (DxlWebViewForum) findViewById(R.id.webView);
        replyPanel = (LinearLayout) findViewById(R.id.reply_panel);
        replyEdit = (EditText) findViewById(R.id.reply_edit);
		// The field does not take focus in touch mode, so a tap reaches its click listener instead
		// of opening the keyboard directly.
		replyEdit.setFocusableInTouchMode(false);
		replyEdit.setHint("");
		replySend = (TextView) findViewById(R.id.reply_send);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
		moreButton = (ImageButton) findViewById(R.id.thread_more);
		rootLayout = (FrameLayout) findViewById(R.id.layout);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		showAuthorButton = (Button) findViewById(R.id.show_author);
		shareLayout = (LinearLayout) findViewById(R.id.share_layout);

		final DxlEmojiDisplayView emojiView = (DxlEmojiDisplayView) findViewById(R.id.emoteInputView);
		emojiView.setEditText(replyEdit);
		// Text beyond 500 characters is reported to the overflow callback below.
		emojiView.setMaxTextSize(500);
		emojiView.setOnTextSizeOverflowListener(new TextOverflowCallback(this));

		webView.setOnFocusChangeListener(new ThreadDetailFocusListener(this));
        webView.setWebViewClient(new ThreadWebViewClient());
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ThreadDetailKeyboardLayoutListener(this));

		replyEdit.setOnClickListener(new ThreadReplyClickListener(this));
		emojiContainer = (LinearLayout) findViewById(R.id.emojiContainer);
		emojiToggle = (CheckBox) findViewById(R.id.emoji_keyboard);
		emojiToggle.setOnCheckedChangeListener(new ThreadReplyCheckListener(this));

		shareLayout.setOnClickListener(new ThreadShareClickListener(this));
		findViewById(R.id.back).setOnClickListener(new ThreadDetailBackListener(this));
		threadId = getIntent().getStringExtra("tid");
		// Links that open the screen through a URI carry the thread id as a query parameter rather
		// than as an extra; threadId stays null if neither is present.
		if (TextUtils.isEmpty(threadId)) {
			Uri data = getIntent().getData();
			if (data != null) {
				threadId = data.getQueryParameter("tid");
			}
		}
		forumId = getIntent().getStringExtra("fid");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		replySend.setOnClickListener(new ThreadReplyClickListener2(this));
        webView.setForumListener(new ThreadDetailJsCallback(this));
        swipeRefresh.setOnRefreshListener(new ThreadRefreshListener(this));
		showAuthorButton.setOnClickListener(new LandlordOnlyClickListener(this));
		// The adapter must exist before the first load, because the page list is filled through
		// buildPageNumbers.
		initPageAdapter();
        loadFirstPage();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches openReply, so a successful reply reloads the thread with
		// direction 1.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadNextPage();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes a visible emoji panel first and consumes the key; otherwise the default
			// handling applies.
			if (emojiContainer.getVisibility() == View.VISIBLE) {
				hideEmojiPanel();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onReplyThread(View hsv_image) {
        UserSession.ensureLogin(this, new ThreadLoginCallback(this), true);
	}

	public void share(View hsv_image) {
        UserSession.ensureLogin((Context) this, (ActionCallback3) new ThreadShareCallback(this), true);
	}

	public void requireLogin() {
        UserSession.ensureLogin(this, new FavoriteHost(this), true);
	}

	public String threadId;
	/**
	 * Default name of the page-script function for reply results; helpers read it through
	 * getReplyCallbackName.
	 */
	public String replyCallbackName = "appCallback.replyCb";
	public String pageTitle;
	public CityPicker<Integer> pageAdapter;
    public DxlLoadingLayout loadingLayout;
    public String lastReplyId;
    /**
     * Pages are numbered from 1; pageSize also starts at 1 and is overwritten with pageIndex after
     * each page load.
     */
    public int pageIndex = 1;
    public int pageSize = 1;
    public boolean loading;
    public String sourceTag;

	public Bitmap thumbnail = null;

	public ArrayList<Integer> pageNumbers = new ArrayList<Integer>();

	public boolean authorOnly = false;

	public final void initPageAdapter() {
        // The picker's listener wraps ThreadDetailPickerListener, which receives page selections
        // along with this activity.
        pageAdapter = new CityPicker<Integer>(
                new CityPicker.CityPickerListener(this,
                        new ThreadDetailPickerListener(this))
        );
	}

    public void loadFirstPage() {
        // Direction 0 marks the initial load, which shows the full-screen progress.
        loadPage(0);
    }

    public void loadNextPage() {
        // Any non-zero direction loads with the default client and without the progress overlay.
        loadPage(1);
    }

	public void loadHtmlPage() {
		webView.loadUrl("file:///android_asset/dev_html/post/1503.html");
	}

    public void loadPage(int direction) {
        BbsApiClient client;
        // Only direction 0 builds the client from a fresh RequestConfig.
        if (direction == 0) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.build();
            client = new BbsApiClient(config);
        } else {
            client = new BbsApiClient();
        }
        if (direction == 0) {
            loadingLayout.showProgress();
        }
        // The author filter is authorId only while authorOnly is set, otherwise null; pageIndex is
        // read at call time, so helpers must update it before calling.
        client.loadThread(new ThreadDetailHandler(this, this, direction),  threadId, pageIndex, authorOnly ? authorId : null, includeFloors);
    }

	/** Calls a function of the thread page's script with one text argument. */
	public void callJsMethod(String method, String arg) {
		// Backslashes are escaped before single quotes so the added backslashes are not doubled.
		// For example, it's becomes it\'s, giving javascript:fn('it\'s'). A null argument becomes
		// an empty string.
		String text = arg == null ? "" : arg.replace("\\", "\\\\").replace("'", "\\'");
		webView.callJavascript("javascript:" + method + "('" + text + "')");
	}

	/** An action the thread page asks for: "recommend" recommends this thread on the forum. */
	public void handleAction(String action, Object data) {
		// The action string is passed to recommendPost together with the thread id and the stored
		// form hash.
		new BbsApiClient().recommendPost(new ThreadRecommendHandler(this), action, threadId, "",
				PrefsStore.open("user_info").getString("sns_formhash", ""));
	}

	/**
	 * Both strings are parsed as integers, so non-numeric input throws NumberFormatException and a
	 * thisPage of "0" throws ArithmeticException. The count is the ceiling of (totalPageCount + 1)
	 * / thisPage. For example, "25" and "10" give 26 / 10 = 2 with remainder 6, so 3 pages [1, 2,
	 * 3]. "19" and "10" give exactly 2.
	 */
	public final void buildPageNumbers(String totalPageCount, String thisPage) {
		pageNumbers.clear();
		int swapThreadCount = Integer.valueOf(totalPageCount) + 1;
		int factor = swapThreadCount / Integer.valueOf(thisPage);
		int mod = swapThreadCount % Integer.valueOf(thisPage);
		int pageNum = factor + (mod == 0 ? 0 : 1);

		for (int i = 0; i < pageNum; i++) {
			pageNumbers.add(i + 1);
		}
		pageAdapter.setItems(pageNumbers);
	}

	public final void openReply(Map<String, String> quote) {
		// Every map entry is copied as a string extra, so keys such as key_reply_pid reach
		// SubjectReplyActivity unchanged. A value that is not a String throws ClassCastException,
		// and an entry named tid, fid or isReply overrides the value set above.
		AnalyticsHelper.logEvent(this,"新人说", "XinRenShuo_New_DianPin", "发布_点评");

        Intent intent = new Intent(this, SubjectReplyActivity.class);
		intent.putExtra("tid", threadId);
		intent.putExtra("fid", forumId);
		intent.putExtra("isReply", true);
		if (quote != null) {
			Iterator<?> it = quote.entrySet().iterator();
			while (it.hasNext()) {
				Entry<?, ?> entry = (Entry<?, ?>) it.next();
				intent.putExtra((String) entry.getKey(),
						(String) entry.getValue());
			}
		}
		// The request code 1 is checked in onActivityResult.
		startActivityForResult(intent, 1);
	}

	public void showReplyDialog(String pid, final String dateline) {
        // The pid and dateline travel inside the login callback, so they are used only after login
        // succeeds.
        UserSession.ensureLogin(this, new ThreadDetailLoginCallback(this, pid, dateline), true);
	}

	/**
	 * Removes the query part from each image URL.
	 */
	public final ArrayList<String> stripQueries(ArrayList<String> imageSet) {
		// The input list is left unchanged; a new list is returned in the same order.
		ArrayList<String> stripResult = new ArrayList<String>();
		Iterator<String> it = imageSet.iterator();
		while(it.hasNext()) {
			String oneString = it.next();
			// The check is > 0, so a URL that begins with "?" is kept whole. "a.jpg?w=100" becomes
			// "a.jpg". A null element throws NullPointerException.
			if(oneString.indexOf("?") > 0) {
				stripResult.add(oneString.substring(0, oneString.indexOf("?")));
			}
			else {
				stripResult.add(oneString);
			}
		}

		return stripResult;
	}

	public TextView replySend;

	public void hideEmojiPanel() {
		// Does nothing when the panel is already hidden. Otherwise it records emojiHidden,
		// unchecks the toggle and restores adjust-resize so the keyboard resizes the layout again.
		if (emojiContainer.getVisibility() == View.VISIBLE) {
			emojiHidden = true;
			emojiContainer.setVisibility(View.GONE);
			emojiToggle.setChecked(false);
			getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

	public boolean emojiHidden;

    /**
     * An inner class, so it reads and writes the activity's paging fields directly.
     */
    class ThreadWebViewClient extends WebViewClient {
        public ThreadWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
           // After each load, the page script is told the current page number, pageSize takes the
           // value of pageIndex, includeFloors is cleared for the next request and the document
           // title is kept.
           webView.callJavascript("javascript:setPageNow(" + pageIndex + ")");
            includeFloors = false;
            pageSize = pageIndex;
            pageTitle = view.getTitle();
        }
    }
}
