/*
 * When setLoading receives true, logs a magazine share analytics event and asks the owner's
 * activity to share; a false value and load() do nothing.
 */
package unnamed;

public class MagazineShareListener implements ActionCallback3 {
    public final TitleViewListener2 owner;

    public MagazineShareListener(TitleViewListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean result) {
        if (result) {
            AnalyticsHelper.logEvent(this.owner.activity, "杂志详情", "Faxian_Magazine_Share", "分享");
            this.owner.activity.share();
        }
    }

    @Override
    public void load() {
    }
}
