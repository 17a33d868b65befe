/*
 * Provides one static getter that returns a fixed key string.
 */
package unnamed;

public abstract class KeyHolder {
	public static String getKey(){
			return "YOUR_SECRET_KEY";
	}
}
