/*
 * Base for home screens. On creation it closes the other activities on the application stack,
 * hands off navigation that arrives from a push, and settles the current city, all before the
 * superclass onCreate runs. City setup sends the user to the city list when no city is configured
 * and none is usable from the selection state. On the first launch it copies the selected city
 * into AppConfig, posts the city's Chinese name on the change_city bus, and sets the first-open
 * flag so that the copy happens once.
 */
package com.torvara.android.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.BaseActivity;
import com.torvara.android.BaseApplication;

import unnamed.AppConfig;
import unnamed.CitySelectionState;
import unnamed.ClassRegistry;
import unnamed.EventBus;
import unnamed.PrefsStore;
import unnamed.PushManager;

public abstract class BaseHomeActivity extends BaseActivity {

	/**
	 * 关闭所有的下级页面
	 */
	public final void finishOtherActivities() {
		try {
			// Takes activities off the top of the stack and finishes each one until the stack
			// holds a single entry. Any exception is printed and swallowed, so onCreate carries
			// on.
			while (BaseApplication.getInstance().getActivityStack().size() != 1) {
				BaseActivity activity = BaseApplication.getInstance().getActivityStack().peek();
				if (activity != null && activity != this) {
					BaseApplication.getInstance().getActivityStack().remove(activity);
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查选择城市及当前定位城市
	 */
	public final void initCity() {
		
		// The registry entry for this code is cast to CitySelectionState, so an entry of another
		// type throws ClassCastException here.
		CitySelectionState citySelection = (CitySelectionState)ClassRegistry.forCode("31");
		//设置城市名称及列表
		if (TextUtils.isEmpty(AppConfig.getCity().getNameEn())) {
			// Two cases both lead to the city list: the selection state is not loaded yet, or it
			// is loaded but has no selected city with an English name.
			if (!citySelection.isLoaded()) {
				jumpActivity(CityListActivity.class);
			} else {
				if (citySelection.getSelectedCity() == null || TextUtils.isEmpty(citySelection.getSelectedCity().getNameEn())) {
					jumpActivity(CityListActivity.class);
				} else {
					// The flag defaults to false, so a missing preference counts as the first
					// launch. Once it has been written as true, later launches skip the copy.
					boolean isFirstOpen = PrefsStore.get("is_first_open_app").getBoolean("is_first_open_app", false);
					// 首次进入app时记住当前选择的城市
					if (!isFirstOpen) {
						AppConfig.setCity(citySelection.getSelectedCity());
						EventBus.get("change_city").post(AppConfig.getCity().getNameCn());
						PrefsStore.get("is_first_open_app").putBoolean("is_first_open_app", true);
					}
				}
				
			}
		} else {
			boolean isFirstOpen = PrefsStore.get("is_first_open_app").getBoolean("is_first_open_app", false);
			// 首次进入app时记住当前选择的城市
			if (!isFirstOpen) {
				// Even when AppConfig already has a city, the first launch replaces it with the
				// selection state's city.
				AppConfig.setCity(citySelection.getSelectedCity());
				EventBus.get("change_city").post(AppConfig.getCity().getNameCn());
				PrefsStore.get("is_first_open_app").putBoolean("is_first_open_app", true);
			}
		
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All three steps run before super.onCreate, so any jump to the city list and the
		// change_city post happen ahead of the superclass's own creation work.
		finishOtherActivities();
		PushManager.navigateFromPush(this);
		initCity();

		super.onCreate(savedInstanceState);
		
	}
	
}
