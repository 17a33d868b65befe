/*
 * Lookup tables that map the ordinals of the listed State and InputType constants to case numbers
 * 1 to 5, for use in switch statements.
 */
package unnamed;

/**
 * 自动生成的类
 */
public class SpinnerStateSwitchMap {
    /**
     * Sized by the enum's value count at run time, so every ordinal fits; a constant not listed
     * below maps to 0.
     */
    public static final int[] state = new int[State.values().length];
    public static final int[] inputType;

    static {
        // Each entry has its own guard, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 while the others still fill.
        try {
            state[State.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            state[State.SPINNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            state[State.END_SPINNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            state[State.END_SPINNING_START_ANIMATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            state[State.ANIMATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned inside the static block after the state entries and filled the same way: for
        // example, the slot for TICK holds 5, whatever TICK's ordinal is.
        inputType = new int[InputType.values().length];
        try {
            inputType[InputType.START_SPINNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inputType[InputType.STOP_SPINNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            inputType[InputType.SET_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            inputType[InputType.SET_VALUE_ANIMATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            inputType[InputType.TICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
