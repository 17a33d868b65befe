package com.torvara.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.torvara.android.controller.StatisticsLifecycleObserver;
import com.torvara.android.model.DxlViewModel;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActionListener;
import unnamed.ClassRegistry;
import unnamed.Logger2;
import unnamed.NetworkTask;
import unnamed.PermissionCallbacks;
import unnamed.PermissionRequester;
import unnamed.RequestCallback3;
import unnamed.ViewModelRegistry;

/**
 * Base of every screen: builds its view in {@link #initView}, keeps itself on the application's
 * activity stack, owns the network tasks it starts (cancelled when it is destroyed) and offers the
 * toasts, progress dialog, confirm box and navigation that {@link RequestCallback3} names.
 */
public abstract class BaseActivity extends FragmentActivity implements RequestCallback3 {

    public ArrayList<NetworkTask> senderTasks = new ArrayList<NetworkTask>();

    public ProgressDialog progressDialog;

    public PermissionRequester mDynamicPermissionsHelp;

    /** Image options every screen may use when it has none of its own. */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /** The share service of the share in progress, kept while its sign-in screen runs. */
    public UMSocialService shareController;

    public StatisticsLifecycleObserver statisticsObserver;

    /** Whether the swipe-back gesture may close this screen. */
    public boolean swipeBackEnable = true;

    public abstract void initView(Bundle savedInstanceState);

    /** The name (or StatModel) under which this screen is counted in the page statistics. */
    public abstract Object initAnalyticsScreenName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().getActivityStack().push(this);
        statisticsObserver = new StatisticsLifecycleObserver(this, true, initAnalyticsScreenName());
        getLifecycle().addObserver(statisticsObserver);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Iterator<NetworkTask> iterator = senderTasks.iterator();
        while (iterator.hasNext()) {
            NetworkTask task = iterator.next();
            if (task != null) {
                task.cancel();
                iterator.remove();
            }
        }
        dismissProgress();
        BaseApplication.getInstance().getActivityStack().remove(this);
        super.onDestroy();
    }

    /**
     * Back goes back on its key-down: the title bar's back arrow (DxlTitleView.sendKeyBackEvent)
     * hands over a down only, which Activity's default merely starts tracking. A held key's
     * repeats are taken without going back again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void setController(UMSocialService controller) {
        shareController = controller;
    }

    /** Closes every open screen of the app. */
    public void quitApp() {
        BaseApplication app = BaseApplication.getInstance();
        while (!app.getActivityStack().isEmpty()) {
            app.getActivityStack().pop().finish();
        }
    }

    public void initDynamicPermissionsHelp() {
        mDynamicPermissionsHelp = PermissionRequester.forActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mDynamicPermissionsHelp != null) {
            PermissionCallbacks.dispatchResult(requestCode, permissions, grantResults, mDynamicPermissionsHelp);
        } else {
            PermissionCallbacks.dispatchResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void addSenderTask(NetworkTask task) {
        senderTasks.add(task);
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Result toast of a gift / coupon grab: claimed, or not claimed. */
    public void showGetGiftToast(boolean success) {
        showToast(success ? "领取成功" : "领取失败，请重试");
    }

    @Override
    public void showToast(int messageResId) {
        showToast(getString(messageResId));
    }

    public void showCommonToast(String content) {
        showToast(content);
    }

    public void showProgress(String message) {
        showProgress("", message, true, null);
    }

    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        showProgress("", message, cancelable, cancelListener);
    }

    @Override
    public void showProgress(String title, String message, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void jumpActivity(Intent intent) {
        jumpActivityForResult(intent, -1);
    }

    @Override
    public void jumpActivity(Class<?> activityClass) {
        jumpActivityForResult(activityClass, -1);
    }

    @Override
    public void jumpActivityForResult(Intent intent, int requestCode) {
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void jumpActivityForResult(Class<?> activityClass, int requestCode) {
        jumpActivityForResult(new Intent(this, activityClass), requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * A box with a left and a right button, as the callers pass them: (leftText, rightText,
     * leftListener, rightListener); the right one is the dialog's positive button.
     */
    @Override
    public void showExcutePopbox(String title, String message, String leftText, String rightText,
                                 final View.OnClickListener leftListener,
                                 final View.OnClickListener rightListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message);
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, new PopboxButtonListener(leftListener));
        }
        if (!TextUtils.isEmpty(rightText)) {
            builder.setPositiveButton(rightText, new PopboxButtonListener(rightListener));
        }
        builder.show();
    }

    /**
     * As above, with the message's gravity (e.g. Gravity.CENTER) and whether the back key and a
     * touch outside the box close it.
     */
    public void showExcutePopbox(String title, String message, int messageGravity, String leftText, String rightText,
                                 View.OnClickListener leftListener, View.OnClickListener rightListener,
                                 boolean cancelable, boolean canceledOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, new PopboxButtonListener(leftListener));
        }
        if (!TextUtils.isEmpty(rightText)) {
            builder.setPositiveButton(rightText, new PopboxButtonListener(rightListener));
        }
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        View messageView = dialog.findViewById(android.R.id.message);
        if (messageView instanceof android.widget.TextView) {
            ((android.widget.TextView) messageView).setGravity(messageGravity);
        }
    }

    @Override
    public void hideInputMethodWindows(Object... views) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (views == null || views.length == 0) {
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            return;
        }
        for (Object view : views) {
            if (view instanceof View) {
                imm.hideSoftInputFromWindow(((View) view).getWindowToken(), 0);
            }
        }
    }

    /** Pops the fragment on top of this screen's back stack. */
    @Override
    public void removeTopFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        }
    }

    /** Pops every fragment this screen stacked up. */
    @Override
    public void removeAllChildView() {
        FragmentManager manager = getSupportFragmentManager();
        while (manager.getBackStackEntryCount() > 0 && manager.popBackStackImmediate()) {
            Logger2.debug("removeAllChildView", "popped");
        }
    }

    /** Clears the cache bean that viewcontrollerinfo registers for this screen's class. */
    public void cleanCacheBean(String classname, String cacheBeanKey) {
        DxlViewModel viewModel = ViewModelRegistry.getInstance().getViewModel(getClass().getName());
        if (viewModel == null || TextUtils.isEmpty(viewModel.getCacheBeanName())) {
            return;
        }
        ActionListener cacheBean = ClassRegistry.findByClassName(viewModel.getCacheBeanName());
        if (cacheBean != null) {
            cacheBean.reset(cacheBeanKey);
        }
    }

    /** Hands a dialog button press on to the View listener the caller gave. */
    private static class PopboxButtonListener implements DialogInterface.OnClickListener {
        private final View.OnClickListener listener;

        PopboxButtonListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : null;
                listener.onClick(button);
            }
        }
    }
}
