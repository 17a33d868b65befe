/*
 * Holds a context repository given at construction and a list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectHolder extends AbstractAdapterBase {

    public final ContextRepository repository;
    public final List<Object> items = new ArrayList<>();

    public ObjectHolder(ContextRepository context) {
        repository = context;
    }
}
