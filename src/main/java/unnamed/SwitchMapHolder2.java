/*
 * Gives switch statements fixed case numbers for the push service enum, using an array indexed by
 * each constant's ordinal.
 */
package unnamed;

// Ordinal lookup table for switches over the push client's binding status.
public class SwitchMapHolder2 {
    /**
     * The array is sized from values() when the class loads, so any constant not listed below
     * keeps 0.
     */
    public static final int[] $SwitchMap$com$xiaomi$push$service$ak$c = new int[com.xiaomi.push.service.ak.c.values().length];

    static {
        // Each entry has its own guard, so a constant missing at runtime raises a NoSuchFieldError
        // that is swallowed. Its slot stays 0 and class initialization does not fail; otherwise
        // unbind gets 1, binding 2 and binded 3.
        try {
            $SwitchMap$com$xiaomi$push$service$ak$c[com.xiaomi.push.service.ak.c.unbind.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$service$ak$c[com.xiaomi.push.service.ak.c.binding.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$xiaomi$push$service$ak$c[com.xiaomi.push.service.ak.c.binded.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
