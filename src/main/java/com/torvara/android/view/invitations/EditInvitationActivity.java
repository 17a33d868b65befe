/*
 * Edits a card whose CardListModel arrives in the intent: its pages appear in a pager, and the
 * bottom actions open the music, reorder/delete and preview screens, each given the same model.
 * Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged destroys and
 * rebuilds the live page fragments. refreshPages drives that rebuild, with follow-up tasks posted
 * to the pager. initView subscribes saveSuccessListener to the "invitation_save_success" channel,
 * and onDestroy unsubscribes that same instance. share builds the title and message texts, then
 * either loads the first page's image through CoverShareImageListener or posts the current
 * fragment's snapshot directly to the chosen platform.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AnalyticsHelper;
import unnamed.BitmapUtil;
import unnamed.CardPageFragment;
import unnamed.CoverShareImageListener;
import unnamed.DatabaseUtil;
import unnamed.PrevPageTask;
import unnamed.EditInvitationLayoutListener;
import unnamed.EditInvitationShareListener;
import unnamed.EditInvitationTouchListener;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationEditTitleListener;
import unnamed.PageRefreshTask;
import unnamed.SaveSuccessListener;
import unnamed.ScalePageTransformer;
import unnamed.ShareManager;
import unnamed.TrackingPage;

@Deprecated
public class EditInvitationActivity extends BaseActivity implements View.OnClickListener {

	public DxlTitleView titleView;

	public ViewPager viewPager;

	public LinearLayout musicLayout;

	public LinearLayout deleteLayout;

	public LinearLayout previewLayout;

	public Bitmap shareBitmap;

	public RelativeLayout containerLayout;

	public SparseArray<CardPageFragment> fragments = null;

	public EditPagerAdapter pagerAdapter;

	/**
	 * Set only when the adapter creates the fragment for position 0, and replaced each time that
	 * page is rebuilt. It stays null until then, and preview and share both check for that.
	 */
	public CardPageFragment currentFragment;

	/**
	 * Read from the "card_list_model" extra but passed to other screens under
	 * "param_cardlist_model". Anyone changing either key must keep both sides in step.
	 */
	public CardListModel cardListModel;

	/**
	 * Created with the activity, so the same object is used for subscribe in initView and
	 * unsubscribe in onDestroy. A new instance would not match the one subscribed.
	 */
	public EventListener saveSuccessListener = new SaveSuccessListener(this);

	public final void showOptionsDialog() {
		ShareManager.getInstance().showShareSheetWithSms(this, new EditInvitationShareListener(this));
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.invitation_edit_list_layout);
		// Must be read before setupPager, because setting the adapter leads the pager to call
		// getCount, which reads this model.
		cardListModel = (CardListModel) getIntent().getSerializableExtra("card_list_model");
		bindViews();
		setupPager();
		EventBus.channel("invitation_save_success").subscribe(saveSuccessListener);
	}

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_XiTie_BianJiXiTie);
	}

	public final void bindViews() {
		containerLayout = (RelativeLayout) findViewById(R.id.createWeddingCardContainer);
		titleView = (DxlTitleView) findViewById(R.id.titleView);
		viewPager = ((ViewPager) findViewById(R.id.createWeddingCardViewerPager));
		musicLayout = ((LinearLayout) findViewById(R.id.music_layout));
		deleteLayout = ((LinearLayout) findViewById(R.id.shanchu_layout));
		previewLayout = ((LinearLayout) findViewById(R.id.see_layout));
		musicLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		previewLayout.setOnClickListener(this);
		titleView.setOnTitleClickListener(new InvitationEditTitleListener(this));
		// The listener receives the activity and runs on each global layout pass of the pager's
		// view tree until it is removed.
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new EditInvitationLayoutListener(this));
	}

	public final void setupPager() {
		fragments = new SparseArray<>();
		setSwipeBackEnable(false);
		// Margin and padding are zero, so each page uses the pager's full width.
		viewPager.setPageMargin(0);
		viewPager.setPadding(0, 0, 0, 0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageTransformer(true, new ScalePageTransformer());
		pagerAdapter = new EditPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		containerLayout.setOnTouchListener(new EditInvitationTouchListener(this));
	}

	private class EditPagerAdapter extends FragmentStatePagerAdapter {

		public EditPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new SparseArray<>();
		}

		@Override
		public int getCount() {
			// Adds one extra slot while there are fewer than 12 page models. For example, 5 models
			// give 6 pages, while 12 or 15 models give 12 or 15.
			return cardListModel.getPageModels().size() < 12 ? cardListModel.getPageModels().size() + 1 : cardListModel.getPageModels().size();
		}

		@Override
		public CardPageFragment getItem(int position) {
			Bundle arguments = new Bundle();
			arguments.putInt("position", position);
			// Every fragment gets the whole model plus its position, including the extra slot past
			// the last page model.
			arguments.putSerializable("param_cardlist_model", cardListModel);
			CardPageFragment fragment = (CardPageFragment) Fragment.instantiate(
					EditInvitationActivity.this, CardPageFragment.class.getName(),
					arguments);
			if (position == 0) {
				currentFragment = fragment;
			}
			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// Answering POSITION_NONE for every object makes the pager discard each live fragment
			// on notifyDataSetChanged and call getItem again, so the pages reflect the model's
			// current state.
			return PagerAdapter.POSITION_NONE;
		}
	}

	/**
	 * Notifies now, then refreshes again on the next loop pass and once more after 100 ms; does
	 * nothing once the editor is finishing, so its pages are not made again as it closes.
	 */
	public final void refreshPages() {
		if (pagerAdapter != null && !isFinishing()) {
			pagerAdapter.notifyDataSetChanged();
			viewPager.post(new PageRefreshTask(this));
			viewPager.postDelayed(new PrevPageTask(this), 100);
		}
	}

	/**
	 * Acts only when an audio model exists and its music id is empty or "0". It then takes the
	 * first card of the static InvitationIndexActivity.instance and copies that card's audio only
	 * when its base-data id equals this card's. For example, with id "17" on both sides, the audio
	 * is copied.
	 */
	public final void syncMusic() {
		if (cardListModel.getAudiosModel() != null && (TextUtils.isEmpty(cardListModel.getAudiosModel().getMusicId())
				|| cardListModel.getAudiosModel().getMusicId().equals("0"))) {
			CardListModel defaultCardModel = InvitationIndexActivity.instance.getCardModel().getCardListModels().get(0);
			if (defaultCardModel != null && defaultCardModel.getBaseDataModel().getId().equals(cardListModel.getBaseDataModel().getId())) {
				cardListModel.setAudiosModel(defaultCardModel.getAudiosModel());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.createWeddingCardPic:
				jumpActivity(TemplatesActivity.class);
				break;
			case R.id.createWeddingEdit:
				jumpActivity(EditInvitationInfoActivity.class);
				break;
			case R.id.music_layout:
				AnalyticsHelper.logEvent(this, "编辑喜帖", "B_BianJiXiTie_Music", "音乐");
				Intent musicIntent = new Intent(this, SelectMusicActivity.class);
				// Runs before the model is attached to the intent, so the music screen receives
				// the synced audio model.
				syncMusic();
				musicIntent.putExtra("param_cardlist_model", cardListModel);
				jumpActivity(musicIntent);
				break;
			case R.id.shanchu_layout:
				AnalyticsHelper.logEvent(this, "编辑喜帖", "B_BianJiXiTie_DiaoXuShanChu ", "调序删除");
				Intent dspIntent = new Intent(this, InvitationDSPActivity.class);
				dspIntent.putExtra("param_cardlist_model", cardListModel);
				jumpActivity(dspIntent);
				break;
			case R.id.see_layout:
				AnalyticsHelper.logEvent(this, "编辑喜帖", "B_BianJiXiTie_Preview", "预览");
				Intent previewIntent = new Intent(this, PreviewWebViewActivity.class);
				previewIntent.putExtra("url", cardListModel.getPreviewUrl());
				previewIntent.putExtra("param_from", "1");
				previewIntent.putExtra("param_cardlist_model", cardListModel);
				// The cover_bitmap extra is added only when page 0's fragment exists. It holds the
				// page snapshot after BitmapUtil.scaleBitmap is applied with 10, 10.
				if (currentFragment != null) {
					Bitmap scaledCover = BitmapUtil.scaleBitmap(currentFragment.getPageSnapshot(), 10, 10);
					previewIntent.putExtra("cover_bitmap", scaledCover);
				}
				previewIntent.putExtra("statModel", new StatModel(TrackingPage.P_BianJiXiTie_Preview));
				previewIntent.putExtra("hiddenTitleView", false);
				previewIntent.putExtra("title", "喜帖预览");
				previewIntent.putExtra("right", "发送");
				jumpActivity(previewIntent);
				break;
		}
	}

	/**
	 * Takes the cover URL from the first image of the first page, if there is one. With a URL, the
	 * image loads asynchronously and CoverShareImageListener gets the platform and every prepared
	 * text. Without one, the current fragment's snapshot is shared here, and nothing happens if no
	 * fragment exists.
	 */
	public final void share(String platform) {
		List<CardPageModel> pageModels = cardListModel.getPageModels();
		String coverImgUrl = "";
		if (pageModels.get(0).getImgModels() != null && cardListModel.getPageModels().get(0).getImgModels().size() > 0) {
			coverImgUrl = cardListModel.getPageModels().get(0).getImgModels().get(0).getOrgImg().getUrl();
		}
		String brideName = cardListModel.getBaseDataModel().getBrideName();
		String groomName = cardListModel.getBaseDataModel().getGroomName();
		String formatDate = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// The wedding time is parsed as "yyyy-MM-dd HH:mm" and reformatted as a year-month-day
			// date. On ParseException, formatDate stays empty and every text is built with a blank
			// date.
			formatDate = format.format(originalFormat.parse(cardListModel.getBaseDataModel().getWeddingTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String shareUrl;
		// An empty share URL falls back to a fixed link. Otherwise the tracking parameters are
		// appended with "&", which treats the stored URL as one that already carries a query.
		if (cardListModel.getShareUrl().isEmpty()) {
			shareUrl = "http://m.wedding.example?utm_source=SNS&utm_medium=share";
		} else {
			shareUrl = cardListModel.getShareUrl() + "&utm_source=SNS&utm_medium=share";
		}

		// The title uses trimmed names, while the SMS message below inserts the names untrimmed.
		final String sharetitle = groomName.trim() + "&" + brideName.trim() + "的婚礼邀请";
		final String sharetext = "我们要结婚啦！诚邀您于" + formatDate + "参加我们的婚礼！";
		final String qqText = "诚邀您于" + formatDate + "参加我们的婚礼";
		final String message = "兹定于" + formatDate + "举办 " + groomName + " & " + brideName + " 的婚礼，诚挚邀请您光临。点击查看请帖详情：";
		if (!TextUtils.isEmpty(coverImgUrl)) {
			final String finalShareUrl = shareUrl;
			ImageLoader.getInstance().loadImage(coverImgUrl, options, new CoverShareImageListener(this, platform, sharetitle, sharetext, finalShareUrl, coverImgUrl, qqText, message));
		} else {
			if (currentFragment != null) {
				// The snapshot is kept in a field so that onDestroy can recycle it.
				shareBitmap = currentFragment.getPageSnapshot();
				switch (platform) {
					case "weixin_friend":
						AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_WeiXin", "微信好友");
						if (DatabaseUtil.isNetworkConnected()) {
							ShareManager.getInstance().shareToWeChat(this, shareBitmap, sharetitle, sharetext, shareUrl, false);
						} else {
							showToast(getString(R.string.network_no_connect_text));
						}
						break;
					case "weixin_timeline":
						AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_PengYouQuan", "微信朋友圈");
						if (DatabaseUtil.isNetworkConnected()) {
							ShareManager.getInstance().shareToWeChat(this, shareBitmap, sharetitle, sharetitle, shareUrl, true);
						} else {
							showToast(R.string.network_no_connect_text);
						}
						break;
					case "qq_client":
						AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_QQ", "QQ");
						if (DatabaseUtil.isNetworkConnected()) {
							// For QQ, the snapshot is written as a PNG to a fixed file in the app
							// directory, overwriting the previous one. The finally block runs the
							// QQ share even when writing fails, using whatever file is at that
							// path.
							String qqcoverpath = AppConfig.getTorvaraDir() + File.separator + "invitation_qq.png";
							try {
								FileOutputStream fos = new FileOutputStream(new File(qqcoverpath));
								shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
								fos.close();
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								ShareManager.getInstance().shareLocalPageToQq(this, sharetitle, qqText, shareUrl, qqcoverpath);
							}
						} else {
							showToast(getString(R.string.network_no_connect_text));
						}
						break;
					case "weibo":
						AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_Weibo", "微博");
						if (DatabaseUtil.isNetworkConnected()) {
							ShareManager.getInstance().shareBitmapToSina(this, shareBitmap, sharetitle + " " + shareUrl);
						} else {
							showToast(getString(R.string.network_no_connect_text));
						}
						break;
					case "message":
						AnalyticsHelper.logEvent(this, "编辑喜帖_发送", "B_BianJiXiTie_Send_DuanXin", "短信");
						// SMS has no network check. Its body is the message followed directly by
						// the link.
						ShareManager.getInstance().sendSms(this, "", message + shareUrl);
						break;
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// A closing editor's pages are not refreshed (refreshPages skips them while finishing).
		// The bitmap is recycled before super.onDestroy().
		refreshPages();
		// The check guards against a listener cleared elsewhere. Unsubscribing the same instance
		// stops save events from reaching a destroyed activity.
		if (saveSuccessListener != null) {
			EventBus.channel("invitation_save_success").unsubscribe(saveSuccessListener);
		}
		if (shareBitmap != null) shareBitmap.recycle();
		super.onDestroy();
	}
}
