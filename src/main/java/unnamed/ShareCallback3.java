/*
 * Reports a share's outcome to the ActivityLaunchTask's manager. Success shows a toast and sets
 * state 1, an error logs and toasts its message and sets 0, and cancel sets 0 without a toast.
 */
package unnamed;

public class ShareCallback3 implements ResultCallback4 {
    public ShareCallback3(ActivityLaunchTask activity) {
        this.target = activity;
    }

    public final ActivityLaunchTask target;

    @Override
    public void onResult(Object response) {
        target.manager.showToastOnUi(target.activity, "\u5206\u4eab\u6210\u529f");
        target.manager.notifyShareState(1);
    }

    @Override
    public void onResult(ShareError error) {
        Logger2.log("error"+error.message);
        target.manager.showToastOnUi(target.activity, error.message);
        target.manager.notifyShareState(0);
    }

    @Override
    public void onCancel() {
        target.manager.notifyShareState(0);
    }
}
