package unnamed;

public class ShareCallback3 implements ResultCallback4 {
    public ShareCallback3(ActivityLaunchTask activity) {
        this.target = activity;
    }

    public final ActivityLaunchTask target;

    @Override
    public void onResult(Object response) {
        target.manager.forwardToastOnUi(target.activity, "\u5206\u4eab\u6210\u529f");
        target.manager.sendShareState(1);
    }

    @Override
    public void onError(ShareError error) {
        Logger2.log("error"+error.message);
        target.manager.forwardToastOnUi(target.activity, error.message);
        target.manager.sendShareState(0);
    }

    @Override
    public void onCancel() {
        // Cancel shows no toast, unlike error.
        target.manager.sendShareState(0);
    }
}
