/*
 * Runs the launch screen. On creation it logs an activation event and asks for permissions, and
 * each permission callback, whether granted or denied, continues into waitForAppReady. Once the
 * application reports initDone, it picks the city, loads city data, requests cloud configuration,
 * runs activation if the stored flag allows it, and saves "isQuite" as "no". handleStartupUrl then
 * either loads the account through AccountPresenter, with results delivered on mHandler, or
 * schedules jumpRunnable one second later.
 */
package com.torvara.android.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.torvara.android.BaseActivity;
import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.ActivateErrorCallback;
import unnamed.ActivateSuccessCallback;
import unnamed.ActivationCallback;
import unnamed.ActivityHost;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.CityLoadCallback;
import unnamed.CityLoader;
import unnamed.CitySelectionState;
import unnamed.ChannelUtils;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.DisplayUtils;
import unnamed.HttpManager;
import unnamed.HttpRequest2;
import unnamed.PermissionCallbacks;
import unnamed.PermissionConfig;
import unnamed.PrefsStore;
import unnamed.RequestOptions;
import unnamed.SplashJumper;
import unnamed.SplashRunnable;
import unnamed.UserSession;

public class SplashActivity extends BaseActivity implements
		PermissionCallbacks.OnPermissionGranted {

	/**
	 * Handler on the creating thread that runs jumpRunnable after the 1000 ms delay.
	 */
	public Handler delayHandler = new Handler();
	/**
	 * Set once the application reports initDone, which ends the loop in waitForAppReady.
	 */
	public boolean appReady = false;
	/**
	 * Set in onPermissionsGranted before waitForAppReady runs; it decides whether an empty city
	 * falls back to 上海.
	 */
	public boolean locationPermitted = false;

	public String channelCode;

	public String cityName;
	/**
	 * Holds the city name last passed to handleStartupUrl for a logged-in user.
	 */
	public String startupUrl;

	public Handler mHandler = new ActivityHost(this);

	public Runnable jumpRunnable = new SplashJumper(this);

	public static Runnable getJumpRunnable(SplashActivity activity) {
		return activity.jumpRunnable;
	}

	public static Handler getDelayHandler(SplashActivity activity) {
		return activity.delayHandler;
	}

	public static String getCityName(SplashActivity activity) {
		return activity.cityName;
	}

	public static String getStartupUrl(SplashActivity activity) {
		return activity.startupUrl;
	}

	public static void invokeWaitForAppReady(SplashActivity activity) {
		activity.waitForAppReady();
	}

	public static void invokeHandleStartupUrl(SplashActivity activity,
			String cityName) {
		activity.handleStartupUrl(cityName);
	}

	public static void invokeActivateDevice(SplashActivity activity,
			String userId) {
		activity.activateDevice(userId);
	}

	public void loadCityAndAd() {
		CitySelectionState state = (CitySelectionState) ClassRegistry
				.forCode("31");
		// The loaded flag is reset before loading starts; the callback receives this same state
		// object together with the 上海 default and the loader.
		state.setLoaded(false);
		City defaultCity = DatabaseManager.getInstance()
				.getCityByName("上海");

		// cityName is empty here only when location was permitted and no current city was known;
		// in that case handleStartupUrl is not called from this method.
		if (!TextUtils.isEmpty(cityName)) {
			handleStartupUrl(cityName);
		}

		CityLoader loader = new CityLoader(this);

		loader.load(new CityLoadCallback(this, state,
				defaultCity, loader));
	}

	// 等待应用初始化完成后再加载数据
	public final void waitForAppReady() {

		// Busy-waits on the calling thread until BaseApplication.initDone is true; the body
		// runs only once because appReady then stays true.
		while (!appReady) {
			if (BaseApplication.initDone) {
				appReady = true;

				// For example, an empty short name becomes 上海 when location was denied, but stays
				// empty when location was permitted.
				cityName = AppConfig.getCurrentCity().getShortName();

				if (TextUtils.isEmpty(cityName)) {
					if (!locationPermitted) {
						cityName = "上海";
					}
				}

				loadCityAndAd();
				initCloudSdk();
				activateIfNeeded();
				DatabaseManager.getInstance().saveSetting("isQuite", "no");
			}
		}
	}

	/**
	 * 激活应用
	 */
	public final void activateIfNeeded() {

		boolean isActivating = DatabaseManager.getInstance()
				.getSetting("isActivating").equals("false");
		// Activation is requested only when the stored "isActivating" setting equals exactly
		// "false"; any other value skips it.
		if (isActivating) {
			HttpRequest2 api = new HttpRequest2();
			api.activate(new ActivateSuccessCallback(this, this),
					new ActivateErrorCallback(this), "");
		}

	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setSwipeBackEnable(false);
		setContentView(R.layout.splash_layout);
	}

	public final void initCloudSdk() {
		RequestOptions.Builder builder = new RequestOptions.Builder();
		builder.applyDefaults();
		builder.applyCommonParams();
		HttpRequest2 api = new HttpRequest2(builder);
		// A null callback is passed, so the response is not handled here.
		api.requestCloudConfig(null);
	}

	public final void trackLaunch() {
		AnalyticsHelper.logEvent(this, "JiHuoTongJi", "JiHuo", "");
		PermissionConfig.getInstance().requestPermissions(this,
				new SplashRunnable(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clearing the window background leaves all drawing to the splash layout.
		this.getWindow().getDecorView().setBackground(null);
		channelCode = ChannelUtils.getChannel();
		Log.i("keey", "渠道号:" + channelCode);
		trackLaunch();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public final void handleStartupUrl(String cityName) {
		// A logged-in user with a city sets startupUrl and has AccountPresenter load with
		// mHandler; otherwise, for example a guest, jumpRunnable runs after 1000 ms.
		if (UserSession.isLoggedIn() && !TextUtils.isEmpty(cityName)) {
			startupUrl = cityName;
			new AccountPresenter(this).load(mHandler);
		} else {
			delayHandler.postDelayed(jumpRunnable, 1000);
		}
	}

	public final void activateDevice(String userId) {
		RequestOptions.Builder builder = new RequestOptions.Builder();
		builder.applyDefaults();
		builder.applyCommonParams();
		HttpRequest2 api = new HttpRequest2(builder);
		// Screen size is sent as width_height, for example 1080_1920.
		api.bindDevice(new ActivationCallback(this, this), userId,
				DisplayUtils.getScreenWidth() + "_" + DisplayUtils.getScreenHeight());
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> list) {
		if (containsPermission("android.permission.READ_PHONE_STATE", list)) {
			PrefsStore.getInstance().putBoolean("is_get_device_qx", true);
			HttpManager.setDebug(true);
		}

		if (containsPermission("android.permission.ACCESS_FINE_LOCATION", list)) {
			locationPermitted = true;
		}

		// Both permission callbacks end in waitForAppReady, so startup continues whether the
		// permissions were granted or refused.
		waitForAppReady();
	}

	public final boolean containsPermission(String targetPermission,
			List<String> deniedList) {
		// Uses an exact string match; an empty list returns false.
		for (String permission : deniedList) {
			if (permission.equals(targetPermission)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> list) {
		if (containsPermission("android.permission.READ_PHONE_STATE", list)) {
			PrefsStore.getInstance().putBoolean("is_get_device_qx", false);
			HttpManager.setDebug(false);
		}

		waitForAppReady();
	}

	@Override
	public String initAnalyticsScreenName() {
		return "SplashActivity";
	}
}
