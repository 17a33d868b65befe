/*
 * Task that, when run, calls SpinnerView.setSpinning with false for the spinner given at
 * construction.
 */
package unnamed;

public class DeferredResetRunnable implements Runnable {
    public final SpinnerView owner;

    public DeferredResetRunnable(SpinnerView spinnerView) {
        this.owner = spinnerView;
    }

    @Override
    public void run() {
        SpinnerView.setSpinning(this.owner, false);
    }
}
