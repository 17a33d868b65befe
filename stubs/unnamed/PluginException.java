// Stand-in for Stetho 1.1.x dumpapp internal com.facebook.stetho.dumpapp.DumpException, renamed
// in this tree to PluginException; Plugin.register declares it.
package unnamed;

/**
 * Thrown when a plugin cannot register against a CLI context.
 */
public class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}
