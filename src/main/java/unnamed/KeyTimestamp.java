/*
 * Mutable pairing of a string key with a long timestamp.
 */
package unnamed;

public final class KeyTimestamp {
    public String key;
    public long timestamp;

    public KeyTimestamp(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
