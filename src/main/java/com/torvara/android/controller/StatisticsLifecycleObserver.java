/*
 * Reports page analytics for one Activity or Fragment by following its lifecycle events. A
 * constructor fixes the target, a Context and a StatModel. After that, the ON_CREATE, ON_START,
 * ON_RESUME and ON_PAUSE callbacks forward to AnalyticsHelper, and resume and pause also forward
 * to TCAgent, while enabled is true. Activities and fragments share the create and start calls but
 * use different AnalyticsHelper calls on resume and pause. Because enabled is read at each event,
 * calling setEnabled between resume and pause can leave a TCAgent page start without its end, or
 * an end without its start.
 */
package com.torvara.android.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.torvara.android.model.more.StatModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsHelper;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import unnamed.Logger2;
import android.arch.lifecycle.OnLifecycleEvent;

public class StatisticsLifecycleObserver implements LifecycleObserver {

    public Context context;

    public Activity activity;

    public Fragment fragment;

    /**
     * Chooses the activity or fragment branch in onResume and onPause; only the matching one of
     * activity and fragment is set.
     */
    public boolean isActivity;

    public StatModel statModel;

    public boolean enabled;

    public StatisticsLifecycleObserver(Activity activity, boolean isColse, Object analystics) {

        this.enabled = isColse;
        this.activity = activity;

        // The application context is kept for reporting rather than the activity itself.
        this.context = activity.getApplication();
        isActivity = true;
        initScreenName(analystics);
        Log.i("ZJ", "isActivity:" + isActivity);
    }

    public StatisticsLifecycleObserver(Fragment fragment, boolean isColse, Object analystics) {

        this.enabled = isColse;
        this.fragment = fragment;

        // For fragments, the fragment's own context is used, read once at construction.
        this.context = fragment.getContext();
        isActivity = false;
        initScreenName(analystics);
        Log.i("ZJ", "isActivity:" + isActivity);
    }

    public void setEnabled(boolean isColse) {
        this.enabled = isColse;
        Log.i("keey", "isColse:" + enabled);
    }

    /**
     * Takes either a StatModel, whose analysisEnum name is used to check that a screen is named,
     * or a String, which is wrapped in a new StatModel; for "Home", statModel becomes new
     * StatModel("Home"). Any other type, null, an empty string or a StatModel without analysisEnum
     * leaves screenName empty and throws NullPointerException, so no observer is built without a
     * screen name.
     */
    public final void initScreenName(Object analystics) {

        String screenName = "";
        if (analystics instanceof StatModel) {
            statModel = (StatModel) analystics;

            if (statModel.analysisEnum != null) {
                screenName =  statModel.analysisEnum.name();
            }
        } else if (analystics instanceof String) {
            screenName = (String) analystics;
            statModel = new StatModel(screenName);
        }

        if (analystics == null || TextUtils.isEmpty(screenName)) {
                Logger2.error("BaseFragment", "AnalyticsScreenName must be initialized! ");
                throw new NullPointerException("AnalyticsScreenName must be initialized! ");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCraete(){
        Log.i("zj","onCraete");

        // When disabled, this switches off Umeng's automatic activity duration tracking globally
        // instead of reporting this page.
        if (enabled) {
            AnalyticsHelper.onPageAppear(context,statModel);
        } else {
            MobclickAgent.openActivityDurationTrack(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        if (enabled) {
            AnalyticsHelper.sendPageView(context,statModel);
        }

        Log.i("zj","onStart()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        Log.i("zj","onResume()");

        if (enabled) {

            // TCAgent is keyed by statModel.pageName, and onPause uses the same name for the
            // matching onPageEnd.
            TCAgent.onPageStart(context, statModel.pageName);

            if (isActivity) {
                Log.i("ActivityManage:", activity.getClass().getName());
                AnalyticsHelper.onPageResume(context,statModel);
            } else {
                Log.i("ActivityManage:", fragment.getClass().getName());
                AnalyticsHelper.onPageStart(context,statModel);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        if (enabled) {

            TCAgent.onPageEnd(context, statModel.pageName);

            // Mirrors onResume: activities end with onPageDisappear and fragments with onPageEnd.
            if (isActivity) {
                AnalyticsHelper.onPageDisappear(context,statModel);
            } else {
                AnalyticsHelper.onPageEnd(context,statModel);
            }
        }

        Log.i("zj","onPause()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // Only logs; page-end reporting happens in onPause.
        Log.i("zj","onDestroy()");
    }

}
