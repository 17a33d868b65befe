package unnamed;

public class ShareResultHandler implements ResultCallback4 {
	public final ActivityBundleRunnable host;

    public ShareResultHandler(ActivityBundleRunnable host) {
        this.host = host;
    }

    @Override
    public void onCancel() {}

    /**
     * Both failure and success hand a message to the same toast call, so the text shown
     * reflects the outcome.
     */
    @Override
    public void onResult(ShareError error) {
        // The error's message is passed through as the share text.
        Logger2.log("error" + error.message);
        ShareManager.forwardToast(host.viewModel, host.activity, error.message);
    }

    @Override
    public void onResult(Object result) {
        ShareManager.forwardToast(host.viewModel, host.activity, "分享成功");
    }
}
