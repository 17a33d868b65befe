/*
 * An action callback that only records the success or failure through ActionUtils and notifies
 * nothing else.
 */
package unnamed;

public final class EmptyActionCallback implements ActionCallback {
    public final ActionOwner owner;

    public EmptyActionCallback(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        ActionUtils.markFailed();
    }

    @Override
    public final void onSuccess() {
        ActionUtils.markSucceeded();
    }
}
