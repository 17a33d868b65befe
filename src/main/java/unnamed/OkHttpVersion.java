/*
 * Returns a fixed OkHttp version string; nothing computes it at runtime.
 */
package unnamed;

public final class OkHttpVersion {

  public static String getVersion() {
    return "okhttp/2.2.0";
  }

}
