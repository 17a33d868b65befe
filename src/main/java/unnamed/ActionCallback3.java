/*
 * Callback pair for triggering a load and reporting whether loading is underway.
 */
package unnamed;

public interface ActionCallback3 {

    void load();

    void setLoading(boolean isLoading);
}
