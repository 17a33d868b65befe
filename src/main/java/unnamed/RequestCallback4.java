package unnamed;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Callback for OkHttp request results; onResult may itself throw IOException.
 */
public interface RequestCallback4 {
	public void onResult(Response response) throws IOException;
	public void onFailure(Request request, IOException e);
}
