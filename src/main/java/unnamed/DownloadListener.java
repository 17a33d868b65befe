/*
 * Callbacks for progress, errors, completion and state changes of a download.
 */
package unnamed;

import java.io.IOException;

public interface DownloadListener {

	public void onProgress(int y);

	public void onError(IOException x);

	public void onFinish();

	public void onState(int x);
}
