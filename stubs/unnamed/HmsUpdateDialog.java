// Stand-in for HMS 2.x's update dialog (not served): told when its button is clicked
// (unnamed.DialogDismissListener).
package unnamed;

public interface HmsUpdateDialog {
    void onButtonClick();
}
