/*
 * Holds the integer identifiers of three string resources.
 */
package unnamed;

public final class StringResources {
    public static final int app_name=0x7f0e002b;

    public static final int play_data_error=0x7f0e0180;

    public static final int replay=0x7f0e019f;
}
