/*
 * Checked exception that carries only a message.
 */
package unnamed;

public class LoadException extends Exception {

	public LoadException(String msg) {
		super(msg);
	}
}
