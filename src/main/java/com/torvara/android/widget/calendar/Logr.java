package com.torvara.android.widget.calendar;

import android.util.Log;

import unnamed.AppPaths;

/**
 * Debug logging, written only while the debug flag is set.
 */
public final class Logr {
 public static void d(String debugStr) {
    if (AppPaths.debugEnabled) {
        Log.d("TimesSquare", debugStr);
    }
  }
  
 /**
  * Formatting is skipped entirely when logging is off, so the arguments cost nothing then.
  */
 public static void d(String debugStr, Object... args) {
    if (AppPaths.debugEnabled) {
        d(String.format(debugStr, args));
    }
  }
}
