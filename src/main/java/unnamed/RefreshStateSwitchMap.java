/*
 * Lookup table from each PullRefreshState ordinal to a fixed case number from 1 to 17, filled once
 * when the class loads. Each store sits in its own try/catch for NoSuchFieldError, so a constant
 * absent at run time leaves its slot at 0 while the remaining slots are still filled.
 */
package unnamed;

/** Maps each {@link PullRefreshState} to its case index in switch statements. */
public class RefreshStateSwitchMap {
    /**
     * Sized by the enum's constant count at load time, so every ordinal is a valid index; a slot
     * that is never written holds 0, which matches no case number.
     */
    public static final int[] STATE_SWITCH_MAP = new int[PullRefreshState.values().length];

    static {
        try {
            // For example, if None is declared first, slot 0 gets case number 1; case numbers
            // follow this listing order, not the enum's declaration order.
            STATE_SWITCH_MAP[PullRefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.PullUpToLoad.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.PullDownCanceled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.PullUpCanceled.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.ReleaseToRefresh.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.ReleaseToLoad.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.ReleaseToTwoLevel.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.RefreshReleased.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.LoadReleased.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.Refreshing.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.Loading.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.RefreshFinish.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.LoadFinish.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.TwoLevelReleased.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.TwoLevelFinish.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_SWITCH_MAP[PullRefreshState.TwoLevel.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
