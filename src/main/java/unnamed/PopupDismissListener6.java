/*
 * When the owner's popup closes, hides its popupBackground view with GONE, so the view also takes
 * up no layout space.
 */
package unnamed;

public class PopupDismissListener6 implements android.widget.PopupWindow.OnDismissListener {
    public final TopicPlateFragment owner;

    public PopupDismissListener6(TopicPlateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.popupBackground.setVisibility(android.view.View.GONE);
    }
}
