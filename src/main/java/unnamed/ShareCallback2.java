package unnamed;

/**
 * Maps share outcomes to a result flag: 1 on success, 0 on error or cancel.
 */
public class ShareCallback2 implements ResultCallback4 {
    public final ActivityLoadTask owner;

    public ShareCallback2(ActivityLoadTask owner2) {
        this.owner = owner2;
    }

    @Override
    public void onResult(ShareError result) {
        Logger2.log("error" + result.message);
        ShareManager.showMessage(this.owner.manager, this.owner.context, result.message);
        ShareManager.setShareResult(this.owner.manager, 0);
    }

    @Override
    public void onCancel() {
        // Cancel records failure but shows no message.
        ShareManager.setShareResult(this.owner.manager, 0);
    }

    @Override
    public void onResult(Object result) {
        ShareManager.showMessage(this.owner.manager, this.owner.context, "分享成功");
        ShareManager.setShareResult(this.owner.manager, 1);
    }
}
