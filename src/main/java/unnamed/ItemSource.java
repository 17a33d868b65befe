package unnamed;

/**
 * A counted list of string items together with a position.
 */
public interface ItemSource {
    int getCount();
    String getItem(int index);
    int getPosition();
}
