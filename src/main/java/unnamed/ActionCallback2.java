/*
 * On any setLoading call, whatever the flag, opens the success page through the
 * SubmitClickListener's owner, while load does nothing.
 */
package unnamed;

public class ActionCallback2 implements ActionCallback3 {

    public final SubmitClickListener host;

    public ActionCallback2(SubmitClickListener owner) {
        this.host = owner;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        this.host.owner.openSuccessPage();
    }

    @Override
    public void load() {
    }
}
