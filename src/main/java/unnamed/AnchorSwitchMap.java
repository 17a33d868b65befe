package unnamed;

// Maps Anchor.Type ordinals to the case indices used by switch statements.
public class AnchorSwitchMap {
    /**
     * Indexed by enum ordinal; entries that are never set stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$unnamed$Anchor$Type = new int[Anchor.Type.values().length];

    static {
        // Each assignment has its own guard, so a constant missing from Anchor.Type at runtime
        // skips only its own entry and the other entries are still filled.
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NONE maps to 9. Case values count from 1, so they do not line up with the ordinals.
            $SwitchMap$unnamed$Anchor$Type[Anchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
