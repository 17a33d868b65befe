package com.torvara.android;

import android.content.Context;

import com.torvara.library.BaseLibraryApplication;

import java.util.Stack;

/**
 * The app's Application: BaseLibraryApplication.onCreate runs AppInitializer, whose background
 * task sets {@link #initDone} once the bundled database is in place; the splash waits for it.
 */
public class BaseApplication extends BaseLibraryApplication {

    /** Set by AppInitTask when start-up work is done; read by SplashActivity from another thread. */
    public static volatile boolean initDone = false;

    /** Every open screen, the newest on top. */
    private final Stack<BaseActivity> activityStack = new Stack<BaseActivity>();

    public static BaseApplication getInstance() {
        return (BaseApplication) instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Stack<BaseActivity> getActivityStack() {
        return activityStack;
    }
}
