/*
 * Single-method callback that receives a file key, a response code, a method name and a response
 * string.
 */
package unnamed;

public interface ResultCallback3 {
    public void onResult(String fileKey, int responseCode, String methodName, String response);
}
