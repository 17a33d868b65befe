/*
 * Declares the UI actions that a host screen offers to request code. These are queuing network
 * tasks, toasts by text or resource id, and a progress dialog. They also cover moving to
 * activities with or without a result code, a confirm or cancel popup, hiding input-method
 * windows, and removing fragments or child views.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

public interface RequestCallback3 {
    void addSenderTask(NetworkTask task);

    void showToast(String message);

    void showToast(int messageResId);

    void showProgress(String title, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    void dismissProgress();

    void jumpActivity(Intent intent);

    void jumpActivity(Class<?> activityClass);

    void jumpActivityForResult(Intent intent, int requestCode);

    void jumpActivityForResult(Class<?> activityClass, int requestCode);

    void finishActivity();

    void showExcutePopbox(String title, String message, String confirmText, String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener);

    void hideInputMethodWindows(Object... views);

    void removeTopFragment();

    void removeAllChildView();
}
