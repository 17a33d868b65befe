/*
 * Delivers the outcome of a NetworkTask, which arrives as a Message on this handler. handleMessage
 * sorts the task by its result code and updates the request's loading layouts. It passes the
 * result to the subclass's onSuccess or onFailure and shows a toast on the screen behind a weakly
 * held callback. It dismisses any progress indicator after every result code. The weak reference
 * lets a finished screen be collected while a request is still pending.
 */
package com.torvara.library.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.lang.ref.WeakReference;

import unnamed.LogFileUtils;
import unnamed.LogUtils;
import unnamed.RequestCallback3;
import unnamed.SuccessNotifier;
import unnamed.FailureNotifier;
import unnamed.ProgressController;
import unnamed.AppPaths;
import unnamed.ResultCode;
import unnamed.NetworkTask;

public abstract class BusinessHandler extends Handler {
    /**
     * Held weakly so a pending message does not keep the screen alive; get() can return null once
     * the screen is collected.
     */
    public WeakReference<RequestCallback3> activityRef;

    public final String tag = "BusinessHandler";

    public BusinessHandler(RequestCallback3 activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public RequestCallback3 getActivity() {
        return activityRef.get();
    }

    public abstract void onSuccess(Object response);

    public abstract void onFailure(ResultCode resultCode);

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object obj = msg.obj;
        if (obj instanceof NetworkTask) {
            NetworkTask networkTask = (NetworkTask) obj;
            switch (networkTask.getPriority()) {
                case CACHE_NODIFF_WITH_SERVER:
                    // Cached data equals the server data; nothing to deliver.
                    break;
                case GET_CACHE_SUCCESS:
                case SUCCESS:
                    // A task with an empty requestId is dropped here while the reference exists:
                    // no layout changes and no onSuccess.
                    if (activityRef != null && !TextUtils.isEmpty(networkTask.getMethod().requestId)) {
                        for (DxlBaseLoadingLayout item : networkTask.getMethod().loadingLayouts) {
                            if (item != null) {
                                item.loadSuccess();
                            }
                        }

                        notifySuccess(networkTask);
                    }

                    if (activityRef == null) {
                        notifySuccess(networkTask);
                    }

                    break;
                // With a live screen, the no-network text is shown; otherwise failure is reported
                // here. The case then continues into default for logging and the rest of the
                // failure handling.
                case NO_NETWORK:
                    // 没有网络。
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().showToast("当前网络不给力，请稍后重试");
                    } else {
                        notifyFailure(networkTask);
                    }
                    // falls through to the common failure handling
                default:
                    LogUtils.error(tag, "服务失败: "
                            + networkTask.getPriority().getMessage() + ", token:"
                            + networkTask.getMethod().requestId);
                    // Failures are also written to the log file, but only while AppPaths.flagOne
                    // is set.
                    if(AppPaths.flagOne){
                        LogFileUtils.writeLog(networkTask.getMethod().requestId + " 服务失败:" + networkTask.getPriority().getMessage());
                    }
                    if (activityRef != null) {

                        if (!TextUtils.isEmpty(networkTask.getMethod().requestId)) {
                            for (DxlBaseLoadingLayout item : networkTask.getMethod().loadingLayouts) {
                                if (item == null) {
                                    continue;
                                }

                                // For cacheable tasks, a layout keeps its state unless the code is
                                // PARSE_ERROR. For example, a cacheable task failing with any
                                // other code skips loadFail, while a non-cacheable one calls it.
                                if (networkTask.isCacheable()
                                        && !(networkTask.getPriority() == ResultCode.PARSE_ERROR)) {
                                    continue;
                                }

                                item.loadFail();
                            }

                            notifyFailure(networkTask);
                        }

                        if (!networkTask.getMethod().silent && activityRef.get() != null) {
                            //  有该活动，并且需要直接显示在activity上面的 提示文字。
                            activityRef.get().showToast(networkTask.getPriority().getMessage());
                        }
                    } else {
                        notifyFailure(networkTask);
                    }

                    break;
            }

            // This runs after every result code, including CACHE_NODIFF_WITH_SERVER, so the
            // progress indicator is dismissed whatever the outcome.
            ProgressController progressController = networkTask.getMethod().loadingListener;
            if (progressController != null) {
                progressController.dismissProgress();
            }
        } else {
            LogUtils.error(tag, "msg.obj is not instanceof Sender");
        }
    }

    public final void notifySuccess(NetworkTask networkTask) {
        if (networkTask.getMethod().startListener != null) {
            // The notifier is posted to this handler's queue, so it runs after onSuccess below,
            // which is called directly.
            post(new SuccessNotifier(this, networkTask));
        }

        Object object = networkTask.getTag();
        onSuccess(object);
    }

    public final void notifyFailure(NetworkTask networkTask) {

        if (networkTask.getMethod().startListener != null) {
            post(new FailureNotifier(this, networkTask));
        }

        ResultCode resultCode = networkTask.getPriority();
        onFailure(resultCode);
    }
}
