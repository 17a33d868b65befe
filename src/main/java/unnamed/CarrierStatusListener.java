package unnamed;

/**
 * Told by CarrierDataStatus when the server sends new traffic limits (the "d" field).
 */
public interface CarrierStatusListener {
    void onLimitsChanged();
}
