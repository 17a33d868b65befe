package unnamed;

public class MagazineShareListener implements ShareCallback {
    public final MagazineTitleListener owner;

    public MagazineShareListener(MagazineTitleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShareResult(boolean result) {
        // Only a successful share is logged and then passed on to the activity. A failure does
        // nothing.
        if (result) {
            AnalyticsHelper.logEvent(this.owner.activity, "杂志详情", "Faxian_Magazine_Share", "分享");
            this.owner.activity.share();
        }
    }

    @Override
    public void onCancel() {
    }
}
