package unnamed;

import org.xbill.DNS.Name;

/**
 * Thrown when a name that has to be absolute is not.
 */
public final class AbsoluteNameException extends IllegalArgumentException {

    /**
     * The message quotes the name, e.g. 'foo' is not an absolute name.
     */
    public AbsoluteNameException(Name name) {
        super("'" + name + "' is not an absolute name");
    }

}
