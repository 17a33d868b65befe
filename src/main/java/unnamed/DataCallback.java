/*
 * Callback interface that receives one DataModel through onData.
 */
package unnamed;

public interface DataCallback {
    void onData(DataModel data);
}
