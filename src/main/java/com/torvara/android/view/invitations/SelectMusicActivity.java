/*
 * Shows the music list held in the shared InvitationDataStore. Tapping a track marks it with a
 * check, writes its id, name and URL into the card's audio model and plays it through
 * PlayMusicService. loadMusicList requests the list with a SelectMusicHandler. The adapter reads
 * dataStore.getMusicList() on every call, so whatever the store holds appears after
 * notifyDataSetChanged. Back is intercepted: if the music id differs from the one captured on
 * entry a discard dialog opens, otherwise the screen closes. The listener registered on the
 * "invitation_save_success" bus in initView is removed in onDestroy.
 */
package com.torvara.android.view.invitations;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.MusicInfo;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.invitations.service.PlayMusicService;
import com.torvara.android.widget.DxlTitleView;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.CardRequests;
import unnamed.CardSaver;
import unnamed.ClassRegistry;
import unnamed.DialogManager;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationDataStore;
import unnamed.InvitationSavedListener;
import unnamed.ApiClient;
import unnamed.SelectMusicBackListener;
import unnamed.SelectMusicClickListener;
import unnamed.SelectMusicHandler;
import unnamed.TitleClickListener2;
import unnamed.TrackingPage;

/**
 * 选择音乐界面
 * 
 */
public class SelectMusicActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	public InvitationDataStore dataStore;

	/**
	 * Maps row position to checked flag; positions never stored read as false.
	 */
	public SparseBooleanArray selectedStates = null;

	public MusicListAdapter adapter;

	public CardListModel cardListModel;
	// 从上一个页面传入的原始音乐编号
	public String originalMusicId;
    public String pageNo = "1";
	public CardSaver cardSaver;
	/**
	 * Created with the field, so the same instance registered in initView is the one unregistered
	 * in onDestroy.
	 */
	public EventListener saveSuccessListener = new InvitationSavedListener(this);

	@Override
	public Object initAnalyticsScreenName() {
		return new StatModel(TrackingPage.P_BianJiXiTie_Music);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		setContentView(R.layout.create_inviation_select_music_layout);
		setSwipeBackEnable(false);

		cardListModel = (CardListModel) getIntent().getSerializableExtra("param_cardlist_model");
		// Captured before any edit so confirmDiscardChanges can compare against it.
		originalMusicId = cardListModel.getAudiosModel().getMusicId();

		EventBus.of("invitation_save_success").register(saveSuccessListener);
        cardSaver = new CardSaver();
       dataStore = (InvitationDataStore) ClassRegistry.forCode("52");
        selectedStates = new SparseBooleanArray();

		initListAndTitle();
		// Runs after initListAndTitle, so the adapter already exists when the request starts.
		loadMusicList();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (saveSuccessListener != null) {
			EventBus.of("invitation_save_success").unregister(saveSuccessListener);
		}
	}

	/** 初始化List和TitleBar */
	public final void initListAndTitle() {
		ListView musicListview = (ListView) findViewById(R.id.selectMusicListview);
		DxlTitleView titleView = (DxlTitleView) findViewById(R.id.selectMusicTitleView);

		// 初始化音乐列表数据
		adapter = new MusicListAdapter();
		musicListview.setAdapter(adapter);
		musicListview.setOnItemClickListener(this);

		titleView.setOnTitleClickListener(new TitleClickListener2(this));
	}

	/** 获取音乐列表 */
	public final void loadMusicList() {
		ApiClient.RequestConfig config = new ApiClient.RequestConfig();
		config.setLoadingListener(new ActivityHolder(this, ""));
		config.build();
		CardRequests requests = new CardRequests(config);
		requests.getMusicList(new SelectMusicHandler(this, this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<MusicInfo> list = dataStore.getMusicList();
		// 遍历音乐列表，为选中的音乐设置打勾标志
		for (int i = 0; i < list.size(); i++) {
			if (i == position) {
				// Every index in the list is rewritten, so an earlier check is cleared. For
				// example, tapping row 2 of 4 leaves 0, 1 and 3 false and 2 true.
				selectedStates.put(i, true);
			} else {
				selectedStates.put(i, false);
			}
		}

		// 更新卡片数据model中的音乐实体数据
		cardListModel.getAudiosModel().setMusicId(list.get(position).getMusicId());
		cardListModel.getAudiosModel().setMusicName(list.get(position).getMusicName());
		cardListModel.getAudiosModel().setMusicUrl(list.get(position).getMusicUrl());

		// 触发播放服务
		PlayMusicService.getInstance(this).setAutoPlay(true);
		PlayMusicService.getInstance(this).playAudio(list.get(position).getMusicUrl());

		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			confirmDiscardChanges();
			// Back goes through the discard check instead of the default finish.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 展示确定放弃修改的提示
	public final void confirmDiscardChanges() {
		// Only the current id is compared, so picking another track and then the original again
		// counts as unchanged and closes without a dialog.
		if (!cardListModel.getAudiosModel().getMusicId().equals(originalMusicId)) {
			DialogManager.getInstance().showInvitationDialog(this, "您确定要放弃更改吗？", "确定", "取消",
					new SelectMusicBackListener(this),
					new SelectMusicClickListener(this),
					false);
		} else {
			finishActivity();
		}
	}

	/**
	 * Hands the edited card model, audio fields included, to CardSaver.
	 */
	public final void saveCard() {
		cardSaver.save(this, cardListModel, true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback pauses and autoplay turns off whenever the screen goes to the background;
		// onItemClick turns autoplay on again before the next track plays.
		PlayMusicService.getInstance(this).pausePlayback();
		PlayMusicService.getInstance(this).setAutoPlay(false);
	}

	public class MusicListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The null check lets the list render with zero rows before the store has any music.
			return dataStore.getMusicList() == null ? 0 : dataStore.getMusicList().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Uses the store's list without a null check, which holds because getView is only
			// called when getCount returned a positive count.
			MusicInfo bean = dataStore.getMusicList().get(position);
			MusicItemViewHolder holder;
			if (null == convertView) {
				holder = new MusicItemViewHolder();
				convertView = LayoutInflater.from(SelectMusicActivity.this).inflate(R.layout.music_item, parent, false);
				holder.nameView = (TextView) convertView.findViewById(R.id.musicName);
				holder.timeView = (TextView) convertView.findViewById(R.id.musicTime);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
				convertView.setTag(holder);
			} else {
				holder = (MusicItemViewHolder) convertView.getTag();
			}
			holder.timeView.setText(bean.getMusicTime());
			holder.nameView.setText(bean.getMusicName());
			// Rows never tapped read false and stay unchecked; INVISIBLE keeps the icon's space,
			// so the text does not shift when the check moves.
			if (selectedStates.get(position)) {
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkIcon.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		class MusicItemViewHolder {
			public TextView nameView;
			public TextView timeView;
			public ImageView checkIcon;
		}
	}
}
