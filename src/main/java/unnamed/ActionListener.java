package unnamed;

/**
 * A cache bean: in-memory state that ClassRegistry hands out by code and that a screen clears, in
 * whole or by key, when it goes away.
 */
public interface ActionListener {
    void reset(String key);
}
