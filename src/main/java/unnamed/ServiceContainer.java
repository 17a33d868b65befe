/*
 * Holds an ApiClient2 built from the application context and config, plus a new CacheStore, both
 * created in the constructor and final afterward.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ServiceContainer implements AppComponentsContract {
	public final ApiClient2 apiClient;
	public final CacheStore requestQueue;
	
	public ServiceContainer(Context applicationContext, AppConfig2 config) {
		this.apiClient = new ApiClient2(applicationContext, config);
		this.requestQueue = new CacheStore();
	}
}
