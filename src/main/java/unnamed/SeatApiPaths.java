package unnamed;

/**
 * The seat paths (also named by SeatApi).
 */
public final class SeatApiPaths {
    public static final String LIST = "/new/seat/list";
    public static final String SAVE = "/new/seat/save";
    public static final String BATSAVE = "/new/seat/batsave";

    private SeatApiPaths() {
    }
}
