/*
 * Reports how a share ended to the owner's loader. An error is logged, its message is shown as a
 * toast, and the state is set to 0. A cancel sets state 0 with no toast. Success shows a fixed
 * toast and sets state 1.
 */
package unnamed;

public class ShareCallback2 implements ResultCallback4 {
    public final ActivityLoadTask owner;

    public ShareCallback2(ActivityLoadTask owner2) {
        this.owner = owner2;
    }

    @Override
    public void onResult(ShareError result) {
        Logger2.log("error" + result.message);
        ShareManager.forwardToast(this.owner.loader, this.owner.activity, result.message);
        ShareManager.forwardShareState(this.owner.loader, 0);
    }

    @Override
    public void onCancel() {
        ShareManager.forwardShareState(this.owner.loader, 0);
    }

    @Override
    public void onResult(Object result) {
        ShareManager.forwardToast(this.owner.loader, this.owner.activity, "分享成功");
        ShareManager.forwardShareState(this.owner.loader, 1);
    }
}
