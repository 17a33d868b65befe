package unnamed;

/**
 * Spinner whose spinning flag DeferredResetRunnable clears.
 */
public class SpinnerView {
    public boolean spinning;

    public static void setSpinning(SpinnerView view, boolean spinning) {
        view.spinning = spinning;
    }
}
