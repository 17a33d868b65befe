/*
 * Checked exception that carries only a message, for configuration errors.
 */
package unnamed;

public class ConfigException extends Exception {
	
	public ConfigException(String errorMsg) {
		super(errorMsg);
	}
}
