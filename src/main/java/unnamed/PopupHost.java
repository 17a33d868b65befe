package unnamed;

/**
 * Told when its popup window is dismissed, see PopupDismissListener7.
 */
public interface PopupHost {
    void onPopupDismiss();
}
