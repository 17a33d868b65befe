/*
 * Callback reporting a request's success, or its failure with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestCallback2 {

    void onFailure(IOException e);

    void onSuccess();
}
