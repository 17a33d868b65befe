/*
 * Abstract base that keeps a LoadState starting at DEFAULT. setState ignores null, so the setter
 * never clears the state.
 */
package unnamed;

public abstract class StateHolder {

    public LoadState state = LoadState.DEFAULT;

    public LoadState getState() {
        return state;
    }

    public void setState(LoadState state) {
        if (state == null) {
            return;
        }
        this.state = state;
    }

}
