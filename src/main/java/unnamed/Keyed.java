/*
 * Anything that can supply a string key through getKey.
 */
package unnamed;

public interface Keyed {
    String getKey();
}
