package unnamed;

import java.io.IOException;

/**
 * Callback for HttpRequest4 results; onResult may itself throw IOException.
 */
public interface RequestCallback4 {
	public void onResult(AuthContext response) throws IOException;
	public void onFailure(HttpRequest4 request, IOException e);
}
