package unnamed;

/**
 * Single-method callback that receives one int value.
 */
public interface WheelChangeListener {
    void onValue(int value);
}
