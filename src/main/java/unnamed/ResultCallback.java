/*
 * Callback that receives a single DataModel through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(DataModel result);
}
