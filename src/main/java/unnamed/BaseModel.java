package unnamed;

import java.io.Serializable;

/**
 * Base of the app's data models: they travel through Intents and caches, and some are copied.
 */
public class BaseModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
