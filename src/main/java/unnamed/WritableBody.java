package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body that writes itself to a stream (see StreamWriter).
 */
public interface WritableBody {
    void writeTo(OutputStream out) throws IOException;
}
