/*
 * Stores itself in a static field on creation so getInstance can reach it, then runs the app-wide
 * AppInitializer.
 */
package com.torvara.library;

import android.app.Application;

import unnamed.AppInitializer;

public class BaseLibraryApplication extends Application {

    public static BaseLibraryApplication instance;

    public static BaseLibraryApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppInitializer.init();
    }
}
