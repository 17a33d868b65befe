package unnamed;

/**
 * Told when its dialog is cancelled (back press or outside touch), see DialogCancelListener3.
 */
public interface DialogPresenter {
    void onDialogCanceled();
}
