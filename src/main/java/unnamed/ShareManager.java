/*
 * Central point for sharing to WeChat, QQ and Sina Weibo and for showing the share menus. A lazily
 * created singleton holds the WeChat API object, while the QQ API and session client are static
 * and are created together on first use. WeChat shares are built and sent directly on the calling
 * thread. QQ shares pack their data into a Bundle and hand it to a task on a new thread. Sina
 * shares go through the Umeng social service and run OAuth first unless sinaAuthorized is set.
 * Share results reach the H5 page through notifyShareState, which posts on an EventBus channel.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.webview.JsModel;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareManager {
	/**
	 * Receives taps on the items of the share menus built by the showShareSheet methods.
	 */
	public interface OnShareItemClickListener{
		public abstract void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) ;
	}
	/**
	 * Null until the first registerWxApp call creates it; later calls reuse the same object.
	 */
	public IWXAPI wxApi;
	/**
	 * Static, so every ShareManager shares them; initShareSdks sets both at once while qqShare is
	 * still null.
	 */
	public static QqApi qqShare;
	public static SsoClient ssoClient;
	public static ShareManager instance;

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}
	/**
	 * wx消息发送
	 *
	 * @param activity
	 * @param img
	 * @param title
	 * @param content
	 * @param url
	 * @param isCircle
	 */
	public void shareToWeChat(final BaseActivity activity, Bitmap img, final String title, final String content,
			final String url, final boolean isCircle) {
		Bitmap tbitmap;
		// When isNetworkConnected returns false, the user sees noNetworkMessage and nothing is sent.
		if(!DatabaseUtil.isNetworkConnected()){
			if(activity instanceof BaseActivity){
				activity.showToast(noNetworkMessage);
			}
			return;
		}
		// Creates wxApi if needed, so the install and API-support checks below have an object to
		// query.
		registerWxApp(activity);
		if(!isWxInstalled(activity)){
			return;
		}
		// If the installed WeChat does not support this API, the method returns without a toast.
		if(!wxApi.isWXAppSupportAPI()){
			return;
		}
		if(img == null){
			// With no image given, the launcher icon is used as the thumbnail source.
			img = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
		}
		// The thumbnail is at most 100x100. A smaller image is still copied (copy always gives a new
		// bitmap, createBitmap of a whole immutable image gives the image itself), because
		// compressThumb recycles the bitmap it is given and the caller's image must survive.
		if (img.getHeight() > 100 || img.getWidth() > 100 ) {
			tbitmap = BitmapUtil.scale(img, 100, 100);
		}else{
			tbitmap = img.copy(img.getConfig(), false);
		}
		
		final WXWebpageObject webPage = new WXWebpageObject(content);
		// A null or empty url falls back to a fixed default page, and a null or empty title falls
		// back to a fixed app title.
		webPage.webpageUrl = TextUtils.isEmpty(url) ? "http://www.brideapp.example" : url;
		final WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webPage;
		// The thumbnail is PNG-encoded here and recycled in the same call, so tbitmap must not be
		// used after this line.
		msg.thumbData = compressThumb(tbitmap, true);
		msg.title = TextUtils.isEmpty(title) ? "婚礼帮—结婚预定专家" : title;
		msg.description = content;
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id is "text" followed by the current time in milliseconds.
		req.transaction = createTransactionId("text");
		req.message = msg;
		// isCircle true posts to the timeline scene; false sends the message to a chat session.
		req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

	/**
	 * Encodes the bitmap as PNG, a lossless format, so the quality value 75 has no effect.
	 * Recycling happens after compress has written every byte to the stream, so the returned array
	 * is complete. Pass needRecycled false when the caller still needs the bitmap.
	 */
	public final byte[] compressThumb(Bitmap bitmap, boolean needRecycled) {
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 75, output);
		if (needRecycled) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so this close only releases nothing
			// and the catch is a formality.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Registers first so wxApi is non-null, then shows a toast when WeChat is missing and returns
	 * the installed flag.
	 */
	public boolean isWxInstalled(BaseActivity activity) {
		registerWxApp(activity);
		final boolean wxAppInstalled = wxApi.isWXAppInstalled();
		if(!wxAppInstalled){
			if(activity instanceof BaseActivity){
				activity.showToast("您还未安装微信请先安装");
			}else{
				Toast.makeText(activity, "您还未安装微信请先安装", Toast.LENGTH_SHORT).show();
			}
		}
		return wxAppInstalled;
	}
	/**
	 * A null type gives just the millisecond string.
	 */
	public final String createTransactionId(final String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return type + System.currentTimeMillis();
	}
	/**
	 * Shown by shareToWeChat when there is no network; it is a public field, so callers may
	 * replace the message.
	 */
	public String noNetworkMessage = "当前网络不给力，请稍后重试";
	public final void registerWxApp(BaseActivity activity) {
		// 微信分享
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(activity, null);
		}
		// Registration runs on every call, not only when wxApi is first created.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}
	/**
	 * These static forwarders let other classes reach the instance methods and the sinaAuthorized
	 * field through a given ShareManager.
	 */
	public static void forwardBundleToWx(ShareManager shareManager, final BaseActivity activity, final Bundle args) {
		shareManager.sendBundleToWx(activity, args);
	}

	public static void forwardToast(ShareManager shareManager, BaseActivity activity, String message) {
		shareManager.showToastOnUi(activity, message);
	}

	public static void forwardShareState(ShareManager shareManager, int state) {
		shareManager.notifyShareState(state);
	}

	/**
	 * Returns its argument, so a caller can store the value and use it in one expression.
	 */
	public static boolean setSinaAuthorized(ShareManager shareManager, boolean authorized) {
		shareManager.sinaAuthorized = authorized;
		return authorized;
	}

	/**
	 * Runs the QQ bundle share on a worker thread. The name aside, the task used is
	 * ActivityBundleRunnable.
	 */
	public final void sendBundleToWx(final BaseActivity activity, final Bundle args) {
		initShareSdks(activity);
		// initShareSdks runs first so that qqShare and ssoClient are set before the worker thread
		// uses them.
		new Thread(new ActivityBundleRunnable(this, activity, args)).start();
	}

	/**
	 * 通知H5页面分享状态
	 *
	 * @param state
	 */
	public final void notifyShareState(int state) {
		// Posts a JsModel with action "share" and the data map {share_state: state} on the
		// "nofity_h5_method" channel.
		JsModel model = new JsModel();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("share_state", state);
		model.setAction("share");
		model.setDataMap(map);
		EventBus.with("nofity_h5_method").post(model);
	}
	/**
	 * 分享文本消息
	 *
	 * @param activity
	 * @param img
	 * @param content
	 * @param url
	 * @param isCircle
	 */
	public void shareBitmapToWeChat(final BaseActivity activity, Bitmap img, final String content, final String url, final boolean isCircle) {
		// Passes a null title, so shareToWeChat uses its default title.
		shareToWeChat(activity, img, null, content, url, isCircle);
	}
	
	/**
	 * 初始化QQ分享对象
	 *
	 * @return void
	 */
	public final void initShareSdks(BaseActivity activity) {
		// qq分享
		if (qqShare == null) {
			// Both objects use the same app id and are only ever created together.
			qqShare = QqApi.create("YOUR_QQ_APP_ID", activity);
			ssoClient = SsoClient.create("YOUR_QQ_APP_ID", activity);
		}
	}
	/**
	 * 分享本地文章到QQ
	 *
	 * @param activity
	 * @param title
	 * @param content
	 * @param url
	 * @param imgLocalUrl
	 */
	public void shareLocalPageToQq(final BaseActivity activity, final String title, final String content, final String url, final String imgLocalUrl) {
		initShareSdks(activity);
		// The bundle holds req_type 1, a title, a summary, the target url, a local image path and
		// the app name, and ActivityLaunchTask runs it on a new thread.
		final Bundle args = new Bundle();
		args.putInt("req_type", 1);
		args.putString("title", title);
		args.putString("summary", content);
		args.putString("targetUrl", url);
		args.putString("imageLocalUrl", imgLocalUrl);
		args.putString("appName", activity.getString(R.string.torvara_name));
		new Thread(new ActivityLaunchTask(this, activity, args)).start();
	}

	public final void showToastOnUi(final BaseActivity activity,final String message) {
		// Toasts must be shown on the UI thread, so this can be called from the share worker
		// threads.
		activity.runOnUiThread(new ToastRunnable2(this, activity, message));
	}
	/**
	 * 分享新闻页面到QQ
	 *
	 * @param activity
	 * @param title
	 * @param content
	 * @param url
	 * @param imageUrl
	 */
	public void shareWebpageToQq(final BaseActivity activity, final String title, final String content, final String url, final String imageUrl) {
		initShareSdks(activity);
		
		// This is the same bundle as the local-page share but with a remote imageUrl, and
		// ActivityLoadTask runs it.
		final Bundle args = new Bundle();
		args.putInt("req_type", 1);
		args.putString("title", title);
		args.putString("summary", content);
		args.putString("targetUrl", url);
		args.putString("imageUrl", imageUrl);
		args.putString("appName", activity.getString(R.string.torvara_name));
		new Thread(new ActivityLoadTask(this, activity, args)).start();
		
	}
	
	/**
	 * Wraps fragment content in a minimal HTML page with a mobile viewport. Null or empty content
	 * gives a fixed placeholder page. Trimmed content of four or more characters that does not
	 * start with "<htm" in any case is wrapped in a body that breaks long words. Anything else is
	 * returned trimmed but not wrapped: "hi" comes back as "hi", "hello" gets wrapped, and
	 * "<HTML>..." is left as it is.
	 */
	public static String buildHtmlPage(String content) {
		if (TextUtils.isEmpty(content))
			return "<html><head><title>Example</title><meta name=\"viewport\"" +
					" content=\"width=device-width, user-scalable=no\" /></head>" +
					"<body style=\"\">无文章内容或无法正常显示</body></html>";
		content = content.trim();
		if(content.length()>=4 && !content.substring(0,4).toLowerCase().equals("<htm")){
			return "<html><head><title>婚礼帮</title><meta name=\"viewport\"" +
					" content=\"width=device-width, user-scalable=no\" /></head>" +
					"<body style=\"word-break:break-all\">"+content+"</body></html>";
		}
		return content;
	}
	
	/**
	 * Null until initShareSdks has run once.
	 */
	public static QqApi getQqShare() {
		return qqShare;
	}
	/**
	 * 分享多张图片到QQ
	 *
	 * @param activity
	 * @param title
	 * @param content
	 * @param url
	 * @param imageUrl
	 */
	public void shareImagesToQq(final BaseActivity activity, final String title, final String content, final String url, final ArrayList<String> imageUrl) {
		initShareSdks(activity);
		final Bundle args = new Bundle();
		args.putInt("req_type", 1);
		args.putString("title", title);
		args.putString("summary", content);
		args.putString("targetUrl", url);
		// Here imageUrl is a list of strings, unlike the single string in shareWebpageToQq.
		args.putStringArrayList("imageUrl", imageUrl);
		// With no valid QQ session, a login is started and LoginThenShareCallback receives the
		// bundle; with a valid session the bundle goes straight to sendBundleToWx.
		if (!ssoClient.isSessionValid()) {
			qqShare.loginWithOem(activity, "all", new LoginThenShareCallback(this, activity,
					args), "10000144", "10000144", "brideapp");
		} else {
			sendBundleToWx(activity, args);
		}
	}
	public String buildShareUrl(String url) {
        // UrlUtil appends fixed utm source and medium parameters to the given url.
        return UrlUtil.appendQueryParam(url, "utm_source=SNS&utm_medium=share");
	}
	
	public void showShareSheetWithFav(final BaseActivity activity,
			final OnShareItemClickListener listener, final boolean hasFav){
		// Each menu item is {label, icon resource id, action key}, and ShareMenuPopup builds its
		// entries from this list in this order.
		final List<Object[]> items = new ArrayList<Object[]>();
		items.add(new Object[]{"微信好友", R.drawable.community_share_icon_wechat, "weixin_friend"});
		items.add(new Object[]{"微信朋友圈", R.drawable.community_share_icon_friends, "weixin_timeline"});
		items.add(new Object[]{"新浪微博", R.drawable.community_share_icon_sina, "weibo"});
		items.add(new Object[]{"QQ", R.drawable.community_share_icon_qq, "qq_client"});
		// hasFav selects the "followed" icon variant for the follow item.
		items.add(new Object[]{"关注", hasFav ? R.drawable.community_share_icon_attentiond : R.drawable.community_share_icon_attention,  "fav"});
		items.add(new Object[]{"翻页", R.drawable.community_share_icon_flip,  "pagination"});
		new ShareMenuPopup(activity, items, listener).show();
	}

	public void showShareSheetWithSms(final BaseActivity activity,
			final OnShareItemClickListener listener){
		final List<Object[]> items = new ArrayList<Object[]>();
		items.add(new Object[]{"微信好友", R.drawable.community_share_icon_wechat, "weixin_friend"});
		items.add(new Object[]{"微信朋友圈", R.drawable.community_share_icon_friends, "weixin_timeline"});
		items.add(new Object[]{"新浪微博", R.drawable.community_share_icon_sina, "weibo"});
		items.add(new Object[]{"QQ", R.drawable.community_share_icon_qq, "qq_client"});
		items.add(new Object[]{"短信", R.drawable.duanxin_icon, "message"});
		new ShareMenuPopup(activity, items, listener).show();
	}
	
	public void showShareSheetWithLink(final BaseActivity activity,
			final OnShareItemClickListener listener){
		// Uses the same item format, adds SMS and copy-link items, and puts Weibo first.
		final List<Object[]> items = new ArrayList<Object[]>();
		items.add(new Object[]{"新浪微博", R.drawable.community_share_icon_sina, "weibo"});
		items.add(new Object[]{"微信好友", R.drawable.community_share_icon_wechat, "weixin_friend"});
		items.add(new Object[]{"微信朋友圈", R.drawable.community_share_icon_friends, "weixin_timeline"});
		items.add(new Object[]{"短信", R.drawable.duanxin_icon, "message"});
		items.add(new Object[]{"复制链接", R.drawable.share_link_selector, "copy_link"});
		items.add(new Object[]{"QQ", R.drawable.community_share_icon_qq, "qq_client"});
		new ShareMenuPopup(activity, items, listener).show();
	}
	
	public void showWeChatShareSheet(final BaseActivity activity,
			final OnShareItemClickListener listener){
		final List<Object[]> items = new ArrayList<Object[]>();
		// Uses selector icons instead of the community icons used by the other menus.
		items.add(new Object[]{"微信好友", R.drawable.share_weixin_selector, "weixin_friend"});
		items.add(new Object[]{"微信朋友圈", R.drawable.share_py_selector, "weixin_timeline"});
		items.add(new Object[]{"新浪微博", R.drawable.share_weibo_img, "weibo"});
		new ShareMenuPopup(activity, items, listener).show();
	}
	
	public void showBasicShareSheet(final BaseActivity activity,
			final OnShareItemClickListener listener){
		final List<Object[]> items = new ArrayList<Object[]>();
		items.add(new Object[]{"微信好友", R.drawable.community_share_icon_wechat, "weixin_friend"});
		items.add(new Object[]{"微信朋友圈", R.drawable.community_share_icon_friends, "weixin_timeline"});
		items.add(new Object[]{"新浪微博", R.drawable.community_share_icon_sina, "weibo"});
		items.add(new Object[]{"QQ", R.drawable.community_share_icon_qq, "qq_client"});
		new ShareMenuPopup(activity, items, listener).show();
	}
	
	
	/**
	 * 发送短信
	 *
	 * @param to
	 *            号码
	 * @param body
	 *            内容
	 */
	public void sendSms(BaseActivity activity, String to, String body) {
		try {
			// An smsto: Uri with the number opens an SMS app addressed to that number, with
			// sms_body prefilled. The result comes back under request code 1024. Failures, such as
			// having no SMS app, are only logged.
			Uri uri = Uri.parse("smsto:" + to);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra("sms_body", body);
			activity.startActivityForResult(intent, 1024);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports the outcome of a Sina post as a toast on the given activity.
	 */
	class ShareCallback implements SocializeListeners.SnsPostListener {
		public BaseActivity activity;
		public ShareCallback(BaseActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onStart() {
		}
		@Override
		public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
			// Status 200 shows a success toast, and 5027, 5028 and 40000 show nothing. Any other
			// code asks the user to retry.
			if (stCode == 200) {
				activity.showToast("分享成功");
			} else if (stCode != 5027 && stCode != 5028 && stCode != 40000) {
				activity.showToast("发送失败，请重试...");
			}
		}
	}
	
	public void shareTextToSina(BaseActivity activity, String content) {
		shareToSina(activity, null, content, true);
	}
	public void shareTextWithImageToSina(BaseActivity activity, String imagePath, String content) {
		shareToSina(activity, imagePath, content, true);
	}
	public void shareTextToSinaWithFlag(BaseActivity activity, String content,String imagePath,boolean cleanImg) {
		shareToSina(activity, imagePath, content, cleanImg);
	}
	/**
	 * Configures the shared Umeng controller with the content and an optional image from
	 * imagePath. It turns off the SDK's own toast and location, and sets Sina SSO. Without
	 * sinaAuthorized, OAuth runs first and SinaOauthListener continues from there; otherwise the
	 * post is sent at once.
	 */
	public void shareToSina(BaseActivity activity, String imagePath, String content, boolean cleanImg) {
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		if(activity instanceof BaseActivity){
			activity.setController(mController);
		}
		mController.setShareContent(content);
		if (imagePath!=null) {
			mController.setShareImage(new UMImage(activity, imagePath));
		}
		mController.getConfig().closeToast();
		mController.getConfig().setDefaultShareLocation(false);
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		if (!sinaAuthorized) {
			mController.doOauthVerify(activity, SHARE_MEDIA.SINA, new SinaOauthListener(this, mController, activity));
		} else {
			mController.postShare(activity, SHARE_MEDIA.SINA, new ShareCallback(activity));
		}
	}

	/**
	 * Starts false for each ShareManager, so the first Sina share goes through OAuth.
	 */
	public boolean sinaAuthorized = false;

	/**
	 * Works like shareToSina but takes an in-memory bitmap, and uses SinaBitmapOauthListener after
	 * OAuth.
	 */
	public void postBitmapToSina(BaseActivity activity, Bitmap bitmap, String content) {
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		if(activity instanceof BaseActivity){
			activity.setController(mController);
		}
		mController.setShareContent(content);
		if (bitmap!=null) {
			mController.setShareImage(new UMImage(activity, bitmap));
		}
		mController.getConfig().closeToast();
		mController.getConfig().setDefaultShareLocation(false);
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		if (!sinaAuthorized) {
			mController.doOauthVerify(activity, SHARE_MEDIA.SINA, new SinaBitmapOauthListener(this, mController, activity));
		} else {
			mController.postShare(activity, SHARE_MEDIA.SINA, new ShareCallback(activity));
		}
	}
	public void shareBitmapToSina(BaseActivity activity, Bitmap bitmap,String content) {
		postBitmapToSina(activity, bitmap, content);
	}
}
