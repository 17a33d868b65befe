/*
 * Maps RefreshPhase ordinals to the numbers 1 to 6, so Loading maps to 3; any phase not listed
 * keeps 0.
 */
package unnamed;

public class RefreshStateMap {
    public static final int[] stateIndex = new int[RefreshPhase.values().length];

    static {
        // Each entry has its own try, so a constant missing from RefreshPhase at run time only
        // leaves its slot at 0 and does not fail class initialization.
        try {
            stateIndex[RefreshPhase.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndex[RefreshPhase.PullUpToLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndex[RefreshPhase.Loading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndex[RefreshPhase.LoadReleased.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndex[RefreshPhase.ReleaseToLoad.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateIndex[RefreshPhase.Refreshing.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
