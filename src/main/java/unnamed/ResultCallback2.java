/*
 * Callback with one method that receives a ContextHolder result.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(ContextHolder holder);
}
