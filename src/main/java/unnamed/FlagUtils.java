/*
 * True when all of flag's bits are set in whole.
 */
package unnamed;

public final class FlagUtils {
    public static final boolean hasFlag(int whole, int flag) {
        return flag == (whole & flag);
    }
}
