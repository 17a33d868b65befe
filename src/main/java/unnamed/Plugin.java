/*
 * Named extension that adds itself to a CLI context and signals failure with PluginException.
 */
package unnamed;

public interface Plugin {

	String getName();

	void register(CliContext ctx) throws PluginException;
}
